package app.ui;

import android.view.View;

import app.adapter.CommentAdapter;

/**
 * The reply button of a manga-chapter comment. Kind 1 starts a reply to the holder's comment: the
 * host is told the comment's id and its author's name.
 */
public final class ReplyModeClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ReplyModeClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 1) {
            CommentAdapter.CommentViewHolder holder = (CommentAdapter.CommentViewHolder) target;
            holder.commentListener.onReply(holder.getComment().getChapterCommentID(), holder.getComment().getUsername());
        }
    }
}
