/*
 * Lists the manga of a category in a RecyclerView using TopMangaCompactViewHolder rows. Each bind
 * loads the picture, prefixes the type with "+18 " for adult entries, shortens long names and
 * HTML-stripped descriptions, writes the 1-based rank and attaches a CategoryItemClickListener
 * carrying the holder, categoryType and the item. Position 0 uses a separate header layout.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.image.ImageLoader
import app.adapters.CategoryItemClickListener
import app.adapters.TopMangaCompactViewHolder

import com.fenrero.Pojos.CategoryDetailPack.MangaCategoryDetailModel
import com.fenrero.Pojos.CategoryDetailPack.MangaCategoryDetailModelItem
import com.fenrero.R
import result.HtmlTextUtils

class MangaCategoryAdapter(
    var context: Context,
    var items: MangaCategoryDetailModel,
    var categoryType: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as TopMangaCompactViewHolder
        val pojo: MangaCategoryDetailModelItem = items.get(position)
        // Ranks start at 1, so position 0 shows "1".
        val sayi: Int = position + 1
        val tur = categoryType

        val imageUrl = pojo.picture
        val context = holder.itemView.getContext()
        val imageView = holder.chapterImage
        ImageLoader.loadPicture(context, imageView, imageUrl)
        var type = pojo.type
        if (pojo.adultType) {
            type = "+18 $type"
        }
        holder.mangaTypeText.setText(type)

        // A name of 50 or more characters is cut to its first 20 plus "...", so a 60-character
        // name shows as 23 characters.
        if (pojo.name.length >= 50) {
            var name = pojo.name
            name = name.substring(0, 20) + "..."
            holder.productNameText.setText(name)
        } else {
            holder.productNameText.setText(pojo.name)
        }

        // With a null description the bind skips setting chapterNameText.
        if (pojo.description != null) {
            val description_temp = HtmlTextUtils.stripHtml(pojo.description)
            // Stripped text of 50 or more characters is cut to 49 plus "...": an 80-character text
            // shows as 52 characters.
            if (description_temp.length >= 50) {
                var description = description_temp
                description = HtmlTextUtils.stripHtml(description_temp!!).substring(0, 49) + "..."
                holder.chapterNameText.setText(description)
            } else {
                holder.chapterNameText.setText(HtmlTextUtils.stripHtml(description_temp))
            }

        }
        holder.orderText.setText(sayi.toString())
        holder.itemView.setOnClickListener(
            CategoryItemClickListener(
                holder,
                tur,
                pojo
            )
        );
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View
        if (viewType == 0) {
            view = LayoutInflater.from(context)
                .inflate(R.layout.custom_recheader_topmangalist, parent, false)
        } else {
            view = LayoutInflater.from(context)
                .inflate(R.layout.custom_rec_topmangalist, parent, false)
        }
        return TopMangaCompactViewHolder(view)
    }

    /**
     * Only position 0 returns 0 and so gets the header layout in onCreateViewHolder; every other
     * position gets the row layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) 0 else position
    }
}
