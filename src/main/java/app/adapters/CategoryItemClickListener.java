/*
 * Opens the manga or anime profile for a category card, chosen by the listener's type string, but
 * only for a logged-in user. The login flag is read from the "Pref_Login" file through the shared
 * PrefKeys fields. A user who is not logged in sees a short toast instead.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import ads.core.PrefKeys;

import com.fenrero.Activity.AnimeProfileActivity;
import com.fenrero.Activity.MangaProfileActivity;
import com.fenrero.Pojos.CategoryDetailPack.MangaCategoryDetailModelItem;

import java.util.Locale;

/**
 * Kategorideki Manga/Anime kartına tıklandığında:
 * - Önce login kontrolü
 * - Eğer login ise, tur (manga/anime) değerine göre ilgili profili aç
 */
public final class CategoryItemClickListener implements View.OnClickListener {
    public final @NonNull TopMangaListViewHolder holder;
    public final @NonNull String type;
    public final @NonNull MangaCategoryDetailModelItem item;

    public CategoryItemClickListener(@NonNull TopMangaListViewHolder holder,
                              @NonNull String type, @NonNull MangaCategoryDetailModelItem item) {
        this.holder = holder;
        this.type = type;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        Context context = holder.itemView.getContext();
        // These static fields are shared with other listeners and are rewritten on every click, so
        // the lookup below always uses "Pref_Login".
        PrefKeys.prefName = "Pref_Login";
        PrefKeys.prefKey = "Pref_Login";
        android.content.SharedPreferences sharedPreferences = context.getSharedPreferences("Pref_Login", Context.MODE_PRIVATE);

        // A missing flag counts as logged out and leads to the toast branch.
        if (sharedPreferences.getBoolean(PrefKeys.prefKey, false)) {
            // Lowercasing with Locale.ROOT makes "Manga" or "ANIME" match. Under a Turkish default
            // locale, "ANIME" would lowercase to a dotless-i form and fail the check.
            String t = type.toLowerCase(Locale.ROOT);
            if (t.equals("manga")) {
                android.content.Intent intent = new android.content.Intent(holder.itemView.getContext(), MangaProfileActivity.class);
                intent.putExtra("productid", item.getId());
                holder.itemView.getContext().startActivity(intent);
            } else if (t.equals("anime")) {
                android.content.Intent intent2 = new android.content.Intent(holder.itemView.getContext(), AnimeProfileActivity.class);
                intent2.putExtra("productid", item.getId());
                holder.itemView.getContext().startActivity(intent2);
            }
        } else {
            Toast.makeText(holder.itemView.getContext(), "Giriş Yapmalısınız!", Toast.LENGTH_SHORT).show();
        }
    }
}
