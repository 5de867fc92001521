/*
 * Shows the pages of the manga being read, where each item is either a String or a ByteArray that
 * is handed to a ReaderPageViewHolder together with the page listener. The reading activity serves
 * both as the inflation context and as the ReaderCallback, whose buttons are shown only when the
 * last page is bound.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapters.GenericViewHolder
import app.adapters.ReaderPageViewHolder
import app.listeners.PageListener
import app.listeners.ReaderCallback
import com.fenrero.Activity.MangaReadingActivity
import com.fenrero.R

class PageAdapter( context: MangaReadingActivity,var items: ArrayList<Any>, var listener: PageListener?,) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var context: Context
    private val adViewType = 1
    var callback: ReaderCallback?= null

    init {
        this.context = context
        callback = context
    }
    override fun getItemViewType(position: Int): Int {
        items[position]
        return 0
    }

    override fun getItemCount(): Int {
        return items!!.size
    }

    public override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        getItemViewType(position)
        // The buttons follow whichever page was bound most recently: with 10 items, binding
        // position 9 shows them and binding any of 0 to 8 hides them.
        if (position == items!!.size - 1)
            callback?.showButtons()
        else
            callback?.hideButtons()

        val data = items!![position]
        if (data is String) {
            val view = holder as ReaderPageViewHolder
            // listener must be set before any page is bound.
            view.set(data, listener!!)
        }
        else if (data is ByteArray) {
            val view = holder as ReaderPageViewHolder
            view.set(data, listener!!)
        }
    }

    public override fun onCreateViewHolder(parent: ViewGroup,viewType: Int): RecyclerView.ViewHolder {
        val v: View
        // Type 1 inflates the ad layout, and every other type gets the page layout.
        if (viewType == adViewType) {
            v = LayoutInflater.from(context)
                .inflate(R.layout.ad_unified, parent, false)
            return GenericViewHolder(v)
        }

        when(viewType){
            0 -> {
                v = LayoutInflater.from(context).inflate(R.layout.custom_rec_mangapages, parent, false)
                return ReaderPageViewHolder(v)
            }

            else -> {
                v = LayoutInflater.from(context).inflate(R.layout.custom_rec_mangapages, parent, false)
                return ReaderPageViewHolder(v)
            }
        }

    }
}
