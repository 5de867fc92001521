/*
 * Cancels a pending reply in the comment box. It hides the cancel button and mention label, resets
 * the reply name to empty and the reply id to zero, then hides the soft keyboard for the comment
 * field.
 */
package app.callbacks

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.fenrero.Activity.MangaReadingActivity

class ReplyCancelListener(private val activity: MangaReadingActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.btnCancelReply.visibility = View.GONE
        activity.txtMentionName.visibility = View.GONE
        activity.replyTagName = ""
        activity.replyCommentId = 0
        val edtComment = activity.getEdtComment()
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm!!.hideSoftInputFromWindow(edtComment.windowToken, 0)
    }

}
