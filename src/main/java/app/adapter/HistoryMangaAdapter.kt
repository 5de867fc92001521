/*
 * Binds reading-history entries to RecentMangaHistoryViewHolder rows. Each bind gives the holder
 * its position, the whole GecmisMangaModel, the manga ID, the content type and this adapter's
 * ChapterActionListener. The holder then handles clicks on both the cover and the remove button.
 * Taps elsewhere on the row go to a HistoryClickListener wrapping the same holder.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapters.HistoryClickListener
import app.adapters.RecentMangaHistoryViewHolder
import app.image.ImageHelper
import app.screens.HistoryFragment
import com.fenrero.Interfaces.ChapterActionListener
import com.fenrero.Pojos.History.GecmisMangaModel
import com.fenrero.R

class HistoryMangaAdapter(
    var items: ArrayList<GecmisMangaModel>,
    private var context: Context,
    listener: HistoryFragment
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The constructor takes a HistoryFragment, but it is stored only as a ChapterActionListener,
     * so holders see just that interface.
     */
    private var listener: ChapterActionListener

    init {
        this.listener = listener
    }
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as RecentMangaHistoryViewHolder

        val item = items[position]

        holder.position = position
        holder.items = item

        // The cover path is path_profilepic with kapakResmi appended directly, so any separator
        // must already be part of one of the two strings.
        val image = holder.itemView.context.resources.getString(R.string.path_profilepic) + item.kapakResmi
        ImageHelper.ImageLoader.loadPicture(holder.itemView.context, holder.chapterImage, image)

        holder.productNameText.text = item.productName
        holder.chapterNameText.text = item.chapterName
        holder.productId = item.mangaID
        holder.listener = this.listener
        holder.contentType = item.tur

        holder.chapterImage.setOnClickListener(holder)
        holder.removeButton.setOnClickListener(holder)

        holder.itemView.setOnClickListener(HistoryClickListener(holder))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RecentMangaHistoryViewHolder(LayoutInflater.from(context).inflate(R.layout.custom_rec_historyallrecently, parent, false))
    }

    /**
     * Position as view type keeps each row's holder from being reused at another position.
     */
    override fun getItemViewType(position: Int) = position
}
