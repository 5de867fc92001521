package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.fenrero.Activity.AnimeProfileActivity;
import com.fenrero.Activity.LoginActivity;
import com.fenrero.Pojos.news.SearchAnimePojo.CatProModel;

/**
 * An anime found through its category in the search results: a logged-in user gets the anime's
 * profile, anyone else the login screen, both with the product id.
 */
public final class ProductClickListener implements View.OnClickListener {
    public final CatProModel item;

    public ProductClickListener(@NonNull CatProModel item) {
        this.item = item;
    }

    @Override
    public final void onClick(@NonNull View view) {
        Context context = view.getContext();
        boolean loggedIn = context.getSharedPreferences("Pref_Login", Context.MODE_PRIVATE).getBoolean("Pref_Login", false);
        Intent intent = new Intent(context, loggedIn ? AnimeProfileActivity.class : LoginActivity.class);
        intent.putExtra("productid", item.getProductID());
        context.startActivity(intent);
    }
}
