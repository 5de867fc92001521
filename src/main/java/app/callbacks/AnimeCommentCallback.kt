/*
 * Handles the reply to a comment request on the anime watching screen. On success it rebuilds the
 * screen's comment list from the returned comments and clears the input box; otherwise it toasts
 * the server's message or the call's error.
 */
package app.callbacks

import android.widget.Toast
import com.fenrero.Activity.AnimeWatchingActivity
import com.fenrero.Pojos.news.AnimeCommentPojo.AnimeCommentPojo
import androidx.recyclerview.widget.LinearLayoutManager
import adapters.CommentAdapter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class AnimeCommentCallback(
    private val activity: AnimeWatchingActivity
) : Callback<AnimeCommentPojo> {

    override fun onResponse(
        call: Call<AnimeCommentPojo>,
        response: Response<AnimeCommentPojo>
    ) {
        // A null message means success; otherwise the message is toasted and the list stays as it
        // was. An error status (no body) is reported as a failure.
        if ((response.body() ?: return onFailure(call, HttpException(response))).message == null) {
            val comments = response.body()!!.yorumModel
            // The primary adapter is dropped and the list gets a fresh secondary adapter over the
            // returned comments, replacing whatever list was shown before.
            activity.commentAdapter = null
            activity.commentButtonFrame.setOnClickListener(activity)
            activity.secondaryCommentAdapter = CommentAdapter(comments, activity)

            val layoutManager = LinearLayoutManager(activity)
            layoutManager.orientation = LinearLayoutManager.VERTICAL
            activity.commentList.adapter = activity.secondaryCommentAdapter
            activity.commentList.layoutManager = layoutManager
            // The input is cleared only on success, so the typed text survives when the server
            // rejects the comment.
            activity.commentEditText.setText("")
        } else {
            Toast.makeText(activity, response.body()!!.message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onFailure(call: Call<AnimeCommentPojo>, error: Throwable) {
        Toast.makeText(activity, error.localizedMessage, Toast.LENGTH_SHORT).show()
    }
}
