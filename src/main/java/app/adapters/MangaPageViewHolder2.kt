package app.adapters

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader
import app.listeners.PageListener
import com.fenrero.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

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

    /** A page fetched from [url]: loadPageImage downloads and decrypts it off the main thread. */
    fun set(url: String, listener: PageListener) {
        this.listener = listener
        GlobalScope.launch(Dispatchers.IO) { loadPageImage(url, this@MangaPageViewHolder2) }
    }

    /** A page already held as image bytes. */
    fun set(bytes: ByteArray, listener: PageListener) {
        this.listener = listener
        ImageLoader.loadBytesForUser(itemView.context, img, bytes)
    }


}
