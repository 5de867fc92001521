/*
 * Click handler for a followed-anime row: it opens `AnimeProfileActivity` for the row's model,
 * passing the model's product id under the "productid" extra.
 */
package app.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.fenrero.Activity.AnimeProfileActivity;
import com.fenrero.Pojos.news.FollowedAnimePojo.AnimeModel;

public final class AnimeClickListener implements View.OnClickListener {
    public final ProductItemHolder holder;
    public final AnimeModel item;

    public AnimeClickListener(ProductItemHolder productItemHolder, AnimeModel animeModel) {
        this.holder = productItemHolder;
        this.item = animeModel;
    }

    @Override
    public final void onClick(View view) {
        // The row view's context is used both to build and to start the intent, so the listener
        // needs no separate context.
        Intent intent = new Intent(this.holder.itemView.getContext(), AnimeProfileActivity.class);
        intent.putExtra("productid", this.item.getProductID());
        this.holder.itemView.getContext().startActivity(intent);
    }
}
