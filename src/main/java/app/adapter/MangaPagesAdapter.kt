/*
 * Shows the pages of one downloaded chapter, one row per entry in manga.resim, each loaded from
 * bytes into a MangaPageViewHolder.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.adapters.MangaPageViewHolder
import app.image.ImageHelper
import com.fenrero.Pojos.Actions.DownloadedMangaPojo
import com.fenrero.R

class MangaPagesAdapter(
    private var context: Context,
    private var manga: DownloadedMangaPojo
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return manga.resim.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        holder as MangaPageViewHolder

        // Each resim entry is cast to ByteArray. An entry of another type throws here, before the
        // try block below.
        val image = manga.resim[position] as ByteArray

        // A failure while loading the bytes is caught and shown as a short Toast with its message
        // instead of ending the bind with an exception.
        try {
            ImageHelper.ImageLoader.loadBytes(holder.itemView.context, holder.pageImage, image)
        } catch (ex: Exception) {
            Toast.makeText(holder.itemView.context, ex.localizedMessage, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MangaPageViewHolder(LayoutInflater.from(context).inflate(R.layout.custom_rec_mangapages, parent, false))
    }
}
