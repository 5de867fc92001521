package app.adapters

import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.image.ImageHelper
import app.moderation.ui.HtmlUtils
import com.fenrero.Pojos.User.Notification.NotificationPojo.BildirimModel
import com.fenrero.R
import listeners.NotificationListener

/**
 * One notification row (custom_rec_notification). The hosting activity must implement
 * NotificationListener, which opens and deletes notifications.
 */
class NotificationViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    @JvmField
    val deleteImage: View = view.findViewById(R.id.customrec_notification_img_delete)
    @JvmField
    val descriptionText: TextView = view.findViewById(R.id.customrec_notification_txt_description)
    @JvmField
    val dateTimeText: TextView = view.findViewById(R.id.customrec_notification_txt_date)
    @JvmField
    val pictureImage: ImageView = view.findViewById(R.id.customrec_notification_img_picture)
    @JvmField
    val listener: NotificationListener = view.context as NotificationListener

    /** The comment-notification listener's names for the description text and the listener. */
    @JvmField
    val titleText: TextView = descriptionText
    @JvmField
    val clickListener: NotificationListener = listener

    /**
     * Binds an anime or anime-episode-comment row as the adapter binds a manga row: plain text of
     * the HTML description, date, read colour and picture; the row opens the anime and the delete
     * icon removes this notification.
     */
    fun bind(item: BildirimModel, position: Int) {
        val context = itemView.context
        val description = item.aciklama
        descriptionText.text = if (description.isNullOrEmpty()) ""
        else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) HtmlUtils.fromHtml(description).toString()
        else Html.fromHtml(description).toString()
        dateTimeText.text = item.addToDate
        descriptionText.setTextColor(
            ContextCompat.getColor(context, if (item.okundumu) R.color.chapterReadNameColor else R.color.EditTextColor)
        )
        ImageHelper.ImageLoader.loadPictureOrLocked(context, context.getString(R.string.path_animeprofilepicture) + item.resim, pictureImage)
        itemView.setOnClickListener(NotificationAnimeClickListener(this, item))
        deleteImage.setOnClickListener(NotificationDismissClickListener(this, item, position))
    }
}
