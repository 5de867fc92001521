/*
 * Opens the translation group profile screen for the group named in a comment row, passing the
 * name as the "translationGroupName" intent extra.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.fenrero.Activity.TranslationGroupProfileActivity;

import app.kotlin.Intrinsics;

public final class ExpandedGroupProfileClickListener implements View.OnClickListener {
    public final CommentListAdapter.CommentViewHolder holder;
    public final String groupName;

    public ExpandedGroupProfileClickListener(CommentListAdapter.CommentViewHolder commentViewHolder, String groupName) {
        this.holder = commentViewHolder;
        this.groupName = groupName;
    }

    @Override
    public final void onClick(View view) {
        CommentListAdapter.CommentViewHolder commentViewHolder = this.holder;
        Intrinsics.checkParameter("this$0", commentViewHolder);
        Intrinsics.checkParameter("$groupName", groupName);
        // The row view's own context both builds the intent and starts the activity, so the
        // listener keeps no separate context.
        Intent intent = new Intent(commentViewHolder.itemView.getContext(), TranslationGroupProfileActivity.class);
        intent.putExtra("translationGroupName", groupName);
        commentViewHolder.itemView.getContext().startActivity(intent);
    }
}
