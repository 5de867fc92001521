/*
 * Assigns its two views only when compact is true.
 */
package app.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fenrero.R

class SearchMangaViewHolder(view: View, compact: Boolean) : RecyclerView.ViewHolder(view) {
    /**
     * With compact false these stay unassigned, so reading either throws
     * UninitializedPropertyAccessException.
     */
    lateinit var nameText: TextView
    lateinit var chapterImage: ImageView

    init {
        if (compact) {
            nameText = view.findViewById(R.id.customrec_searchmanga_txt_ProductName)
            chapterImage = view.findViewById(R.id.customrec_searchmanga_img_ChapterImage)
        }
    }
}
