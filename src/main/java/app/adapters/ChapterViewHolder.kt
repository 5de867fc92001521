package app.adapters

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fenrero.Activity.AnimeWatchingActivity
import com.fenrero.R

/**
 * One episode row of the anime profile (custom_rec_mangachapterlist). The adapter sets chapterId
 * and registers the holder on the row; a tap opens that episode.
 */
class ChapterViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
    val vipText: View = view.findViewById(R.id.customrec_mangachapter_txtVIP)
    val rozetImage: ImageView = view.findViewById(R.id.customrec_mangachapter_imgRozet)
    val chapterNameText: TextView = view.findViewById(R.id.customrec_mangachapter_txtChapterName)
    val downloadImage: View = view.findViewById(R.id.customrec_mangachapter_imgDownload)
    val viewCounterText: TextView = view.findViewById(R.id.customrec_mangachapter_txtChapterViewCounter)
    var chapterId: Int = 0

    override fun onClick(view: View?) {
        val intent = Intent(itemView.context, AnimeWatchingActivity::class.java)
        intent.putExtra("chapterid", chapterId)
        itemView.context.startActivity(intent)
    }
}
