/*
 * Lists premium price options from a PaymentOptionsPojo, one row per premiumPriceInfo entry. Each
 * row shows the title, the havaleTutari amount and the toplamTutar amount struck through, both
 * with a ₺ suffix. It also shows an image chosen by the row's position.
 */
package app.adapter

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapters.PaymentPriceViewHolder
import app.image.ImageHelper
import com.fenrero.Pojos.ForPayments.IbanPaymentOptionsPojo.PaymentOptionsPojo
import com.fenrero.Pojos.ForPayments.IbanPaymentOptionsPojo.PremiumPriceInfo
import com.fenrero.R

class PaymentPriceAdapter(
    private var paymentOptions: PaymentOptionsPojo,
    private var context: Context
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return paymentOptions.premiumPriceInfo.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        holder as PaymentPriceViewHolder

        val paymentPrice = paymentOptions.premiumPriceInfo[position]

        val ppName = paymentPrice.baslik
        val priceLow = "${paymentPrice.havaleTutari}₺"
        val priceHigh = "${paymentPrice.toplamTutar}₺"
        // Image files are numbered from 1, so position 0 loads the path_chibipic prefix plus
        // "1.png" and position 2 loads "3.png".
        val image = "${holder.itemView.context.getString(R.string.path_chibipic)}${position+1}.png"

        ImageHelper.ImageLoader.loadPicture(holder.itemView.context, holder.orderImage, image)

        val strike = StrikethroughSpan()
        val splice = priceHigh

        val sp = SpannableString(splice)
        // The span's end is exclusive and set to length-1, leaving the trailing ₺ unstruck. For
        // "150₺" (length 4), indices 0 to 2, "150", are crossed out.
        sp.setSpan(strike, 0, splice.length-1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        holder.orderNameText.text = ppName
        holder.lowPriceText.text = priceLow
        holder.highPriceText.text = sp

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PaymentPriceViewHolder(LayoutInflater.from(context).inflate(R.layout.custom_rec_order_havale, parent, false))
    }
}
