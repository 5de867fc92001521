/*
 * Binds a downloaded-chapter row and handles its clicks. A tap on the chapter image opens the
 * reading screen for chapterId. A tap on the remove button asks for confirmation and then forwards
 * chapterId and position to the hosting activity's deleteDownloadedChapter. The adapter must set
 * both fields on bind, because each click path reads them at click time.
 */
package app.adapters

import android.content.Intent
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.moderation.ui.DialogFactory
import com.fenrero.Activity.DownloadedMangaReadingActivity
import com.fenrero.Interfaces.ChapterActionListener
import com.fenrero.R

class DownloadedChapterViewHolder(
    view: View
) : RecyclerView.ViewHolder(view), View.OnClickListener {

    /**
     * Each view lookup runs once, at construction; a missing id fails there, because the
     * properties are non-null.
     */
    @JvmField
    var chapterNameText: TextView =
        view.findViewById(R.id.customrec_downloadedmangachapter_txt_ChapterName)

    @JvmField
    var removeButton: ImageButton =
        view.findViewById(R.id.customrec_downloadedmangachapter_img_remove)

    @JvmField
    var chapterImage: ImageView =
        view.findViewById(R.id.customrec_downloadedmangachapter_img_ChapterImage)

    @JvmField
    var productNameText: TextView =
        view.findViewById(R.id.customrec_downloadedmangachapter_txt_ProductName)

    @JvmField
    var lastDayText: TextView =
        view.findViewById(R.id.customrec_downloadedmangachapter_txt_LastDay)

    /**
     * Taken from the view's context, so the hosting activity must implement ChapterActionListener or
     * construction throws ClassCastException.
     */
    @JvmField
    var deleteListener: ChapterActionListener
    /**
     * Stays 0 until the adapter assigns it, so a click before binding acts on chapter id 0.
     */
    @JvmField
    var chapterId: Int = 0
    /**
     * Set by the adapter, not read from RecyclerView, so it only matches the row's place if it is
     * reassigned on every bind.
     */
    @JvmField
    var position: Int = 0

    init {
        deleteListener = view.context as ChapterActionListener
        // The remove button is the only view given this listener here, so onClick runs for it
        // without further setup.
        removeButton.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        when (view.id) {

            R.id.customrec_downloadedmangachapter_img_ChapterImage -> {
                // Casting the context to AppCompatActivity throws ClassCastException if the row
                // was inflated with any other context.
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(itemView.context as AppCompatActivity)
                val readingIntent = Intent(
                    itemView.context,
                    DownloadedMangaReadingActivity::class.java
                ).apply {
                    putExtra("chapterid", chapterId)
                }

                ContextCompat.startActivity(itemView.context, readingIntent, options.toBundle())
            }

            R.id.customrec_downloadedmangachapter_img_remove -> {
                // Both buttons hide the dialog, which is only assigned after its listeners exist
                lateinit var alert: AlertDialog

                val confirmListener = View.OnClickListener {
                    // The lambda reads chapterId and position when confirm is tapped, not when the
                    // dialog opens, so a rebind in between changes which chapter is deleted.
                    deleteListener.deleteDownloadedChapter(
                        chapterId,
                        position
                    )
                    alert.hide()
                }

                val cancelListener = View.OnClickListener {
                    alert.hide()
                }

                // Nothing is deleted unless the confirm listener runs; cancelling only hides the
                // dialog.
                alert = DialogFactory.showAreYouSureDialog(
                    itemView.context,
                    confirmListener,
                    cancelListener
                )
            }
        }
    }
}
