package app.callbacks

import android.widget.Toast
import com.fenrero.Activity.AnimeWatchingActivity
import com.fenrero.Pojos.news.AnimeCommentPojo.AnimeCommentPojo
import androidx.recyclerview.widget.LinearLayoutManager
import adapters.CommentAdapter

class AnimeCommentCallback(
    private val activity: AnimeWatchingActivity
) : vc.d_2<AnimeCommentPojo> {

    override fun a(
        call: vc.b_2<AnimeCommentPojo>,
        response: vc.z_2<AnimeCommentPojo>
    ) {
        // A null message means success; otherwise the message is toasted and the list stays as it
        // was.
        if (response.b.message == null) {
            val comments = response.b.yorumModel
            // Only secondaryCommentAdapter is set here, while commentAdapter is cleared.
            activity.commentAdapter = null
            activity.commentButtonFrame.setOnClickListener(activity)
            activity.secondaryCommentAdapter = CommentAdapter(comments, activity)

            val layoutManager = LinearLayoutManager(activity)
            layoutManager.orientation = 1
            activity.commentList.adapter = activity.secondaryCommentAdapter
            activity.commentList.layoutManager = layoutManager
            // Input is cleared only on success, so a failed post keeps the typed text.
            activity.commentEditText.setText("")
        } else {
            Toast.makeText(activity, response.b.message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun b(call: vc.b_2<AnimeCommentPojo>, error: Throwable) {
        Toast.makeText(activity, error.localizedMessage, Toast.LENGTH_SHORT).show()
    }
}
