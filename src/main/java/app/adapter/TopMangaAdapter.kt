/*
 * Lists popular titles, each with a rank, a cover image, a shortened name and description and a
 * view count, and gives every row an ItemClickListener with its item and 1.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapters.TopMangaViewHolder
import app.image.ImageHelper
import com.fenrero.Pojos.news.AnimePopularPojo.GetPopulerAnimeResult
import com.fenrero.R
import result.HtmlTextUtils

class TopMangaAdapter(private var context: Context, private var items: List<GetPopulerAnimeResult>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View
        if (viewType == 0) {
            view = LayoutInflater.from(context).inflate(R.layout.custom_recheader_topmangalist,parent,false)
        }else {
            view = LayoutInflater.from(context).inflate(R.layout.custom_rec_topmangalist,parent,false)
        }
        return TopMangaViewHolder(view)
    }
    /**
     * Position 0 is type 0 and gets the header layout; every other position returns its own index
     * as its type and gets the row layout.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0)
            return 0
        return position
    }
    override fun getItemCount(): Int {
        return items.size
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as TopMangaViewHolder
        val manga = items[position]
        // The rank is one-based, so position 0 shows 1.
        val orderText = (position + 1).toString()

        ImageHelper.ImageLoader.loadPictureOrLocked(holder.itemView.context ,holder.itemView.context.resources.getString(R.string.path_animeprofilepicture) + manga.kapakResmi,holder.chapterImage)
        // The type label is hidden on every row.
        holder.mangaTypeText.visibility=View.INVISIBLE

        //product name
        if(manga.productName.length >= 50) {
            val cut = manga.productName.substring(0, 20)
            holder.productNameText.text = "$cut..."
        }
        else
            holder.productNameText.text = manga.productName

        // description
        val description = HtmlTextUtils.stripHtml(manga.aciklama)
        if(description.length >=50) {
            val cut = HtmlTextUtils.stripHtml(description).substring(0, 49)
            holder.chapterNameText.text = "$cut..."
        }
        else
            holder.chapterNameText.text = HtmlTextUtils.stripHtml(description)

        // The raw total is shown with no digit grouping.
        holder.watchCountText.text = manga.totalView.toString()
        holder.orderText.text = orderText

        holder.itemView.setOnClickListener(ItemClickListener(holder,manga,1))
    }
}
