/*
 * Sends a reply click from a chapter comment row to the holder's comment listener with the reply's
 * chapter comment id and author name.
 */
package app.adapter;

import android.view.View;

import com.fenrero.Pojos.Manga.new_.MangaChapterDetail.YanitModel;

import app.adapter.CommentAdapter.CommentViewHolder;
import app.kotlin.Intrinsics;

public final class ReplyClickListener implements View.OnClickListener {
    public final CommentViewHolder holder;
    public final YanitModel reply;

    public ReplyClickListener(CommentViewHolder holder, YanitModel yanitModel) {
        this.holder = holder;
        this.reply = yanitModel;
    }

    @Override
    public final void onClick(View view) {
        YanitModel yanitModel = this.reply;
        Intrinsics.checkParameter("this$0", holder);
        Intrinsics.checkParameter("$item", yanitModel);
        // Both values are read from the model at click time, not at bind time.
        holder.commentListener.onReply(yanitModel.getChapterCommentID(), yanitModel.getUsername());
    }
}
