/*
 * Finds the product image and name views by id once, so an adapter can fill them without looking
 * them up again.
 */
package app.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenrero.R

class ProductItemHolder(view: View) : RecyclerView.ViewHolder(view) {
    var productImage: ImageView = view.findViewById(R.id.customrec_followedContent_img_ProductImage)
    var productName: TextView = view.findViewById(R.id.customrec_followedContent_txt_ProductName)
}
