/*
 * Reopens the profile of an item from the history list. It takes the model and product id from the
 * view holder and chooses the anime or manga profile from the model's type string.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.fenrero.Activity.AnimeProfileActivity;
import com.fenrero.Activity.MangaProfileActivity;
import com.fenrero.Pojos.History.GecmisMangaModel;

/**
 * Geçmiş listesindeki öğeye tıklandığında ilgili profile (Anime/Manga) git.
 */
public final class HistoryClickListener implements View.OnClickListener {
    public final @NonNull RecentMangaHistoryViewHolder holder;

    public HistoryClickListener(@NonNull RecentMangaHistoryViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // The model is read from the holder at click time, so it reflects whatever item the holder
        // is bound to now.
        GecmisMangaModel model = holder.items;
        // Only the exact, case-sensitive value "AnimeBolum" opens the anime profile; every other
        // value goes to manga, and a null type throws here.
        if (model.getTur().equals("AnimeBolum")) {
            android.content.Intent intent = new android.content.Intent(
                    holder.itemView.getContext(),
                    AnimeProfileActivity.class
            );
            // The id comes from the holder's productId field, not from the model.
            intent.putExtra("productid", holder.productId);
            holder.itemView.getContext().startActivity(intent);
        } else {
            android.content.Intent intent2 = new android.content.Intent(
                    holder.itemView.getContext(),
                    MangaProfileActivity.class
            );
            intent2.putExtra("productid", holder.productId);
            holder.itemView.getContext().startActivity(intent2);
        }
    }
}
