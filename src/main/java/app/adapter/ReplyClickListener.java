package app.adapter;

import android.view.View;

import com.fenrero.Pojos.Manga.new_.MangaChapterDetail.YanitModel;

import app.adapter.CommentAdapter.CommentViewHolder;
import app.kotlin.Intrinsics;

public final class ReplyClickListener implements View.OnClickListener {
    public final CommentViewHolder this$0;
    public final YanitModel $item;

    public ReplyClickListener(CommentViewHolder commentAdapter, YanitModel yanitModel) {
        this.this$0 = commentAdapter;
        this.$item = yanitModel;
    }

    @Override
    public final void onClick(View view) {
        CommentViewHolder commentAdapter = this.this$0;
        YanitModel yanitModel = this.$item;
        Intrinsics.checkParameter("this$0", commentAdapter);
        Intrinsics.checkParameter("$item", yanitModel);
        commentAdapter.commentListener.onReply(yanitModel.getChapterCommentID(), yanitModel.getUsername());
    }
}
