/*
 * Binds chat messages to rows. onCreateViewHolder inflates custom_rec_chat into a ChatViewHolder,
 * and onBindViewHolder fills that holder's username, message text, formatted date, role badge and
 * avatar from the Messages at that position. Rows whose role is "admin" or "moderatör" get a
 * coloured badge and bold text. Every other row has its badge and typefaces reset to defaults,
 * because a recycled holder would otherwise keep the styling of the row it last showed. Each bind
 * also attaches a new ChatLongClickListener holding that holder and message.
 */
package app.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageHelper
import com.fenrero.Pojos.FirebasePojo.Messages
import com.fenrero.R
import java.text.DateFormat
import java.util.Date
import java.util.Locale

class ChatAdapter(
    private var context: Context,
    private var messages: ArrayList<Messages>
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return messages.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ChatViewHolder

        val message = messages[position]

        holder.username.text = message.users?.userName
        holder.comment.text = message.message

        // The cast requires messageDate to hold a Long, and Date reads it as milliseconds since
        // the epoch. A null or non-Long value throws here.
        val date = message.messageDate as Long
        val format = DateFormat.getDateTimeInstance()
        val formatedDate = format.format(Date(date))

        holder.date.text = formatedDate

        val role = message.users?.role

        // The role is lowercased with the default locale before comparing, so "Admin" matches too.
        // A null role compares as false and falls through to the else branch.
        if (role?.lowercase(Locale.getDefault()).equals("admin")) {
            holder.role.text = role
            holder.role.setBackgroundResource(R.drawable.rectangle_red)

            holder.comment.typeface = Typeface.DEFAULT_BOLD
            holder.username.typeface = Typeface.DEFAULT_BOLD
        } else if (role?.lowercase(Locale.getDefault()).equals("moderatör")) {
            holder.role.text = role
            holder.role.setBackgroundResource(R.drawable.rectangle_blue)

            holder.comment.typeface = Typeface.DEFAULT_BOLD
            holder.username.typeface = Typeface.DEFAULT_BOLD
        } else {
            holder.role.text = null
            holder.role.background = null

            holder.comment.typeface = Typeface.DEFAULT
            holder.username.typeface = Typeface.DEFAULT
        }

        val image = message.users?.userPictureURL
        // The !! means every message must carry users with a userPictureURL, or binding throws.
        ImageHelper.ImageLoader.loadAvatar(holder.itemView.context, holder.avatar, image!!)

        holder.itemView.setOnLongClickListener(ChatLongClickListener(holder, message))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ChatViewHolder(LayoutInflater.from(context).inflate(R.layout.custom_rec_chat, parent, false))
    }
}
