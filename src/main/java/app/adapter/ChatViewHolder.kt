/*
 * Holds the five views of a custom_rec_chat row. They are looked up once when the holder is
 * created, so each bind in ChatAdapter reuses them instead of calling findViewById again.
 */
package app.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenrero.R

class ChatViewHolder(view: View): RecyclerView.ViewHolder(view) {
    val username: TextView = view.findViewById(R.id.custom_rec_chat_txt_username)
    val date: TextView = view.findViewById(R.id.custom_rec_chat_txt_commentDate)
    val comment: TextView = view.findViewById(R.id.custom_rec_chat_txt_comment)
    val avatar: ImageView = view.findViewById(R.id.custom_rec_chat_img_profilepicture)
    val role: TextView = view.findViewById(R.id.custom_rec_chat_txt_role)
}
