/*
 * On a tap, reads a login flag from shared preferences. If the flag is set, it opens the manga
 * profile for item.productID; otherwise it opens the login screen with the same product id. Before
 * reading, it writes the preferences file name and key into the shared PrefKeys object, so later
 * readers of PrefKeys see these values.
 */
package app.adapters

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import com.fenrero.Activity.LoginActivity
import com.fenrero.Activity.MangaProfileActivity
import com.fenrero.Pojos.Manga.SearchPojo.ProModel

import ads.core.PrefKeys

class MangaSearchClickListener(val item: ProModel) : View.OnClickListener {

    override fun onClick(view: View) {
        val context = view.context

        // File name and key are both set to the same string, and the writes persist for every
        // other user of PrefKeys.
        PrefKeys.prefsName = "Pref_Login"
        PrefKeys.loginKey = "Pref_Login"

        val prefs = context.getSharedPreferences(PrefKeys.prefsName, Context.MODE_PRIVATE)
        // A missing file or key reads as false, which sends the user to the login screen.
        val isLoggedIn = prefs.getBoolean(PrefKeys.loginKey, false)

        if (isLoggedIn) {
            // Both branches cast the context to AppCompatActivity for the transition and throw
            // ClassCastException otherwise.
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(view.context as AppCompatActivity)
            val intent = Intent(view.context, MangaProfileActivity::class.java)
            intent.putExtra("productid", item.productID)
            ContextCompat.startActivity(view.context, intent, options.toBundle())
        } else {
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(view.context as AppCompatActivity)
            val intent = Intent(view.context, LoginActivity::class.java)
            // The login screen gets the same productid extra as the profile screen.
            intent.putExtra("productid", item.productID)
            ContextCompat.startActivity(view.context, intent, options.toBundle())
        }
    }
}
