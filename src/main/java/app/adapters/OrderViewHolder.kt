/*
 * Looks up the row's description, picture and price views once, when the holder is built, so
 * binding code fills these fields without searching the row again.
 */
package app.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fenrero.R

/**
 * One Google Play product of the VIP purchase list (custom_rec_order).
 */
class OrderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val txt_orderDescription: TextView = view.findViewById(R.id.customrec_order_txt_description)
    val img_orderPicture: ImageView = view.findViewById(R.id.customrec_order_img_picture)
    val txt_orderPrice: TextView = view.findViewById(R.id.customrec_order_txt_price)
}
