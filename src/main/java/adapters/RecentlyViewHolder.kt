/*
 * Finds six views of a row once, when the holder is built, so binding needs no more lookups. The
 * layout must contain every id used here, because a missing view is stored in a non-null property
 * and fails. rank and productId start at 0 until the row is bound.
 */
package adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenrero.R

class RecentlyViewHolder(
    view : View,
) : RecyclerView.ViewHolder(view) {
    var txtMangaType: TextView = view.findViewById(R.id.customrec_recently_txt_mangatype)
    var imgChapterImage: ImageView = view.findViewById(R.id.customrec_recently_img_ChapterImage)
    var txtProductName: TextView = view.findViewById(R.id.customrec_recently_txt_ProductName)
    var txtChapterName: TextView = view.findViewById(R.id.customrec_recently_txt_ChapterName)
    var txtWatchCount: TextView = view.findViewById(R.id.customrec_recently_txt_WatchCount)
    var txtOrder: TextView = view.findViewById(R.id.customrec_recently_txt_Order)
    var rank = 0
    /**
     * The product of the bound row, which a click opens.
     */
    var productId = 0

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }
}
