/*
 * Drives the manga reader activity over loopback HTTP against the stub server. It covers loading a
 * chapter's pages and moving to the next chapter, the VIP and badge gate on locked chapters, and
 * posting, replying to, toggling and deleting comments. Setup boots the harness, stores the stub
 * server's own address as the url preference and clears ImageHelper's base, so page images are
 * asked of that server. Each test logs in, opens a chapter with its chapterid and rozetState
 * extras, and waits with `await`, which fails with a named reason on timeout. Comment checks go
 * through `row`, which waits for a row's view holder, and `confirm`, which accepts the latest
 * alert dialog.
 */
package com.fenrero

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ApiClientFactory
import androidx.recyclerview.widget.RecyclerView
import api.ApiService
import app.adapter.CommentAdapter
import app.adapter.CommentListAdapter
import app.adapter.PageAdapter
import app.image.ImageHelper
import app.ui2.DeviceInfo
import com.fenrero.Activity.MangaReadingActivity
import com.fenrero.Pojos.Manga.new_.MangaChapterDetail.YanitModel
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The manga reader against the stub web API: pages, the VIP / badge gate of locked chapters, and the comment box. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MangaReaderTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Harness.boot()
        // The url preference holds the stub server's port, so image requests reach the same server
        // as the API.
        context.getSharedPreferences("url", Context.MODE_PRIVATE).edit().putString("url", "http://127.0.0.1:${Harness.server.port}/").commit()
        // Cleared so that no base set by an earlier test carries over.
        ImageHelper.baseUrl = null
    }

    private fun login(user: String, password: String) {
        Harness.login(user, password)
    }

    /**
     * Both extras are always passed; the default rozetState false means no badge is spent.
     */
    private fun open(chapterId: Int, rozetState: Boolean = false): MangaReadingActivity =
        Robolectric.buildActivity(MangaReadingActivity::class.java,
            Intent(context, MangaReadingActivity::class.java).putExtra("chapterid", chapterId).putExtra("rozetState", rozetState))
            .setup().visible().get()

    /** Runs the main looper (Retrofit answers over loopback HTTP) until [done] holds. */
    private fun await(what: String, done: () -> Boolean) = assertTrue("timed out waiting for $what", Harness.idleUntil(done = done))

    /**
     * Pages held by the reader's PageAdapter, or 0 while no such adapter is set, so a refused
     * chapter reads as 0.
     */
    private fun pages(a: MangaReadingActivity) = (a.mangaRecyclerView.adapter as? PageAdapter)?.items?.size ?: 0
    private fun toast() = ShadowToast.getTextOfLatestToast()
    /**
     * The comment count label as text, compared with strings such as "1".
     */
    private fun count(a: MangaReadingActivity) = a.txtCommentCount.text.toString()

    @Test
    fun aFreeChapterShowsItsPagesAndTheLastPageOpensTheNextChapter() {
        login("zeynep", "zeynep123")
        val a = open(1001)
        await("the pages") { pages(a) == 4 }
        // The first page's view holder is an ImageView, whose drawable stays null until the image
        // has loaded.
        val first = a.mangaRecyclerView.findViewHolderForAdapterPosition(0)!!.itemView as android.widget.ImageView
        await("the first page's image") { first.drawable != null }
        val title = a.findViewById<TextView>(R.id.ActMangaReading_txt_chapterName)
        assertTrue(title.text.contains("Gölge Kılıcı"))

        // Scrolling far past the end reaches the last page, where the chapter buttons appear.
        a.mangaRecyclerView.scrollBy(0, 100_000)
        await("the chapter buttons on the last page") { a.findViewById<View>(R.id.ActMangaReading_frm_buttons).visibility == View.VISIBLE }
        // The first chapter hides the previous button as INVISIBLE.
        assertEquals(View.INVISIBLE, a.findViewById<View>(R.id.ActMangaReading_img_previousChapter).visibility)
        a.findViewById<View>(R.id.ActMangaReading_img_nextChapter).performClick()
        // The next chapter's title replaces the current one in the same activity.
        await("the next chapter") { title.text.contains("Bölüm 2") }
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.ActMangaReading_img_previousChapter).visibility)
    }

    @Test
    fun aLockedChapterOpensOnlyForVipOrWithABadge() {
        // zeynep has neither VIP nor a badge
        login("zeynep", "zeynep123")
        // rozetState true asks to spend a badge, but without one the server refuses and no pages
        // load.
        var a = open(1003, rozetState = true)
        await("the refusal") { toast()?.contains("VIP veya Rozet") == true }
        assertEquals(0, pages(a))

        // mehmet has a badge, spent only when the chapter list says so
        Harness.server.store.user("mehmet")!!.rozet = 1
        login("mehmet", "mehmet123")
        // Without rozetState even a badge holder is refused; the toast count of 2 tells this
        // second refusal from the first.
        a = open(1003)
        await("the refusal") { toast()?.contains("VIP veya Rozet") == true && ShadowToast.shownToastCount() == 2 }
        a = open(1003, rozetState = true)
        // Spending the badge opens the five pages, while the VIP days stay 0, so access came from
        // the badge.
        await("the pages") { pages(a) == 5 }
        assertEquals(0, DeviceInfo(context).vipRemainingDays())

        login("ayse", "ayse1234")
        a = open(1012)
        await("the pages") { pages(a) == 3 }
    }

    @Test
    fun aCommentPostedRepliedToAndDeletedChangesTheListAndTheCount() { // J30-J33
        login("ayse", "ayse1234")
        val a = open(1002)
        val list = a.getCommentRecyclerView()
        // Position 0 is the translation group row, so one comment gives an item count of 2.
        await("the comments") { count(a) == "1" && list.adapter?.itemCount == 2 }
        // mehmet's comment is not ayse's to delete
        row(list, 1).findViewById<View>(R.id.customrec_commentList_rlvLayout).performLongClick()
        assertTrue(toast()!!.contains("kendi yorumunu"))

        a.getEdtComment().setText("Bu bölüm çok iyiydi")
        a.btnSend.performClick()
        // After the post the adapter is a CommentListAdapter, and both the count and the rows grow
        // by one.
        await("the posted comment") { count(a) == "2" && list.adapter is CommentListAdapter && list.adapter!!.itemCount == 3 }
        // The input is cleared after a successful post; the failure test checks that it keeps its
        // text.
        assertEquals("", a.getEdtComment().text.toString())

        // Reply to the new comment (the newest comes first, after the translation group row)
        val comment = (list.adapter as CommentListAdapter).items.mangaBolumYorumModel[0]
        assertEquals("Bu bölüm çok iyiydi", comment.yorum)
        // Reply marks its target: the mention label shows and replyCommentId holds the comment's
        // id.
        row(list, 1).findViewById<View>(R.id.customrec_commentList_txt_reply).performClick()
        assertEquals(View.VISIBLE, a.txtMentionName.visibility)
        assertEquals(comment.ChapterCommentID, a.replyCommentId)
        a.getEdtComment().setText("Katılıyorum")
        a.btnSend.performClick()
        // The reply nests under the comment instead of adding a row, yet the count still grows to
        // 3.
        await("the reply") { count(a) == "3" && (list.adapter as CommentListAdapter).items.mangaBolumYorumModel[0].yanitModel.size == 1 }
        assertEquals(View.GONE, a.txtMentionName.visibility)
        // Sending resets the reply state: the label is hidden and the id goes back to 0.
        assertEquals(0, a.replyCommentId)

        // J33: the comment's toggle shows its replies, then hides them
        val replies = row(list, 1).findViewById<View>(R.id.customrec_commentList_lnr)
        val toggle = row(list, 1).findViewById<android.widget.TextView>(R.id.customrec_commentList_txt_seeDetails)
        // The starting visibility is read, not assumed, so the check holds whichever way the row
        // starts.
        val shown = replies.visibility
        toggle.performClick()
        assertEquals(if (shown == View.VISIBLE) View.GONE else View.VISIBLE, replies.visibility)
        assertEquals(if (shown == View.VISIBLE) "Yanıtları Göster" else "Yanıtları Gizle", toggle.text.toString())
        toggle.performClick()
        assertEquals(shown, replies.visibility)
        // A rebind, as on scrolling back, shows the reply once
        val holder = list.findViewHolderForAdapterPosition(1)!!
        (list.adapter as CommentListAdapter).onBindViewHolder(holder, 1)
        assertEquals(1, holder.itemView.findViewById<android.view.ViewGroup>(R.id.customrec_commentList_lnr).childCount)

        // Delete the reply, then the comment
        val replyRow = row(list, 1).findViewById<android.view.ViewGroup>(R.id.customrec_commentList_lnr).getChildAt(0)
        replyRow.findViewById<View>(R.id.customrec_commentList_relative).performLongClick()
        confirm()
        // The count is checked right after the confirm, before the server's toast is awaited.
        assertEquals("2", count(a))
        await("the reply's deletion") { toast() == "Yorum silindi." }
        row(list, 1).findViewById<View>(R.id.customrec_commentList_rlvLayout).performLongClick()
        confirm()
        assertEquals("1", count(a))
        // Deleting the comment removes its row, leaving the group row and the other user's
        // comment.
        assertEquals(2, list.adapter!!.itemCount)
        // Three toasts in all: the earlier refusal, then the two deletions.
        await("the comment's deletion") { toast() == "Yorum silindi." && ShadowToast.shownToastCount() == 3 }
        // Only one comment for chapter 1002 remains in the stub store.
        assertEquals(1, Harness.server.store.db.comments.count { it.chapterId == 1002 })
    }

    @Test
    fun commentCallsRefusedByTheServerShowTheFailure() { // J30, J32
        login("mehmet", "mehmet123")
        val a = open(1002)
        val list = a.getCommentRecyclerView()
        await("the comments") { count(a) == "1" && list.adapter?.itemCount == 2 }
        // Error statuses begin after the comments loaded, so only the post and delete calls are
        // refused.
        Harness.withErrorStatus {
            a.getEdtComment().setText("Bu bölüm çok iyiydi")
            a.btnSend.performClick()
            await("the post's failure") { toast() == "Beklenmeyen bir hata meydana geldi.Y" }
            // A failed post keeps the typed text.
            assertEquals("Bu bölüm çok iyiydi", a.getEdtComment().text.toString())
            row(list, 1).findViewById<View>(R.id.customrec_commentList_rlvLayout).performLongClick()
            confirm()
            // The refused delete reports a different code suffix from the refused post.
            await("the deletion's failure") { toast() == "Beklenmeyen bir hata meydana geldi.S4" }
        }
    }

    @Test
    fun aCommentRowRebindsToItsCurrentReplies() {
        login("ayse", "ayse1234")
        val list = open(1001).getCommentRecyclerView()
        val replies = row(list, 1).findViewById<android.view.ViewGroup>(R.id.customrec_commentList_lnr)
        // Chapter 1001 starts with one comment whose row holds one reply.
        assertEquals(1, replies.childCount)
        val adapter = list.adapter as CommentAdapter
        val holder = list.findViewHolderForAdapterPosition(1)!!
        // The reply is deleted, then one comes without a role
        adapter.items.mangaBolumYorumModel[0].yanitModel.clear()
        adapter.onBindViewHolder(holder, 1)
        assertEquals(0, replies.childCount)
        // Gson leaves fields missing from the JSON at their defaults; the reply must still bind as
        // a row.
        adapter.items.mangaBolumYorumModel[0].yanitModel.add(Gson().fromJson(
            """{"ReplyUsername":"ayse","Username":"mehmet","Yorum":"Aynen","profilResmi":""}""", YanitModel::class.java))
        adapter.onBindViewHolder(holder, 1)
        assertEquals(1, replies.childCount)
    }

    /**
     * Waits because a row's view holder exists only after the adapter is set and a layout pass has
     * run.
     */
    private fun row(list: RecyclerView, position: Int): View {
        await("row $position") { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun confirm() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Idles the main looper so the confirm's handlers run before the caller checks.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
