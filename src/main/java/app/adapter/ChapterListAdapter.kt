/*
 * Binds each chapter of a manga into a row: its name, a badge and label shown unless the chapter
 * is free, a download button, progress bar or remove button chosen from the download listener and
 * a local database lookup, a read or unread name color taken from the history list, and a view
 * count. The chapters and history lists are read at bind time, so a change to either shows only
 * once rows are rebound. The holder itself receives the row and button clicks.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import app.adapters.MangaChapterViewHolder
import app.database.DownloadDbHelper
import app.queries.ChapterQueries
import com.fenrero.Activity.MangaProfileActivity
import com.fenrero.Pojos.Manga.MangaProductProfilePojo.ChapterModel
import com.fenrero.Pojos.Manga.MangaProductProfilePojo.GecmisModel
import com.fenrero.R
import java.text.DecimalFormat

/**
 * The activity passed in is kept only as a Context for inflating rows; chapters sets the row count
 * and history is scanned on every bind.
 */
class ChapterListAdapter(
    context: MangaProfileActivity,
    var chapters: ArrayList<ChapterModel>,
    var history: ArrayList<GecmisModel>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var context: Context

    init {
        this.context = context
    }

    override fun getItemCount(): Int {
        return chapters.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // Every row is a MangaChapterViewHolder, because onCreateViewHolder creates no other type.
        val holder = holder as MangaChapterViewHolder
        val c = chapters[position]
        val vc = c.ucretsizmi
        holder.chapterNameText.text = c.chapterName
        holder.chapterId = c.chapterID
        holder.productId = c.productID
        holder.vipRequired = c.ucretsizmi

        //chapter download
        val context=holder.itemView.context
        // A new helper is made on each bind, and its readable database is opened and closed inside
        // the lookup below.
        val myDbHelper = DownloadDbHelper(context)
        if (c.ucretsizmi) {
            holder.rozetImage.setVisibility(View.GONE)
            holder.vipLabel.setVisibility(View.GONE)
        } else {
            holder.rozetImage.setVisibility(View.VISIBLE)
            holder.vipLabel.setVisibility(View.VISIBLE)
        }
        // While this chapter is downloading, the progress bar replaces the download button and the
        // database is not queried.
        if (holder.mDownloadListener.isDownloading(c.chapterID)) {
            holder.downloadButton.setVisibility(View.GONE)
            holder.progressBar.setVisibility(View.VISIBLE)
        } else {
            holder.progressBar.setVisibility(View.GONE)
            val chapterId = c.chapterID
            var downloaded = false
            val ttdb = myDbHelper.readableDatabase
            try {
                // The chapter id is appended to the query text, and any returned row means the
                // chapter is stored as downloaded.
                val cursor = ttdb.rawQuery(ChapterQueries.CHECK_DOWNLOADED + chapterId, null)
                downloaded = cursor.moveToNext()
                cursor.close()
                ttdb.close()
            } catch (ex: Exception) {
                ttdb.close()
            }
            if (downloaded) {
                holder.removeDownloadedButton.setVisibility(View.VISIBLE)
                holder.downloadButton.setVisibility(View.GONE)
            } else {
                holder.removeDownloadedButton.setVisibility(View.GONE)
                holder.downloadButton.setVisibility(View.VISIBLE)
            }
        }


        // if chapter is read by user use the read color
        val readed= ArrayList<GecmisModel>()
        // A chapter counts as read when at least one history entry has its id; one match or
        // several give the same color.
        for (i in history) {
            if (i.mangaBolumID == c.chapterID)
                readed.add(i)
        }
        if (readed.isEmpty()) {
            holder.chapterNameText.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.ChapterNameTextColor
                )
            )
        } else{
            holder.chapterNameText.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.chapterReadNameColor
                )
            )
        }


        //viewCounts
        var totalCount = c.izlenmeSayisi
        // Text size shrinks with digit count: 12345 gets 12f, 1234567 gets 11f, 12345678 gets 9f.
        // Counts under 5 digits get the layout's 12f too, as a reused holder may have shrunk it.
        val length = totalCount.toString().length
        if (length <= 5) {
            holder.viewCounterText.setTextSize(12f)
        } else if (length == 6) {
            holder.viewCounterText.setTextSize(12f)
        } else if (length == 7) {
            holder.viewCounterText.setTextSize(11f)
        } else if (length > 7) {
            holder.viewCounterText.setTextSize(9f)
        }
        // Groups digits by thousands with the default locale's separator, so 1234567 shows as
        // 1,234,567 in an English locale.
        val formatter = DecimalFormat("#,###")
        val formattedNumber = formatter.format(totalCount)
        holder.viewCounterText.setText(formattedNumber.toString())


        //remove download click
        holder.removeDownloadedButton.setOnClickListener(holder)
        holder.downloadButton.setOnClickListener(holder)
        //openchapter click
        holder.itemView.setOnClickListener(holder)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.custom_rec_mangachapterlist, parent, false)
        return MangaChapterViewHolder(v)
    }
}
