/*
 * Opens the translation group profile screen from any RecyclerView row, putting the group name
 * captured at construction in the "translationGroupName" extra.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.fenrero.Activity.TranslationGroupProfileActivity;

import androidx.recyclerview.widget.RecyclerView;
import app.kotlin.Intrinsics;

public final class GroupProfileClickListener implements View.OnClickListener {
    public final String groupName;
    public final RecyclerView.ViewHolder holder;

    public GroupProfileClickListener(RecyclerView.ViewHolder holder, String groupName) {
        this.holder = holder;
        this.groupName = groupName;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkParameter("this$0", holder);
        Intrinsics.checkParameter("$groupName", groupName);
        // Since only a plain ViewHolder is required, any adapter can reuse this listener.
        Intent intent = new Intent(holder.itemView.getContext(), TranslationGroupProfileActivity.class);
        intent.putExtra("translationGroupName", groupName);
        holder.itemView.getContext().startActivity(intent);
    }
}
