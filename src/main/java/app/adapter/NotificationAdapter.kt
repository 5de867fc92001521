/*
 * Binds user notifications into rows and chooses how to fill each row from its tur value. Manga
 * notifications and manga chapter comment notifications are filled here with plain text from the
 * HTML description, the date, a read or unread color and a picture. These two differ only in their
 * delete and row click listeners, while the two anime types are handed to the holder's own bind.
 * The row count is the size of bildirimModel, read directly from the pojo the adapter holds.
 */
package app.adapter

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import app.adapters.NotificationDeleteClickListener
import app.adapters.NotificationMangaClickListener
import app.adapters.NotificationRemoveClickListener
import app.adapters.NotificationViewHolder
import app.moderation.ui.HtmlUtils
import app.ui.adapter.ItemClickListener
import app.image.ImageHelper
import com.fenrero.Pojos.User.Notification.NotificationPojo.NotificationPojo
import com.fenrero.R

class NotificationAdapter(var notification: NotificationPojo, private var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return notification.bildirimModel.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.custom_rec_notification, parent, false)
        return NotificationViewHolder(v)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val recholder = holder as NotificationViewHolder
        val nModel = notification.bildirimModel[position]

        // Matching is exact and case sensitive, so Manga and manga-bolum-yorum are separate cases,
        // and any other tur binds nothing here.
        when(nModel.tur){
            "Manga" -> {
                recholder.deleteImage.setOnClickListener(NotificationRemoveClickListener(recholder, nModel,position))
                // A null or empty description shows as empty text; otherwise HTML tags are
                // stripped to plain text, through HtmlUtils on API 24 and up and Html.fromHtml
                // below that.
                recholder.descriptionText.text = if(nModel.aciklama.equals("", false)||nModel.aciklama==null) ""
                else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N)HtmlUtils.fromHtml(nModel.aciklama).toString()
                else Html.fromHtml(nModel.aciklama).toString()

                recholder.dateTimeText.text = nModel.addToDate
                // Read notifications use the same color as read chapter names.
                if (nModel.okundumu)
                    recholder.descriptionText.setTextColor(ContextCompat.getColor(recholder.itemView.context,R.color.chapterReadNameColor))
                else
                    recholder.descriptionText.setTextColor(ContextCompat.getColor(recholder.itemView.context,R.color.EditTextColor))

                // The picture URL is the profile picture path string with the notification's resim
                // value appended.
                ImageHelper.ImageLoader.loadPictureOrLocked(recholder.itemView.context ,recholder.itemView.context.getString(R.string.path_profilepic) + nModel.resim, recholder.pictureImage)
                recholder.itemView.setOnClickListener(NotificationMangaClickListener(recholder, nModel))
            }
            "manga-bolum-yorum" -> {
                recholder.deleteImage.setOnClickListener(NotificationDeleteClickListener(recholder, nModel,position))
                recholder.descriptionText.text = if(nModel.aciklama.equals("", false)||nModel.aciklama==null) ""
                else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N)HtmlUtils.fromHtml(nModel.aciklama).toString()
                else Html.fromHtml(nModel.aciklama).toString()

                recholder.dateTimeText.text = nModel.addToDate
                if (nModel.okundumu)
                    recholder.descriptionText.setTextColor(ContextCompat.getColor(recholder.itemView.context,R.color.chapterReadNameColor))
                else
                    recholder.descriptionText.setTextColor(ContextCompat.getColor(recholder.itemView.context,R.color.EditTextColor))

                ImageHelper.ImageLoader.loadPictureOrLocked(recholder.itemView.context ,recholder.itemView.context.getString(R.string.path_profilepic) + nModel.resim, recholder.pictureImage)
                // Comment notifications get ItemClickListener with 1 as its third argument, while
                // manga notifications use NotificationMangaClickListener.
                recholder.itemView.setOnClickListener(ItemClickListener(recholder, nModel,1 ))
            }
            "anime-bolum-yorum" -> {
                // Anime notifications are filled by the holder's bind, which also receives the
                // position.
                recholder.bind(nModel,position)
            }
            "Anime" -> {
                recholder.bind(nModel,position)
            }
        }
    }
}
