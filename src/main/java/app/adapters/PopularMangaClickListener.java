/*
 * Opens the manga profile for a popular-manga card when the login flag in "Pref_Login" is true,
 * and shows a toast otherwise. It shares the static PrefKeys fields with the other listeners and
 * resets them on each click.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import ads.core.PrefKeys;

import com.fenrero.Activity.MangaProfileActivity;
import com.fenrero.Pojos.Manga.PopularMangaProfile.GetPopulerMangaResult;

/**
 * Popüler Manga kartına tıklandığında:
 * - Eğer kullanıcı giriş yapmışsa MangaProfileActivity'ye git
 * - Değilse "Giriş Yapmalısınız!" toast göster
 */
public final class PopularMangaClickListener implements View.OnClickListener {
    public final @NonNull TopMangaListViewHolder holder;
    public final @NonNull GetPopulerMangaResult item;

    public PopularMangaClickListener(@NonNull TopMangaListViewHolder holder, @NonNull GetPopulerMangaResult item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        Context context = holder.itemView.getContext();
        // Other listeners point these shared fields at other files, such as "Pref_SwitchTurn", so
        // they are reset here before use.
        PrefKeys.prefName = "Pref_Login";
        PrefKeys.prefKey = "Pref_Login";
        // The file name is hard-coded and has to match the file the login flag is stored in.
        android.content.SharedPreferences sharedPreferences = context.getSharedPreferences("Pref_Login", Context.MODE_PRIVATE);
        // With no stored flag the default false applies and the user gets the toast.
        if (sharedPreferences.getBoolean(PrefKeys.prefKey, false)) {
            android.content.Intent intent = new android.content.Intent(holder.itemView.getContext(), MangaProfileActivity.class);
            intent.putExtra("productid", item.getProductID());
            holder.itemView.getContext().startActivity(intent);
        } else {
            // Unlike the anime search listener, this branch only shows a toast and does not open
            // the login screen.
            Toast.makeText(holder.itemView.getContext(), "Giriş Yapmalısınız!", Toast.LENGTH_SHORT).show();
        }
    }
}
