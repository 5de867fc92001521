package app.adapters

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fenrero.Activity.DownloadedMangaChapterActivity
import com.fenrero.R

/**
 * One downloaded manga of the downloads tab (custom_rec_downloadmanga). The adapter sets productId
 * and registers the holder on the cover; a tap opens that manga's downloaded chapters.
 */
class RecentlyFifteenViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
    val chapterImage: ImageView = view.findViewById(R.id.customrec_recentlyfifteen_img_ChapterImage)
    val productNameText: TextView = view.findViewById(R.id.customrec_recentlyfifteen_txt_ProductName)
    var productId: Int = 0

    override fun onClick(view: View?) {
        val intent = Intent(itemView.context, DownloadedMangaChapterActivity::class.java)
        intent.putExtra("productid", productId)
        itemView.context.startActivity(intent)
    }
}
