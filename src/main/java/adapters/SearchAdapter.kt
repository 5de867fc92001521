/*
 * Lists search results in one of two modes, and the constructor picks the mode: 0 for anime
 * results and 1 for product results. The pojo is stored untyped and cast back according to the
 * mode. In each mode a non-empty proModel list takes priority over catProModel and supplies the
 * rows. When neither list has items, one not-found row is shown. getItemCount and getItemViewType
 * run the same test, onCreateViewHolder inflates a layout for the row type, and onBindViewHolder
 * fills result rows and attaches click listeners.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapters.AnimeSearchClickListener
import app.adapters.ProductClickListener
import app.adapters.MangaSearchClickListener
import app.adapters.SearchMangaCompactViewHolder
import app.adapters.SearchMangaViewHolder
import app.image.ImageHelper
import app.screens.ClickHandler
import com.fenrero.Activity.SearchActivity
import com.fenrero.Pojos.Manga.SearchPojo.SearchProductPojo
import com.fenrero.Pojos.news.SearchAnimePojo.SearchAnimePojo
import com.fenrero.R

class SearchAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    var context: Context
    /**
     * The constructors only ever set 0 or 1; every value other than 0 takes the else branches,
     * which treat data as a SearchProductPojo.
     */
    val mode : Int

    /**
     * Only mode tells data's real type, so each read casts it with as. Null data passes every null
     * test as false, which gives one row of type 0.
     */
    var data: Any?

    constructor(context: SearchActivity, data: SearchAnimePojo?) {
        mode = 0

        this.context = context
        this.data = data
    }

    constructor(context: SearchActivity, data: SearchProductPojo?) {
        mode = 1

        this.context = context
        this.data = data
    }

    /**
     * Each mode uses its own holder class for both row types, passing false with the not-found
     * layout and true with the result layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // this.mode is the adapter mode. The bare viewType is the row kind from
        // getItemViewType.
        when (this.mode) {
            0 -> {
                return if(viewType == 0) {
                    val view = LayoutInflater.from(context).inflate(R.layout.error_screen_notfound, parent, false)
                    SearchMangaViewHolder(view, false)
                    //viewType 0 = not-found screen, 1 = result item
                } else {
                    val view = LayoutInflater.from(context).inflate(R.layout.custom_rec_searchmangalist, parent, false)
                    SearchMangaViewHolder(view, true)
                }
            } else ->{
                return if(viewType == 0) {
                    val view = LayoutInflater.from(context).inflate(R.layout.error_screen_notfound, parent, false)
                    SearchMangaCompactViewHolder(view, false)
                    //viewType 0 = not-found screen, 1 = result item
                } else {
                    val view = LayoutInflater.from(context).inflate(R.layout.custom_rec_searchmangalist, parent, false)
                    SearchMangaCompactViewHolder(view, true)
                }
            }

        }

    }

    override fun getItemCount(): Int {
        when (mode) {
            0 -> {
                // With 3 proModel items the count is 3, even if catProModel has items. With
                // proModel empty and 5 catProModel items it is 5. With both null or empty it is 1,
                // for the not-found row.
                return if(((data as SearchAnimePojo?)?.proModel != null && (data as SearchAnimePojo?)?.proModel?.size!! > 0)) {
                    (data as SearchAnimePojo?)!!.proModel!!.size
                }else if(((data as SearchAnimePojo?)?.catProModel != null && (data as SearchAnimePojo?)?.catProModel?.size!! > 0)) {
                    (data as SearchAnimePojo?)!!.catProModel!!.size
                } else 1
            } else ->{
                return if(((data as SearchProductPojo?)?.proModel != null && (data as SearchProductPojo?)?.proModel?.size!! > 0)) {
                    (data as SearchProductPojo?)!!.proModel!!.size
                }else if(((data as SearchProductPojo?)?.catProModel != null && (data as SearchProductPojo?)?.catProModel?.size!! > 0)) {
                    (data as SearchProductPojo?)!!.catProModel!!.size
                } else 1
            }

        }
    }


    /**
     * This must use the same test as getItemCount. If the two diverged, the lone row of an empty
     * result would be created and bound as a result.
     */
    override fun getItemViewType(position: Int): Int {
        when (mode) {
            0 -> {
                return if(((data as SearchAnimePojo?)?.proModel != null && (data as SearchAnimePojo?)?.proModel?.size!! > 0)) {
                    1
                }else if(((data as SearchAnimePojo?)?.catProModel != null && (data as SearchAnimePojo?)?.catProModel?.size!! > 0)) {
                    1
                } else 0
            } else ->{
                return if(((data as SearchProductPojo?)?.proModel != null && (data as SearchProductPojo?)?.proModel?.size!! > 0)) {
                    1
                }else if(((data as SearchProductPojo?)?.catProModel != null && (data as SearchProductPojo?)?.catProModel?.size!! > 0)) {
                    1
                } else 0
            }

        }
    }

    /**
     * The holder cast matches because onCreateViewHolder picks the holder class by the same mode.
     * When neither list has items nothing is bound, so the not-found layout stays as inflated.
     * Each image path is a string resource prefix followed by kapakResmi.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            0 -> {
                val newholder = holder as SearchMangaViewHolder
                if((data as SearchAnimePojo?)?.proModel != null && (data as SearchAnimePojo?)?.proModel?.size!! > 0) {
                    val proModel = (data as SearchAnimePojo?)!!.proModel!![position]

                    newholder.nameText.text = proModel.productName
                    ImageHelper.ImageLoader.loadPictureOrLocked(
                        newholder.itemView.context,
                        newholder.itemView.context.getString(R.string.path_animeprofilepicture) + proModel.kapakResmi,
                        newholder.chapterImage
                    )
                    // Rows from proModel and rows from catProModel get different click listeners,
                    // so the two lists open their items through different handlers.
                    newholder.itemView.setOnClickListener(AnimeSearchClickListener(proModel))
                }else if((data as SearchAnimePojo?)?.catProModel != null && (data as SearchAnimePojo?)?.catProModel?.size!! > 0) {
                    val catproModel = (data as SearchAnimePojo?)!!.catProModel!![position]

                    newholder.nameText.text = catproModel.productName
                    ImageHelper.ImageLoader.loadPictureOrLocked(
                        newholder.itemView.context,
                        newholder.itemView.context.getString(R.string.path_animeprofilepicture) + catproModel.kapakResmi,
                        newholder.chapterImage
                    )
                    newholder.itemView.setOnClickListener(ProductClickListener(catproModel))
                }
            } else -> {
                // Here nameText and chapterImage are asserted non-null with !!, so a result layout
                // lacking either view throws when the row is bound.
                val newholder = holder as SearchMangaCompactViewHolder
                if((data as SearchProductPojo?)?.proModel != null && (data as SearchProductPojo?)?.proModel?.size!! > 0) {
                    val proModel = (data as SearchProductPojo?)!!.proModel!![position]

                    newholder.nameText!!.text = proModel.productName
                    ImageHelper.ImageLoader.loadPictureOrLocked(
                        newholder.itemView.context,
                        newholder.itemView.context.getString(R.string.path_profilepic) + proModel.kapakResmi,
                        newholder.chapterImage!!
                    )
                    newholder.itemView.setOnClickListener(MangaSearchClickListener(proModel))
                }else if((data as SearchProductPojo?)?.catProModel != null && (data as SearchProductPojo?)?.catProModel?.size!! > 0) {
                    val catproModel = (data as SearchProductPojo?)!!.catProModel!![position]

                    newholder.nameText!!.text = catproModel.productName
                    ImageHelper.ImageLoader.loadPictureOrLocked(
                        newholder.itemView.context,
                        newholder.itemView.context.getString(R.string.path_profilepic) + catproModel.kapakResmi,
                        newholder.chapterImage!!
                    )
                    // catProModel rows in product mode are handed to ClickHandler with the
                    // constant 1 together with the item.
                    newholder.itemView.setOnClickListener(ClickHandler(1, catproModel))
                }
            }

        }
    }
}
