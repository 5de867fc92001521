/*
 * Binds a recent manga history row that reuses the anime row's view ids. Its only click action
 * forwards the history id, the stored position and contentType to the listener. The adapter has to
 * set the fields and register this holder as the click listener.
 */
package app.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fenrero.Interfaces.ChapterActionListener
import com.fenrero.Pojos.History.GecmisMangaModel
import com.fenrero.R

class RecentMangaHistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
    @JvmField
    var removeButton: ImageView = itemView.findViewById(R.id.customrec_historyAllRecently_img_remove)
    @JvmField
    var chapterImage: ImageView = itemView.findViewById(R.id.customrec_recentlyfifteen_img_ChapterImage)
    @JvmField
    var productNameText: TextView = itemView.findViewById(R.id.customrec_recentlyfifteen_txt_ProductName)
    @JvmField
    var chapterNameText: TextView = itemView.findViewById(R.id.customrec_recentlyfifteen_txt_ChapterName)

    @JvmField
    var position: Int = 0
    @JvmField
    var productId: Int = 0
    lateinit var contentType: String
    lateinit var listener: ChapterActionListener
    /**
     * Reading items, listener or contentType in onClick before they are assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var items: GecmisMangaModel

    override fun onClick(view: View) {
        // Only the remove button id is handled; clicks from any other view, including the chapter
        // image, do nothing.
        when (view.id) {
            R.id.customrec_historyAllRecently_img_remove -> {
                listener.deleteHistoryItem(items.gecmisID, position, contentType)
            }
        }
    }

}
