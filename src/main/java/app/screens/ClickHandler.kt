/*
 * Routes a click to one of two actions chosen by the kind given at construction. Kind 0 closes the
 * FilterFragment passed as target. Any other kind treats target as a catProModel and opens
 * MangaProfileActivity for its productID, with a scene transition. Before that, an item whose
 * mobildeOlsunmu flag is false may be sent to LoginActivity instead, carrying the same productid
 * extra.
 */
package app.screens

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import com.fenrero.Activity.LoginActivity
import com.fenrero.Activity.MangaProfileActivity
import com.fenrero.Pojos.Manga.SearchPojo.catProModel
import ads.core.dq0

class ClickHandler(
    private val kind: Int,
    private val target: Any
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // The target must match the kind, or the cast throws ClassCastException;
            // FilterFragment passes kind 0 with itself.
            0 -> (target as FilterFragment).dismiss()
            else -> launchMangaProfile(view, target as catProModel)
        }
    }

    private fun launchMangaProfile(view: View, item: catProModel) {
        // Items not flagged for mobile need a logged-in user, otherwise the login screen opens
        if (!item.mobildeOlsunmu) {
            val prefContext = view.context
            dq0.v = "Pref_Login"
            dq0.w = "Pref_Login"
            val sharedPreferences = prefContext.getSharedPreferences("Pref_Login", Context.MODE_PRIVATE)
            // The boolean is read under the key just assigned to dq0.w. A missing entry reads as
            // false, so a user never marked logged in goes to LoginActivity.
            if (!sharedPreferences.getBoolean(dq0.w, false)) {
                val context: AppCompatActivity = view.context as AppCompatActivity
                val intent = Intent(view.context, LoginActivity::class.java).apply {
                    putExtra("productid", item.productID)
                }
                ContextCompat.startActivity(
                    view.context,
                    intent,
                    ActivityOptionsCompat.makeSceneTransitionAnimation(context).toBundle()
                )
                // Returning here keeps the profile screen from opening as well.
                return
            }
        }

        // view.context must be an AppCompatActivity, because the scene transition is built from
        // it.
        val context: AppCompatActivity = view.context as AppCompatActivity
        val intent = Intent(view.context, MangaProfileActivity::class.java).apply {
            putExtra("productid", item.productID)
        }
        ContextCompat.startActivity(
            view.context,
            intent,
            ActivityOptionsCompat.makeSceneTransitionAnimation(context).toBundle()
        )
    }
}
