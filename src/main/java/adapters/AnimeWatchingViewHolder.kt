/*
 * Holds the views of one anime watching comment row. Only rootView and view are set here, and both
 * start as the constructor's view. The nullable fields start null, and each lateinit field throws
 * if it is read before some code assigns it.
 */
package adapters

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class AnimeWatchingViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    var txtProductName: TextView? = null
    var imgProductPicture: TextView? = null
        lateinit var txt_username: TextView
        lateinit var img_profilepicture: ImageView
        lateinit var txt_date: TextView
        lateinit var txt_comment: TextView
        var imgReplyIcon: ImageView? = null
        var layoutReplies: LinearLayout? = null
        var txtReplyCount: TextView? = null
        var rootView: View = view
        val view: View = view
        lateinit var txt_groupMessage: TextView
        lateinit var vw_line: View
        lateinit var img_goProfile: ImageView
        lateinit var txt_deleteComment: TextView
        lateinit var txt_role: TextView
    }
