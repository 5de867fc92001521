package adapters

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Every view field starts null and is never looked up here. Whoever binds must assign them before
 * use.
 */
class AnimeCommentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var txtProductName: TextView? = null
        var imgProductPicture: TextView? = null
        var txtUserName: TextView? = null
        var imgAvatar: ImageView? = null
        var txtDate: TextView? = null
        var txtComment: TextView? = null
        var imgReplyIcon: ImageView? = null
        var layoutReplies: LinearLayout? = null
        var txtReplyCount: TextView? = null
        var rootView: View = view
    }
