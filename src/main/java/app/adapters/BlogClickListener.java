/*
 * Opens the blog detail screen for the tapped home-page item, using the holder's item view as the
 * context for starting it.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.fenrero.Activity.BlogDetailActivity;
import com.fenrero.Pojos.news.HomePagePojo.DataModel;

/**
 * Blog öğesine tıklandığında BlogDetailActivity'yi açar.
 */
public final class BlogClickListener implements View.OnClickListener {
    public final @NonNull BasicItemViewHolder holder;
    public final @NonNull DataModel item;

    public BlogClickListener(@NonNull BasicItemViewHolder holder, @NonNull DataModel item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        android.content.Intent intent = new android.content.Intent(holder.itemView.getContext(), BlogDetailActivity.class);
        // The detail screen reads the blog from the "blogid" extra.
        intent.putExtra("blogid", item.getId());
        holder.itemView.getContext().startActivity(intent);
    }
}
