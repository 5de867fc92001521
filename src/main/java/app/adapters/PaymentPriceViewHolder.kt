/*
 * Holds the four views of an order price row, found once when the holder is built.
 */
package app.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fenrero.R

class PaymentPriceViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * If the layout lacks any of these ids, the non-null type makes construction fail instead of
     * leaving a null field.
     */
    @JvmField
    var lowPriceText: TextView = view.findViewById(R.id.custom_rec_txtOrderLowPrice)
    @JvmField
    var highPriceText: TextView = view.findViewById(R.id.custom_rec_txtOrderHighPrice)
    @JvmField
    var orderImage: ImageView = view.findViewById(R.id.custom_rec_imgOrderPic)
    @JvmField
    var orderNameText: TextView = view.findViewById(R.id.custom_rec_txtOrderName)
}
