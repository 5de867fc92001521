/*
 * Forwards a click on an anime watching row to its screen. The row's context must implement
 * IComment, which receives the comment's filmCommentID and row position.
 */
package adapters

import android.view.View
import com.fenrero.Interfaces.IComment
import com.fenrero.Pojos.news.AnimeWatchingPojo.AnimeBolumYorumModel

class AnimeWatchingClickListener(val holder: AnimeWatchingViewHolder, val comment: AnimeBolumYorumModel, val position: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        (holder.itemView.context as IComment).onCommentClick(comment.filmCommentID, position)

    }
}
