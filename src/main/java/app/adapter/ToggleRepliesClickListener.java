/*
 * Shows or hides a comment's reply container when its see-details label is tapped, records the
 * choice in the comment's expanded flag and swaps the label text to match.
 */
package app.adapter;

import android.view.View;

import com.fenrero.Pojos.Manga.MangaCommentPojo.MangaBolumYorumModel;

import app.kotlin.Intrinsics;

public final class ToggleRepliesClickListener implements View.OnClickListener {
    public final CommentListAdapter.CommentViewHolder holder;
    public final MangaBolumYorumModel comment;

    public ToggleRepliesClickListener(CommentListAdapter.CommentViewHolder commentViewHolder, MangaBolumYorumModel mangaBolumYorumModel) {
        this.holder = commentViewHolder;
        this.comment = mangaBolumYorumModel;
    }

    @Override
    public final void onClick(View view) {
        CommentListAdapter.CommentViewHolder commentViewHolder = this.holder;
        MangaBolumYorumModel mangaBolumYorumModel = this.comment;
        Intrinsics.checkParameter("this$0", commentViewHolder);
        Intrinsics.checkParameter("$itemx", mangaBolumYorumModel);
        Intrinsics.checkNotNull(view);
        // A click from any other view, or a tap while the reply container has no children, changes
        // nothing.
        if (view.getId() == commentViewHolder.getTxt_seeDetails().getId() && commentViewHolder.getLnr().getChildCount() > 0) {
            // The model's flag, not the view's visibility, picks the direction, so a comment whose
            // flag is false is opened by the tap.
            if (mangaBolumYorumModel.isExpanded()) {
                commentViewHolder.getLnr().setVisibility(View.GONE);
                mangaBolumYorumModel.setExpanded(false);
                commentViewHolder.getTxt_seeDetails().setText("Yan\u0131tlar\u0131 G\u00f6ster");
                return;
            }
            commentViewHolder.getLnr().setVisibility(View.VISIBLE);
            mangaBolumYorumModel.setExpanded(true);
            commentViewHolder.getTxt_seeDetails().setText("Yan\u0131tlar\u0131 Gizle");
        }
    }
}
