/*
 * Shows MangaModel items as followed-content rows. onCreateViewHolder inflates
 * custom_rec_followedcontent into a ProductViewHolder. onBindViewHolder sets the name, loads the
 * cover through ImageHelper from a path resource plus kapakResmi, and attaches a click listener
 * carrying the holder, the model and 0. All rows share one view type.
 */
package followed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageHelper
import app.ui.adapter.ItemClickListener
import app.ui.adapter.ProductViewHolder
import com.fenrero.Pojos.Manga.FollowedMangaPojo.MangaModel
import com.fenrero.R

class FollowedMangaAdapter(var context: Context, var items: ArrayList<MangaModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return this.items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast only succeeds because onCreateViewHolder always returns a ProductViewHolder.
        val viewHolder = holder as ProductViewHolder
        val model = this.items[position]
        viewHolder.productName.setText(model.productName)
        ImageHelper.ImageLoader.loadPictureOrLocked(
            viewHolder.itemView.context,
            viewHolder.itemView.context.resources.getString(R.string.path_profilepic) + model.kapakResmi,
            viewHolder.productImage
        )
        // A new listener is made on each bind, so a recycled row never keeps the previous item's
        // model.
        viewHolder.itemView
            .setOnClickListener(
                ItemClickListener(
                    viewHolder, model, 0
                )
            )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ProductViewHolder(
            LayoutInflater.from(this.context)
                .inflate(R.layout.custom_rec_followedcontent, parent, false)
        )
    }
}
