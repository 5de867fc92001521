/*
 * Opens the manga or the anime profile for a home-page item, depending on the side stored under
 * "Pref_SwitchTurn". A missing value counts as "LEFT", which means manga. The same item id is sent
 * in either case.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.annotation.NonNull;

import ads.core.PrefKeys;

import com.fenrero.Activity.AnimeProfileActivity;
import com.fenrero.Activity.MangaProfileActivity;
import com.fenrero.Pojos.news.HomePagePojo.DataModel;

/**
 * SharedPreferences’ta saklanan “Pref_SwitchTurn” değerine (varsayılan “LEFT”) göre
 * tıklamada Manga veya Anime profilini açar.
 */
public final class SwitchTurnClickListener implements View.OnClickListener {
    public final @NonNull BasicItemViewHolder holder;
    public final @NonNull DataModel item;

    public SwitchTurnClickListener(@NonNull BasicItemViewHolder holder, @NonNull DataModel item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        Context context = holder.itemView.getContext();

        // These shared static fields are pointed at the switch-turn file here. That overwrites the
        // "Pref_Login" values the other listeners set, until one of them sets them again.
        PrefKeys.prefName = "Pref_SwitchTurn";
        PrefKeys.prefKey = "Pref_SwitchTurn";

        SharedPreferences sharedPreferences = context.getSharedPreferences("Pref_SwitchTurn", Context.MODE_PRIVATE);

        // A missing key returns "LEFT", so a fresh install opens manga profiles.
        String turn = String.valueOf(sharedPreferences.getString(PrefKeys.prefKey, "LEFT"));
        // The match is exact and case-sensitive: "LEFT" opens manga, while "RIGHT", "left" or any
        // other value opens anime.
        if (turn.equals("LEFT")) {
            android.content.Intent intent = new android.content.Intent(holder.itemView.getContext(), MangaProfileActivity.class);
            intent.putExtra("productid", item.getId());
            holder.itemView.getContext().startActivity(intent);
        } else {
            android.content.Intent intent2 = new android.content.Intent(holder.itemView.getContext(), AnimeProfileActivity.class);
            intent2.putExtra("productid", item.getId());
            holder.itemView.getContext().startActivity(intent2);
        }
    }
}
