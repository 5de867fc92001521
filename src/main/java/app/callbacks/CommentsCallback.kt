/*
 * Handles the server's reply to a comment-list request on the reading screen. On success it sets
 * the count label, rebuilds the comment list and clears the input box. A server message or a
 * network failure is shown as a toast instead. The send button is re-enabled on every path.
 */
package app.callbacks

import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.CommentListAdapter
import com.fenrero.Activity.MangaReadingActivity
import com.fenrero.Pojos.Manga.MangaCommentPojo.MangaCommentPojo
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CommentsCallback(private val activity: MangaReadingActivity) : Callback<MangaCommentPojo> {

    override fun onResponse(call: Call<MangaCommentPojo>, response: Response<MangaCommentPojo>) {
        // This runs before the null-body check so that the early return below cannot leave the
        // button disabled.
        activity.btnSend.isEnabled = true

        // Error statuses give a null body: the failure message is shown and the list stays.
        val pojo: MangaCommentPojo = response.body()
            ?: return Toast.makeText(activity, "Beklenmeyen bir hata meydana geldi.Y", Toast.LENGTH_SHORT).show()

        // A null message marks a successful list. Any other message is shown as an error, and the
        // current list and typed text are kept.
        when (pojo.message) {
            null -> {
                activity.txtCommentCount.text = pojo.yorumSayisi.toString()
                val list = pojo.yorumModel

                activity.commentButtonFrame.setOnClickListener(activity)

                val layoutManager = LinearLayoutManager(activity)
                layoutManager.orientation = LinearLayoutManager.VERTICAL

                // Each reply installs a new adapter, so the list is rebuilt in full rather than
                // updated in place.
                val adapter = CommentListAdapter(list, activity)
                activity.getCommentRecyclerView().adapter = adapter
                activity.getCommentRecyclerView().layoutManager = layoutManager

                activity.getEdtComment().setText("")
            }
            else -> {
                Toast.makeText(activity, pojo.message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onFailure(call: Call<MangaCommentPojo>, t: Throwable) {
        Toast.makeText(activity, "Beklenmeyen bir hata meydana geldi.Y", Toast.LENGTH_SHORT).show()
        activity.btnSend.isEnabled = true
    }

}
