package app.adapter;

import android.content.Context;
import android.view.View;

import com.fenrero.Interfaces.IComment;
import com.fenrero.Pojos.Manga.MangaCommentPojo.YanitModel;

/** A long press on a reply of CommentListAdapter, the list a post answers with: what ReplyLongClickListener does for CommentAdapter. */
public final class ExpandedReplyLongClickListener implements View.OnLongClickListener {
    public final CommentListAdapter.CommentViewHolder holder;
    public final YanitModel reply;

    public ExpandedReplyLongClickListener(CommentListAdapter.CommentViewHolder commentViewHolder, YanitModel yanitModel) {
        this.holder = commentViewHolder;
        this.reply = yanitModel;
    }

    @Override
    public final boolean onLongClick(View view) {
        Context context = holder.context;
        String username = String.valueOf(context.getSharedPreferences("Pref_Username", Context.MODE_PRIVATE).getString("Pref_Username", "")).toLowerCase();
        // The reply's author and a few privileged accounts may manage it
        boolean canManage = reply.getUsername().toLowerCase().equals(username)
                || username.equals("admin") || username.equals("mod_alpha") || username.equals("mod_beta");
        reply.setSelected(!reply.isSelected());
        ((IComment) context).onReplyLongClick(String.valueOf(reply.getReplyChapterCommentID()), canManage, holder.getParentRLayout());
        return false;
    }
}
