/*
 * Looks up its two views only when compact is true; otherwise both stay null.
 */
package app.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fenrero.R

class SearchMangaCompactViewHolder(view: View, compact: Boolean) : RecyclerView.ViewHolder(view) {
    /**
     * Nullable because a non-compact holder never assigns it, so callers must null-check before
     * use.
     */
    @JvmField
    var nameText: TextView? = null
    @JvmField
    var chapterImage: ImageView? = null
    companion object {
        const val defaultViewType = 0
    }

    init {
        if (compact) {
            nameText = view.findViewById(R.id.customrec_searchmanga_txt_ProductName)
            chapterImage = view.findViewById(R.id.customrec_searchmanga_img_ChapterImage)
        }
    }
}
