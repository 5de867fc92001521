/*
 * Turns a list of chapter models into RecyclerView rows, marking a chapter as read when any
 * history entry's animeBolumID equals its filmChapterID. onCreateViewHolder inflates
 * custom_rec_mangachapterlist into a ChapterViewHolder. onBindViewHolder then resets the hidden
 * views, sets the name, chapterId and read-dependent color, sizes and formats the view count, and
 * makes the holder the row's click listener.
 */
package adapters

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapters.ChapterViewHolder
import com.fenrero.Pojos.news.AnimeProductProfilePojo.BolumModel
import com.fenrero.Pojos.news.AnimeProductProfilePojo.GecmisModel
import com.fenrero.R
import java.text.DecimalFormat

class ChapterListAdapter(var context: Context, var items: ArrayList<BolumModel>, var history: ArrayList<GecmisModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Each bind scans all of history. Only whether a match exists matters, so duplicate entries
     * for one chapter change nothing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as ChapterViewHolder
        val item = items[position]
        var historyItems = ArrayList<GecmisModel>()
        for (gecmis in history) {
            if (gecmis.animeBolumID == item.filmChapterID) {
                historyItems.add(gecmis)
            }
        }

        var isRead: Boolean = false
        if (!historyItems.isEmpty()) {
            isRead = true
        }

        // These are reset on every bind because holders are recycled, and this adapter never makes
        // these views visible.
        holder.vipText.visibility = View.GONE
        holder.rozetImage.visibility = View.GONE
        holder.chapterNameText.text = item.chapterName
        holder.chapterId = item.filmChapterID

        if (isRead) {
            holder.chapterNameText.setTextColor(Color.parseColor("#4b535b"))
            // Context.getColor exists only from API 23 (M); older devices read the color through
            // Resources.getColor.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                holder.chapterNameText.setTextColor(holder.itemView.context.getColor(R.color.chapterReadNameColor))
            } else {
                holder.chapterNameText.setTextColor(holder.itemView.context.resources.getColor(R.color.chapterReadNameColor))
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                holder.chapterNameText.setTextColor(holder.itemView.context.getColor(R.color.ChapterNameTextColor))
            } else {
                holder.chapterNameText.setTextColor(holder.itemView.context.resources.getColor(R.color.ChapterNameTextColor))
            }
        }

        holder.downloadImage.visibility = View.GONE

        var viewCountString=""
        var viewCount = item.İzlenmeSayisi
        // The length is measured on the plain decimal string before grouping, so 1234567 has
        // length 7.
        var viewCountLength = viewCount.toString().length

        // Text shrinks as digits grow: up to 123456 gets 12sp, 1234567 gets 11sp, and eight or
        // more digits get 9sp, so a recycled row never keeps an earlier row's smaller size.
        if (viewCountLength <= 5) {
            holder.viewCounterText.setTextSize(12f)
        }  else if (viewCountLength == 6) {
            holder.viewCounterText.setTextSize(12f)
        } else if (viewCountLength == 7) {
            holder.viewCounterText.setTextSize(11f)
        } else if (viewCountLength > 7) {
            holder.viewCounterText.setTextSize(9f)
        }
        // The pattern adds the default locale's grouping separator every three digits, so 1234567
        // shows as 1,234,567 where the separator is a comma.
        viewCountString = DecimalFormat("#,###").format(viewCount).toString()
        holder.viewCounterText.setText(viewCountString)

        // Passing the holder means ChapterViewHolder itself implements View.OnClickListener and
        // handles row taps.
        holder.itemView.setOnClickListener(holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder = ChapterViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.custom_rec_mangachapterlist,
                parent,
                false
            )
        )
        return holder
    }
}
