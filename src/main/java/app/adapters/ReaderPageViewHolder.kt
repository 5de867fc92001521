/*
 * Holds one reader page image and forwards taps on it to a PageListener. Each set overload stores
 * the listener first; the URL overload fetches the page through loadPageImage on Dispatchers.IO,
 * while the byte-array overload draws the bytes at once on the calling thread.
 */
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

class ReaderPageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
    View.OnClickListener {
    lateinit var pageImage: ImageView
    lateinit var listener: PageListener

    init {
        pageImage = itemView.findViewById(R.id.ftmangapages_img_page)
        pageImage.setOnClickListener(this)
    }

    /**
     * listener is lateinit, so a tap before either set call throws
     * UninitializedPropertyAccessException.
     */
    override fun onClick(v: View?) {
        listener.onPageClick()
    }

    /** A page fetched from [url]: loadPageImage downloads and decrypts it off the main thread. */
    fun set(url: String, listener: PageListener) {
        this.listener = listener
        GlobalScope.launch(Dispatchers.IO) { loadPageImage(url, this@ReaderPageViewHolder) }
    }

    /** A page already held as image bytes. */
    fun set(bytes: ByteArray, listener: PageListener) {
        this.listener = listener
        ImageLoader.loadBytesForUser(itemView.context, pageImage, bytes)
    }


}
