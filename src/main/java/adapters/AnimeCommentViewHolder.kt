/*
 * Holds the views of one anime comment row. Only rootView and view are set here, and both start as
 * the constructor's view. The nullable fields start null, and each lateinit field throws if it is
 * read before some code assigns it.
 */
package adapters

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class AnimeCommentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var txtProductName: TextView? = null
        var imgProductPicture: TextView? = null
        lateinit var txtUsername: TextView
        lateinit var imgAvatar: ImageView
        lateinit var txtCommentDate: TextView
        lateinit var txtComment: TextView
        var imgReplyIcon: ImageView? = null
        var layoutReplies: LinearLayout? = null
        var txtReplyCount: TextView? = null
        var rootView: View = view
        val view: View = view
        lateinit var txtGroupMessage: TextView
        lateinit var vwGroupLine: View
        lateinit var imgGoProfile: ImageView
        lateinit var txtDeleteComment: TextView
        lateinit var txtRole: TextView
    }
