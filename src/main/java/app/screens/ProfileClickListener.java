/*
 * Opens a content item's profile when the user is logged in, and sends the user to login
 * otherwise. Both checks read private preference files through the shared static file and key
 * fields. The stored switch side then picks the manga or the anime profile screen, and either one
 * gets the item's id.
 */
package app.screens;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.fenrero.Activity.AnimeProfileActivity;
import com.fenrero.Activity.MangaProfileActivity;
import com.fenrero.Pojos.news.HomePagePojo.DataModel;

import ads.core.PrefKeys;
import app.kotlin.Intrinsics;
import navigation.DrawerHost;
import com.fenrero.Interfaces.FragmentNavigator;

public final class ProfileClickListener implements View.OnClickListener {
    public final DataModel item;
    public final HomeFragment fragment;

    public ProfileClickListener(HomeFragment fragment, DataModel item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkParameter("this$0", fragment);
        Intrinsics.checkParameter("$item", item);
        Context context = fragment.requireContext();
        // The static key fields are shared, so they are reset here before each read. The lookup
        // below uses prefKey, not the literal file name.
        PrefKeys.prefFile = "Pref_Login";
        PrefKeys.prefKey = "Pref_Login";
        SharedPreferences sharedPreferences = context.getSharedPreferences("Pref_Login", Context.MODE_PRIVATE);
        Intrinsics.checkExpression("context.getSharedPrefere\u2026EY, Context.MODE_PRIVATE)", sharedPreferences);
        if (sharedPreferences.getBoolean(PrefKeys.prefKey, false)) {
            Context context2 = fragment.requireContext();
            PrefKeys.prefFile = "Pref_SwitchTurn";
            PrefKeys.prefKey = "Pref_SwitchTurn";
            SharedPreferences sharedPreferences2 = context2.getSharedPreferences("Pref_SwitchTurn", Context.MODE_PRIVATE);
            Intrinsics.checkExpression("context.getSharedPrefere\u2026EY, Context.MODE_PRIVATE)", sharedPreferences2);
            // A missing value defaults to "LEFT" and opens the manga profile; any other stored
            // value opens the anime profile.
            if (String.valueOf(sharedPreferences2.getString(PrefKeys.prefKey, "LEFT")).equals("LEFT")) {
                Intent intent = new Intent(fragment.requireContext(), MangaProfileActivity.class);
                intent.putExtra("productid", item.getId());
                fragment.startActivity(intent);
            } else {
                Intent intent = new Intent(fragment.requireContext(), AnimeProfileActivity.class);
                intent.putExtra("productid", item.getId());
                fragment.startActivity(intent);
            }
        } else {
            // The hosting context must implement both the navigator and the drawer interfaces, or
            // these casts throw. The drawer closes before the login screen is shown.
            FragmentNavigator navigator = (FragmentNavigator) fragment.requireContext();
            ((DrawerHost) fragment.requireContext()).closeDrawer();
            navigator.navigateTo(new LoginFragment());
        }
    }
}
