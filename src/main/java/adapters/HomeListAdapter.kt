/*
 * Adapts one of two lists to a RecyclerView, chosen by the constructor that built it: followed
 * anime shown through ProductItemHolder, or a ranked top manga list shown through
 * TopMangaListViewHolder. The type field fixed at construction steers item counting, view type
 * selection, inflation and binding. Items are cast to AnimeModel or GetPopulerMangaResult one
 * element at a time during binding. In manga mode the first position gets a header layout, and
 * every row shows its one-based rank.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapters.PopularMangaClickListener
import app.adapters.TopMangaListViewHolder
import app.image.ImageHelper
import app.ui.adapter.AnimeClickListener
import app.ui.adapter.ProductItemHolder
import com.fenrero.Pojos.Manga.PopularMangaProfile.GetPopulerMangaResult
import com.fenrero.Pojos.news.FollowedAnimePojo.AnimeModel
import com.fenrero.R
import result.HtmlTextUtils

/**
 * Serves two lists: followed anime (type 0) and top manga (type 1).
 */

class HomeListAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder> {
   private val context: Context
    private val items: List<*>
    private val type: Int

    /**
     * Kotlin overload resolution picks this constructor when the argument's static type is
     * ArrayList and the List<*> one otherwise, so the caller's declared variable type decides the
     * mode, not the runtime list class.
     */
    constructor(context: Context, items: ArrayList<*>) {
        type = 0
        this.items = items
        this.context = context
    }

    constructor(context: Context, items: List<*>) {
        type = 1
        this.items = items
        this.context = context
    }

    override fun getItemCount(): Int {
        return when (type) {
            0 -> items.size
            else -> items.size
        }
    }

    /**
     * Bind view to position.
     */
    override fun onBindViewHolder(_holder: RecyclerView.ViewHolder, position: Int) {
        when (type) {
            0 -> {
                val holder = _holder as ProductItemHolder
                val model = items[position] as AnimeModel
                holder.productName.text = model.productName
                // The cover path is the string resource prefix followed by kapakResmi, and
                // loadPictureOrLocked receives that full path.
                ImageHelper.ImageLoader.loadPictureOrLocked(holder.itemView.context,
                    holder.itemView.context.resources.getString(R.string.path_animeprofilepicture)+model.kapakResmi,
                    holder.productImage)
                holder.itemView.setOnClickListener(
                    AnimeClickListener(
                        holder,
                        model
                    )
                )
            }
            else -> {
                val holder = _holder as TopMangaListViewHolder
                val model = items[position] as GetPopulerMangaResult
                // Ranks are one-based: position 0 shows 1.
                val pos = position+1
                ImageHelper.ImageLoader.loadPictureOrLocked(holder.itemView.context,
                    holder.itemView.context.resources.getString(R.string.path_profilepic)+model.kapakResmi,
                    holder.chapterImage)
                // When arti18mi is true the genre text gets the "+18 " prefix before turAdi; a
                // false or null flag shows turAdi alone.
                val mangaType = if (model.arti18mi == true) "+18 " + model.turAdi else model.turAdi
                holder.mangaTypeText.text = mangaType
                // Names of 50 or more characters are cut to their first 20 characters plus "...",
                // so a 60-character name shows 23 characters; shorter names show in full.
                if (model.productName.length >= 50) {
                    val productName = model.productName.substring(0, 20)
                    holder.productNameText.text = productName + "..."
                } else {
                    holder.productNameText.text = model.productName
                }
                // HTML tags are stripped before measuring, so the 50-character limit counts
                // visible text; longer descriptions keep their first 49 characters followed by
                // "...".
                val comment = HtmlTextUtils.stripHtml(model.aciklama)
                if (comment.length >= 50) {
                    val des = HtmlTextUtils.stripHtml(comment).substring(0, 49)
                    holder.chapterNameText.text = des + "..."
                }else { holder.chapterNameText.text = HtmlTextUtils.stripHtml(comment) }
                holder.watchCountText.text = model.totalView.toString()
                holder.orderText.text = pos.toString()
                holder.itemView.setOnClickListener(PopularMangaClickListener(holder, model))

            }
        }
    }


    /**
     * Create a new view holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (type) {
            0 -> {
                val itemView = LayoutInflater.from(context)
                    .inflate(R.layout.custom_rec_followedcontent, parent, false)
                return ProductItemHolder(itemView)
            }
            else -> {
                // View type 0 reaches this branch only for position 0, so the first manga row uses
                // the header layout while still binding through TopMangaListViewHolder.
                val itemView = if ((viewType == 0)) LayoutInflater.from(context).inflate(R.layout.custom_recheader_topmangalist, parent, false)
                else LayoutInflater.from(context).inflate(R.layout.custom_rec_topmangalist, parent, false)
                return TopMangaListViewHolder(itemView)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // In manga mode position 0 maps to 0 and every other position to itself, giving each later
        // row a distinct nonzero type; followed-anime mode returns 0 for all rows.
        return when(type) { 1 -> { if (position == 0) 0 else position } else -> 0 }
    }

}
