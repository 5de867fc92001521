/*
 * Binds one of two recently updated result lists, anime or manga, to a RecyclerView, with the mode
 * fixed by the constructor that receives the response object. The whole response is stored as Any
 * in data and cast back on every count and bind, so the type field and the stored object must
 * agree. Both modes inflate a header layout for position 0 and a regular row layout elsewhere.
 * Rows are numbered from 1, view counts are formatted with grouping separators, and each row gets
 * its own click listener.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapters.RecentlyViewedViewHolder
import app.callbacks.ProfileClickListener
import app.image.ImageHelper
import app.ui.ItemClickListener
import com.fenrero.Pojos.Manga.NewRecentlyMangaPojo.NewRecentlyManga
import com.fenrero.Pojos.news.AnimeRecentlyPojo.AnimeRecentlyPojo
import com.fenrero.R
import java.text.DecimalFormat

/**
 * Serves two recently updated lists: anime (type 0) and manga (type 1).
 */
class RecentUpdatesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private val context: Context
    /**
     * Typed Any because it holds either response class; every use casts it according to type.
     */
    private val data: Any
    /**
     * 0 for anime and 1 for manga; set only by the constructors.
     */
    val type: Int

    constructor(data: AnimeRecentlyPojo, context: Context) {
        this.data = data
        type = 0
        this.context = context
    }

    constructor(data: NewRecentlyManga, context: Context) {
        this.data = data
        type = 1
        this.context = context
    }

    override fun getItemCount(): Int {
        return when (type) {
            0 -> (data as AnimeRecentlyPojo).getRecentlyAnimeResult.size
            else -> (data as NewRecentlyManga).newRecentlyMangaResult.size
        }
    }

    /**
     * Bind view to position.
     */
    override fun onBindViewHolder(_holder: RecyclerView.ViewHolder, position: Int) {
        when (type) {
            0 -> {
                val holder = _holder as RecentlyViewHolder
                val model = (data as AnimeRecentlyPojo).getRecentlyAnimeResult[position]
                val pos = position+1
                ImageHelper.ImageLoader.loadPictureOrLocked(holder.itemView.context,
                    holder.itemView.context.resources.getString(R.string.path_animeprofilepicture)+model.kapakResmi,
                    holder.imgChapterImage)
                holder.txtProductName.text = model.productName
                holder.txtChapterName.text =  model.chapterName
                holder.txtOrder.text = pos.toString()
                // productId is stored on the holder because the listener below is given only a
                // constant and the holder, not the model.
                holder.productId = model.productID
                // Anime rows show no genre label; INVISIBLE keeps the label's space in the row.
                holder.txtMangaType.visibility = View.INVISIBLE
                // DecimalFormat groups thousands with the default locale's separator, so 1234567
                // becomes "1,234,567" where that separator is a comma; the pattern has no fraction
                // digits.
                val views = DecimalFormat("#,###").format(model.İzlenmeSayisi)
                holder.txtWatchCount.text = views.toString()
                holder.itemView.setOnClickListener(ItemClickListener(1, holder))
            }
            else -> {
                val holder = _holder as RecentlyViewedViewHolder
                val model = (data as NewRecentlyManga).newRecentlyMangaResult[position]
                val pos = position+1
                ImageHelper.ImageLoader.loadPictureOrLocked(holder.itemView.context,
                    holder.itemView.context.resources.getString(R.string.path_profilepic)+model.kapakResmi,
                    holder.imgChapterImage)
                holder.txtProductName.text = model.productName
                holder.txtChapterName.text = model.chapterName
                holder.txtOrder.text = pos.toString()
                // A true arti18mi flag puts "+18 " in front of the genre; false or null shows
                // turAdi alone.
                val mangaType = if (model.arti18mi == true) "+18 " + model.turAdi else model.turAdi
                holder.txtMangaType.text = mangaType
                val views = DecimalFormat("#,###").format(model.izlenmeSayisi)
                holder.txtWatchCount.text = views.toString()
                // Unlike the anime branch, the manga listener receives the model itself along with
                // the holder.
                holder.itemView.setOnClickListener(ProfileClickListener(1, holder, model))
            }
        }
    }

    /**
     * Create a new view holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (type) {
            0 -> {
                // Both modes use the same pair of layouts; only the holder class differs.
                val itemView = if ((viewType == 0)) LayoutInflater.from(context).inflate(R.layout.custom_recheader_recentlymanga, parent, false)
                else LayoutInflater.from(context).inflate(R.layout.custom_rec_recentlymanga, parent, false)
                return RecentlyViewHolder(itemView)
            }
            else -> {
                val itemView = if ((viewType == 0)) LayoutInflater.from(context)
                    .inflate(R.layout.custom_recheader_recentlymanga, parent, false)
                else LayoutInflater.from(context).inflate(R.layout.custom_rec_recentlymanga, parent, false)
                return RecentlyViewedViewHolder(itemView)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Position 0 maps to type 0 for the header, and every other position maps to itself, so
        // position 4 gives type 4.
        return if (position == 0) 0 else position
    }

}
