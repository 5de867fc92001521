/*
 * Lists downloaded chapters, filling a DownloadedChapterViewHolder from each DownloadedMangaPojo
 * with chapter name, product name, date text and a cover loaded from raw bytes. The holder keeps
 * its position and chapterID and is set as the cover's click listener, so a tap is handled by the
 * holder using those stored values.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapters.DownloadedChapterViewHolder
import app.image.ImageHelper
import com.fenrero.Pojos.Actions.DownloadedMangaPojo
import com.fenrero.R

class DownloadedChapterAdapter(
    private var context: Context,
    var items: ArrayList<DownloadedMangaPojo>
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        holder as DownloadedChapterViewHolder

        val item = items[position]

        holder.position = position
        holder.chapterNameText.text = item.bolumAdi

        // kapakResmi is forced non-null, so an item without cover bytes throws.
        ImageHelper.ImageLoader.loadRawBytes(holder.itemView.context, holder.chapterImage, item.kapakResmi!!)

        holder.productNameText.text = item.productName
        holder.chapterId = item.chapterID
        holder.lastDayText.text = item.tarih

        holder.chapterImage.setOnClickListener(holder)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return DownloadedChapterViewHolder(LayoutInflater.from(context).inflate(R.layout.custom_rec_downloadedmangachapter, parent, false))
    }

    /**
     * Using the position as view type makes every row its own type, so RecyclerView only reuses a
     * holder for the same position.
     */
    override fun getItemViewType(position: Int) = position
}
