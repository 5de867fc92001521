/*
 * Forwards a reply-button click on a comment row to the holder's comment listener, passing the
 * reply's chapter comment id and author name.
 */
package app.adapter;

import android.view.View;

import com.fenrero.Pojos.Manga.MangaCommentPojo.YanitModel;

import app.kotlin.Intrinsics;

public final class ExpandedReplyClickListener implements View.OnClickListener {
    public final CommentListAdapter.CommentViewHolder holder;
    public final YanitModel reply;

    public ExpandedReplyClickListener(CommentListAdapter.CommentViewHolder commentViewHolder, YanitModel yanitModel) {
        this.holder = commentViewHolder;
        this.reply = yanitModel;
    }

    @Override
    public final void onClick(View view) {
        CommentListAdapter.CommentViewHolder commentViewHolder = this.holder;
        YanitModel yanitModel = this.reply;
        Intrinsics.checkParameter("this$0", commentViewHolder);
        Intrinsics.checkParameter("$item", yanitModel);
        // The listener is read from the holder at click time, not captured when this object is
        // built.
        commentViewHolder.commentListener.onReply(yanitModel.getChapterCommentID(), yanitModel.getUsername());
    }
}
