/*
 * Holds five row views, none assigned by the constructor, so each must be set before being read or
 * Kotlin throws.
 */
package app.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

class BasicItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var itemImage: ImageView
    lateinit var titleText: TextView
    lateinit var subtitleText: TextView
    lateinit var dateText: TextView
    lateinit var statusText: TextView
}
