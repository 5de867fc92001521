package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import adapters.RecentlyViewHolder;
import app.adapters.RecentAnimeHistoryViewHolder;

import com.fenrero.Activity.AnimeProfileActivity;
import com.fenrero.Activity.MangaProfileActivity;

/**
 * Row clicks of the anime lists. Kind 1: a recently updated anime (RecentlyViewHolder) opens its
 * profile. Kind 2: a history row (RecentAnimeHistoryViewHolder) opens the anime profile for an
 * "AnimeBolum" entry and the manga profile otherwise, as the manga history rows do.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Object holder;

    public ItemClickListener(int kind, Object holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        Context context = view.getContext();
        Intent intent;
        if (kind == 1) {
            intent = new Intent(context, AnimeProfileActivity.class);
            intent.putExtra("productid", ((RecentlyViewHolder) holder).getProductId());
        } else {
            RecentAnimeHistoryViewHolder history = (RecentAnimeHistoryViewHolder) holder;
            boolean anime = "AnimeBolum".equals(history.items.getTur());
            intent = new Intent(context, anime ? AnimeProfileActivity.class : MangaProfileActivity.class);
            intent.putExtra("productid", history.productId);
        }
        context.startActivity(intent);
    }
}
