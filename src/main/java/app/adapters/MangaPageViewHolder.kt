/*
 * Holds a page image view; its click handler does nothing, so registering this holder as a
 * listener has no effect.
 */
package app.adapters

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.fenrero.R

class MangaPageViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
    @JvmField
    var pageImage: ImageView = view.findViewById(R.id.ftmangapages_img_page)

    override fun onClick(view: View) = Unit
}
