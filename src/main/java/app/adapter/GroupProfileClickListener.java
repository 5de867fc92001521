package app.adapter;

import android.content.Intent;
import android.view.View;

import com.fenrero.Activity.TranslationGroupProfileActivity;

import androidx.recyclerview.widget.RecyclerView;
import app.kotlin.Intrinsics;

public final class GroupProfileClickListener implements View.OnClickListener {
    public final String $groupName;
    public final RecyclerView.ViewHolder this$0;

    public GroupProfileClickListener(RecyclerView.ViewHolder commentAdapter, String str) {
        this.this$0 = commentAdapter;
        this.$groupName = str;
    }

    @Override
    public final void onClick(View view) {
        RecyclerView.ViewHolder commentAdapter = this.this$0;
        String str = this.$groupName;
        Intrinsics.checkParameter("this$0", commentAdapter);
        Intrinsics.checkParameter("$groupName", str);
        Intent intent = new Intent(commentAdapter.itemView.getContext(), TranslationGroupProfileActivity.class);
        intent.putExtra("translationGroupName", str);
        commentAdapter.itemView.getContext().startActivity(intent);
    }
}
