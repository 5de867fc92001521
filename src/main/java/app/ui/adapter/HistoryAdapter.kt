/*
 * Shows a list of GecmisAnimeModel entries as rows inflated from custom_rec_historyallrecently,
 * each held by a RecentAnimeHistoryViewHolder. onCreateViewHolder builds the holder.
 * onBindViewHolder copies the model's position, names, id and type onto it and loads the cover
 * image from a path resource plus kapakResmi. It then wires the image, the remove button and the
 * whole row to click listeners. The HistoryFragment passed in is kept as a ChapterActionListener
 * and given to every bound holder.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapters.RecentAnimeHistoryViewHolder
import app.image.ImageHelper
import app.screens.HistoryFragment
import app.ui.ChapterActionListener
import app.ui.ItemClickListener
import com.fenrero.Pojos.History.GecmisAnimeModel
import com.fenrero.R

 class HistoryAdapter(var items:ArrayList<GecmisAnimeModel>,var context: Context,listener: HistoryFragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>()
 {
         var listener: ChapterActionListener = listener

         override fun getItemCount() : Int {
             return this.items.size
         }

         override fun onBindViewHolder(holder: RecyclerView.ViewHolder  , position : Int ) {
             // The cast holds because onCreateViewHolder only ever creates
             // RecentAnimeHistoryViewHolder; any other holder type would throw ClassCastException.
             val viewHolder = holder as RecentAnimeHistoryViewHolder
            val model = this.items.get(position)
                val chapterListener: ChapterActionListener = this.listener

              // Position and model are stored on the holder because the holder itself is set below
              // as the click listener for the image and the remove button.
              viewHolder.position=position
              viewHolder.items=model
              ImageHelper.ImageLoader.loadPicture(viewHolder.itemView.context,viewHolder.chapterImage,viewHolder.itemView.context.resources.getString(
                   R.string.path_animeprofilepicture)+model.kapakResmi);



                    viewHolder.productNameText.text = model.productName

                    // The !! throws NullPointerException if the holder's chapterNameText is null.
                    viewHolder.chapterNameText!!.text = model.chapterName

                    viewHolder.productId = model.animeID

                    viewHolder.listener=chapterListener

                    viewHolder.contentType =model.tur
                    viewHolder.chapterImage.setOnClickListener(viewHolder)
                    viewHolder.removeButton.setOnClickListener(viewHolder)
                    viewHolder.itemView.setOnClickListener(ItemClickListener(2,viewHolder))
         }

         override fun onCreateViewHolder(parent: ViewGroup  , viewType : Int ) : RecyclerView.ViewHolder {
             
             val inflate = LayoutInflater.from(this.context).inflate(R.layout.custom_rec_historyallrecently, parent, false)
             

             val myViewHolder =  RecentAnimeHistoryViewHolder(inflate)
                     
                    return myViewHolder
         }

         /**
          * Returns the position itself, so every row gets its own view type. For example, position
          * 3 gives type 3, and a recycled holder is reused only for the same position.
          * onCreateViewHolder ignores the type.
          */
         override fun getItemViewType(position : Int ) : Int {
            if (position == 0) {
                return 0
            }
            return position
         }
 }
