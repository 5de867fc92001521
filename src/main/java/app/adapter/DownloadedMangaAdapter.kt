/*
 * Lists downloaded manga using the custom_rec_downloadmanga layout with a
 * RecentlyFifteenViewHolder. Each bind loads the cover from raw bytes, sets the product name,
 * stores productID on the holder and makes the holder the cover's click listener.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapters.RecentlyFifteenViewHolder
import app.image.ImageHelper
import com.fenrero.Pojos.Actions.DownloadedMangaPojo
import com.fenrero.R

class DownloadedMangaAdapter(
    private var context: Context,
    private var items: ArrayList<DownloadedMangaPojo>
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        holder as RecentlyFifteenViewHolder

        val item = items[position]

        // An item whose kapakResmi is null throws on the !!.
        ImageHelper.ImageLoader.loadRawBytes(holder.itemView.context, holder.chapterImage, item.kapakResmi!!)

        holder.productNameText.text = item.productName
        holder.productId = item.productID

        holder.chapterImage.setOnClickListener(holder)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RecentlyFifteenViewHolder(LayoutInflater.from(context).inflate(R.layout.custom_rec_downloadmanga, parent, false))
    }

    /**
     * Each position is its own view type, so holders are never recycled between different rows.
     */
    override fun getItemViewType(position: Int) = position
}
