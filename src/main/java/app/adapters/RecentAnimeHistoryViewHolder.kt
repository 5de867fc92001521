/*
 * Binds a recent-history row and routes its clicks. A remove tap forwards the history id, the
 * stored position and contentType to the listener. An image tap opens either the anime or the
 * manga profile for productId, depending on the item's tur value. Nothing here registers click
 * listeners or fills the fields, so the adapter must do both before any click.
 */
package app.adapters

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fenrero.Activity.AnimeProfileActivity
import com.fenrero.Activity.MangaProfileActivity
import com.fenrero.Interfaces.ChapterActionListener
import com.fenrero.Pojos.History.GecmisAnimeModel
import com.fenrero.R

class RecentAnimeHistoryViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
    @JvmField
    var removeButton: ImageView = view.findViewById(R.id.customrec_historyAllRecently_img_remove)
    @JvmField
    var chapterImage: ImageView = view.findViewById(R.id.customrec_recentlyfifteen_img_ChapterImage)
    @JvmField
    var productNameText: TextView = view.findViewById(R.id.customrec_recentlyfifteen_txt_ProductName)
    @JvmField
    var chapterNameText: TextView = view.findViewById(R.id.customrec_recentlyfifteen_txt_ChapterName)

    @JvmField
    var position: Int = 0
    @JvmField
    var productId: Int = 0
    /**
     * These lateinit fields must all be assigned before a click that reads them, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var contentType: String
    lateinit var listener: ChapterActionListener
    lateinit var items: GecmisAnimeModel

    companion object {
        const val defaultViewType = 0
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.customrec_historyAllRecently_img_remove -> {
                // The position is the stored field, so it is only right if the adapter updated it
                // on the latest bind.
                listener.deleteHistoryItem(items.gecmisID, position, contentType)
            }
            R.id.customrec_recentlyfifteen_img_ChapterImage -> {
                // Only the exact string "AnimeBolum" opens the anime profile; any other value,
                // including a case variant, opens the manga profile.
                if (items.tur.equals("AnimeBolum")) {
                    val intent = Intent(itemView.context, AnimeProfileActivity::class.java)
                    intent.putExtra("productid", productId)
                    // Unlike the other holders, this starts the activity with no transition
                    // options, so any context works.
                    itemView.context.startActivity(intent)
                } else {
                    val intent = Intent(itemView.context, MangaProfileActivity::class.java)
                    intent.putExtra("productid", productId)
                    itemView.context.startActivity(intent)
                }
            }
        }
    }

}
