package app.adapter;

import android.view.View;

import com.fenrero.Pojos.Manga.MangaCommentPojo.YanitModel;

import app.kotlin.Intrinsics;

public final class ExpandedReplyClickListener implements View.OnClickListener {
    public final CommentListAdapter.CommentViewHolder this$0;
    public final YanitModel $item;

    public ExpandedReplyClickListener(CommentListAdapter.CommentViewHolder commentViewHolder, YanitModel yanitModel) {
        this.this$0 = commentViewHolder;
        this.$item = yanitModel;
    }

    @Override
    public final void onClick(View view) {
        CommentListAdapter.CommentViewHolder commentViewHolder = this.this$0;
        YanitModel yanitModel = this.$item;
        Intrinsics.checkParameter("this$0", commentViewHolder);
        Intrinsics.checkParameter("$item", yanitModel);
        commentViewHolder.commentListener.onReply(yanitModel.getChapterCommentID(), yanitModel.getUsername());
    }
}
