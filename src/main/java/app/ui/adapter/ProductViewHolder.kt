/*
 * Looks up the image and name views of a followed-content row once, when the holder is created, so
 * binding code can set them directly.
 */
package app.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenrero.R

/**
 * Recycler View Holder
 */
class ProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var productImage: ImageView = itemView.findViewById(R.id.customrec_followedContent_img_ProductImage)

    var productName: TextView = itemView.findViewById(R.id.customrec_followedContent_txt_ProductName)




}
