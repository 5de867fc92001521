/*
 * Fills a spinner with video sources, one row per VideoModel. Each row is inflated from the
 * series-type spinner layout and labelled with the model's kaynak_Adi.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.fenrero.Activity.AnimeWatchingActivity
import com.fenrero.Pojos.news.AnimeWatchingPojo.VideoModel
import com.fenrero.R

class VideoSourceAdapter(
    context: AnimeWatchingActivity,
    private var videos: ArrayList<VideoModel>
): BaseAdapter() {
    /**
     * The activity is kept only as a Context, used for inflating rows.
     */
    private var context: Context = context

    override fun getCount(): Int {
        return videos.size
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = super.getDropDownView(position, convertView, parent)


        return view
    }

    override fun getItem(position: Int): Any {
        // The position is the item and every item ID is 0, so a selection identifies a source only
        // by its index in videos.
        return position
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = LayoutInflater.from(context).inflate(R.layout.spn_custom_seritype, parent, false)

        val text = view.findViewById<TextView>(R.id.spn_text)

        text.text = videos[position].kaynak_Adi

        return view
    }
}
