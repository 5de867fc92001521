/*
 * Opens a tapped anime search result, but only when the login flag in the "Pref_Login" preferences
 * file is true; otherwise it sends the user to the login screen. Both screens receive the same
 * product id, so the login screen also knows which anime was picked.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.annotation.NonNull;

import ads.core.PrefKeys;

import com.fenrero.Activity.AnimeProfileActivity;
import com.fenrero.Activity.LoginActivity;
import com.fenrero.Pojos.news.SearchAnimePojo.ProModel;

/**
 * Anime arama listesindeki her satır tıklandığında:
 * - Eğer kullanıcı giriş yapmışsa AnimeProfileActivity'ye geç
 * - Değilse LoginActivity'e geç
 */
public final class AnimeSearchClickListener implements View.OnClickListener {
    public final ProModel item;

    public AnimeSearchClickListener(@NonNull ProModel item) {
        this.item = item;
    }

    @Override
    public final void onClick(@NonNull View view) {
        Context context = view.getContext();

        // Each click overwrites these shared static fields, so the key read below is always the
        // one set here, whatever another listener set before.
        PrefKeys.prefName = "Pref_Login";
        PrefKeys.prefKey = "Pref_Login";

        SharedPreferences sharedPreferences = context.getSharedPreferences("Pref_Login", Context.MODE_PRIVATE);

        // A missing flag reads as false, so a user who never logged in goes to the login branch.
        if (sharedPreferences.getBoolean(PrefKeys.prefKey, false)) {
            Intent intent = new Intent(view.getContext(), AnimeProfileActivity.class);
            intent.putExtra("productid", item.getProductID());
            view.getContext().startActivity(intent);
        } else {
            Intent intent2 = new Intent(view.getContext(), LoginActivity.class);
            intent2.putExtra("productid", item.getProductID());
            view.getContext().startActivity(intent2);
        }
    }
}
