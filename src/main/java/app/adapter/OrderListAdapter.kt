/*
 * Lists orders in a RecyclerView. Each OrderViewHolder row shows the order's description and
 * price, a picture loaded from the path_chibipic string resource followed by orderPic, and a
 * BillingPurchaseClickListener carrying that order.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.image.ImageLoader
import app.adapters.BillingPurchaseClickListener
import app.adapters.OrderViewHolder

import com.fenrero.Pojos.OrderPojo
import com.fenrero.R

import java.util.ArrayList

class OrderListAdapter(
    var context: Context,
    var orders: ArrayList<OrderPojo>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return orders.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as OrderViewHolder
        val pojo: OrderPojo = orders.get(position)
        holder.txt_orderDescription.setText(pojo.orderDetails.description)
        // The resource string is a prefix and orderPic is appended as is, with no separator added
        // between them.
        val imageUrl: String =
            holder.itemView.getContext().getString(R.string.path_chibipic) + pojo.orderPic
        ImageLoader.loadPicture(
            holder.itemView.getContext(),
            holder.img_orderPicture,
            imageUrl
        )
        holder.txt_orderPrice.setText(pojo.orderDetails.price)
        // A new listener is made on every bind, so a recycled row always reports the order it
        // currently shows.
        holder.itemView.setOnClickListener(BillingPurchaseClickListener(pojo))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(context).inflate(
            R.layout.custom_rec_order,
            parent,
            false
        )
        return OrderViewHolder(view)
    }
}
