package app.adapter;

import android.content.Intent;
import android.view.View;

import com.fenrero.Activity.TranslationGroupProfileActivity;

import app.kotlin.Intrinsics;

public final class ExpandedGroupProfileClickListener implements View.OnClickListener {
    public final CommentListAdapter.CommentViewHolder this$0;
    public final String $groupName;

    public ExpandedGroupProfileClickListener(CommentListAdapter.CommentViewHolder commentViewHolder, String str) {
        this.this$0 = commentViewHolder;
        this.$groupName = str;
    }

    @Override
    public final void onClick(View view) {
        CommentListAdapter.CommentViewHolder commentViewHolder = this.this$0;
        String str = this.$groupName;
        Intrinsics.checkParameter("this$0", commentViewHolder);
        Intrinsics.checkParameter("$groupName", str);
        Intent intent = new Intent(commentViewHolder.itemView.getContext(), TranslationGroupProfileActivity.class);
        intent.putExtra("translationGroupName", str);
        commentViewHolder.itemView.getContext().startActivity(intent);
    }
}
