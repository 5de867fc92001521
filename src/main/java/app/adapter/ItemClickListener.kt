/*
 * Handles clicks on list rows, choosing its behaviour from the type given at construction. Type 0
 * treats the row as a comment and toggles its reply area. Every other type treats it as an anime
 * entry and starts another screen. The holder and item are cast to the types each branch expects,
 * so a mismatched pair throws ClassCastException on click. The expanded state is stored on the
 * model itself.
 */
package app.adapter

import ads.core.PrefKeys
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.adapters.TopMangaViewHolder
import com.fenrero.Activity.AnimeProfileActivity
import com.fenrero.Activity.LoginActivity
import com.fenrero.Pojos.Manga.new_.MangaChapterDetail.MangaBolumYorumModel
import com.fenrero.Pojos.news.AnimePopularPojo.GetPopulerAnimeResult

class ItemClickListener(
    val holder: RecyclerView.ViewHolder,
    val item: Any,
    val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val commentItem = holder as CommentAdapter.CommentViewHolder
                val model = item as MangaBolumYorumModel
                when {
                    view.id == commentItem.txt_seeDetails.id -> {
                        // With no child views there is nothing to reveal, so the click does
                        // nothing; with, say, three replies, a first click shows them and a second
                        // hides them.
                        if (commentItem.lnr.getChildCount() > 0) {
                            // Only an exact true counts as expanded, so false, or null if the
                            // field allows it, takes the expand branch.
                            if (model.isExpanded == true) {
                                commentItem.lnr.setVisibility(View.GONE)
                                model.isExpanded = false
                                commentItem.txt_seeDetails.setText("Yanıtları Göster")
                            } else {
                                commentItem.lnr.setVisibility(View.VISIBLE)
                                model.isExpanded = true
                                commentItem.txt_seeDetails.setText("Yanıtları Gizle")
                            }
                        }
                    }
                }
            }
            else -> {
                val mangaItem = holder as TopMangaViewHolder
                val model = item as GetPopulerAnimeResult

                // Logged-in users open the anime profile, others are sent to the login screen
                PrefKeys.prefName = "Pref_Login"
                // Both keys are set to the same name the preferences file is opened with below, so
                // the login flag is read from that file.
                PrefKeys.loginKey = "Pref_Login"
                val sharedPreferences: SharedPreferences = holder.itemView.context.getSharedPreferences(
                    "Pref_Login", Context.MODE_PRIVATE)
                // A missing flag defaults to false, which sends the user to the login screen.
                if (sharedPreferences.getBoolean(PrefKeys.loginKey, false)) {
                    // The row's context must be an AppCompatActivity for the scene-transition
                    // cast, otherwise the click throws.
                    ContextCompat.startActivity(
                        holder.itemView.context,
                        Intent(holder.itemView.context, AnimeProfileActivity::class.java).apply {
                            putExtra("productid", model.productID)
                        },
                        ActivityOptionsCompat.makeSceneTransitionAnimation(holder.itemView.context as AppCompatActivity)
                            .toBundle()
                    )
                } else ContextCompat.startActivity(
                    holder.itemView.context,
                    Intent(holder.itemView.context, LoginActivity::class.java).apply {
                        // The login screen receives the same productid extra as the profile
                        // screen.
                        putExtra("productid", model.productID)
                    },
                    ActivityOptionsCompat.makeSceneTransitionAnimation(holder.itemView.context as AppCompatActivity)
                        .toBundle()
                )

            }
        }
    }
}
