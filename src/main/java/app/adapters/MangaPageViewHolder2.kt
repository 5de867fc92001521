package app.adapters

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.kotlin.PageListener
import com.fenrero.R

class MangaPageViewHolder2(itemView: View) : RecyclerView.ViewHolder(itemView),
    View.OnClickListener {
    lateinit var img: ImageView
    /**
     * Must be assigned before the first click, or onClick throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: PageListener

    init {
        img = itemView.findViewById(R.id.ftmangapages_img_page)
        img.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        listener.onPageClick()
    }


}
