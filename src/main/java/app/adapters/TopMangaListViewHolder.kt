package app.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fenrero.R

/**
 * One ranked row of custom_rec_topmangalist / custom_recheader_topmangalist: cover, type, name,
 * description, view count and rank. The header layout carries the same ids, because position 0 is
 * bound like any other row.
 */
class TopMangaListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    @JvmField
    var chapterImage: ImageView = view.findViewById(R.id.customrec_topmanga_img_ChapterImage)
    @JvmField
    var mangaTypeText: TextView = view.findViewById(R.id.customrec_topmanga_txt_MangaType)
    @JvmField
    var productNameText: TextView = view.findViewById(R.id.customrec_topmanga_txt_ProductName)
    @JvmField
    var chapterNameText: TextView = view.findViewById(R.id.customrec_topmanga_txt_ChapterName)
    @JvmField
    var watchCountText: TextView = view.findViewById(R.id.customrec_topmanga_txt_WatchCount)
    @JvmField
    var orderText: TextView = view.findViewById(R.id.customrec_topmanga_txt_Order)
}

/** The anime top list's name for the same holder. */
typealias TopMangaViewHolder = TopMangaListViewHolder

/** The category list's name for the same holder. */
typealias TopMangaCompactViewHolder = TopMangaListViewHolder

