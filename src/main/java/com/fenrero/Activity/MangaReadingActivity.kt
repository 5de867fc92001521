/*
 * Loads one manga chapter at a time from the server and shows it together with its comments.
 * loadChapter disables the chapter arrows and asks for the chapter with the stored username and
 * token. On success, showChapter fills the page list, the arrows and the comment sheet; an arrow
 * tap runs the same path with the neighbouring id. sendComment posts comments, onReply arms a
 * reply, and long presses lead through confirmDelete to deleteComment and clearSelection, which
 * rebuild the comment adapter. readPref writes each name it reads into the shared PrefKeys object.
 */
package com.fenrero.Activity

import ads.core.PrefKeys
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ApiClientFactory
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.ApiService
import app.adapter.CommentAdapter
import app.adapter.CommentListAdapter
import app.adapter.PageAdapter
import app.callbacks.CommentDeleteCallback
import app.callbacks.CommentsCallback
import app.callbacks.ReplyCancelListener
import app.callbacks.setupPages
import app.image.ImageHelper
import app.listeners.PageListener
import app.listeners.ReaderCallback
import com.fenrero.CustomView.CustomRecyclerView
import com.fenrero.Interfaces.IComment
import com.fenrero.Pojos.Manga.new_.MangaChapterDetail.MangaChapterDetail
import com.fenrero.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The manga chapter reader: the chapter's pages in a zoomable list, the previous / next chapter
 * buttons on the last page, and the chapter's comments in a bottom sheet (post, reply, select and
 * delete).
 */
class MangaReadingActivity : AppCompatActivity(), PageListener, ReaderCallback, IComment, View.OnClickListener {

    /**
     * Set in onCreate; reading any lateinit view before then throws.
     */
    lateinit var btnSend: Button
    lateinit var txtCommentCount: TextView
    lateinit var commentButtonFrame: FrameLayout
    lateinit var btnCancelReply: TextView
    lateinit var txtMentionName: TextView
    lateinit var mangaRecyclerView: CustomRecyclerView
    lateinit var pageAdapter: PageAdapter
    /**
     * Refers to this activity itself from construction on.
     */
    var pageListener: PageListener? = this
    /**
     * Reply state set by onReply. A replyCommentId of 0 makes sendComment post a plain comment.
     */
    var replyTagName: String = ""
    var replyCommentId: Int = 0
    private lateinit var commentList: RecyclerView
    private lateinit var commentEditText: EditText
    private lateinit var buttonsFrame: LinearLayout
    private lateinit var peekHeightView: LinearLayout
    private lateinit var nextChapterImage: ImageView
    private lateinit var previousChapterImage: ImageView
    private lateinit var chapterNameText: TextView
    /**
     * Null until onCreate sets it; onPageClick returns early in that case.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>? = null
    /**
     * Ids of the shown chapter and its neighbours; 0 means there is no neighbour and hides that
     * arrow.
     */
    private var currentChapterId = 0
    private var nextChapterId = 0
    private var previousChapterId = 0

    /**
     * Accessors for the private comment list and comment input.
     */
    fun getCommentRecyclerView(): RecyclerView = commentList

    fun getEdtComment(): EditText = commentEditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Screenshots are blocked for everyone except the staff accounts
        if (readPref("Pref_Username").lowercase() !in listOf("admin", "staff_one", "staff_two")) {
            // The username check lowercases the stored name first, so the comparison ignores case.
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        }
        setContentView(R.layout.activity_manga_reading)
        mangaRecyclerView = findViewById(R.id.ActMangaReading_rec_pages)
        buttonsFrame = findViewById(R.id.ActMangaReading_frm_buttons)
        previousChapterImage = findViewById(R.id.ActMangaReading_img_previousChapter)
        nextChapterImage = findViewById(R.id.ActMangaReading_img_nextChapter)
        chapterNameText = findViewById(R.id.ActMangaReading_txt_chapterName)
        peekHeightView = findViewById(R.id.peekHeight)
        commentButtonFrame = findViewById(R.id.ActMangaReading_frm_comments)
        txtCommentCount = findViewById(R.id.ActMangaReading_txt_commentCount)
        commentList = findViewById(R.id.ActMangaReading_rec_commentList)
        txtMentionName = findViewById(R.id.ActMangaReading_txt_mentionName)
        btnCancelReply = findViewById(R.id.ActMangaReading_txt_cancelReply)
        commentEditText = findViewById(R.id.ActMangaReading_edt_Comment)
        btnSend = findViewById(R.id.ActMangaReading_btn_sendMessage)
        // BottomSheetBehavior.from throws unless the view sits in a CoordinatorLayout with a
        // bottom sheet behavior attached.
        bottomSheetBehavior = BottomSheetBehavior.from(findViewById<FrameLayout>(R.id.bottomsheet_lnr))
        btnSend.setOnClickListener(this)
        // Cancelling a reply is handled by ReplyCancelListener, which is given this activity.
        btnCancelReply.setOnClickListener(ReplyCancelListener(this))
        previousChapterImage.setOnClickListener(this)
        nextChapterImage.setOnClickListener(this)
        // A missing extra gives chapter id 0.
        currentChapterId = intent.getIntExtra("chapterid", 0)
        // The review account gets no chapter content
        if (readPref("Pref_Username") != "googlehesabi") {
            // The rozetState from the opening intent applies only to this first load; the arrows
            // always pass false.
            loadChapter(currentChapterId, intent.getBooleanExtra("rozetState", false))
        } else {
            Toast.makeText(this, "Lütfen daha sonra tekrar deneyin", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Each read also stores the name as PrefKeys' prefName and prefKey, so those fields hold the
     * last name read. The file and the key share the name, and a missing value reads as the empty
     * string.
     */
    private fun readPref(name: String): String {
        PrefKeys.prefName = name
        PrefKeys.prefKey = name
        return getSharedPreferences(name, Context.MODE_PRIVATE).getString(PrefKeys.prefKey, "").toString()
    }

    /** Loads a chapter; [rozetState] tells the server to spend a badge when the chapter is locked. */
    fun loadChapter(chapterId: Int, rozetState: Boolean) {
        // The arrows stay off while a request runs, so a second tap cannot start a parallel load.
        // Both callbacks turn them back on.
        nextChapterImage.isEnabled = false
        previousChapterImage.isEnabled = false
        val service = ApiClientFactory.create().createService()
        service.getMangaChapter("YOUR_API_ID", "YOUR_API_KEY", chapterId, readPref("Pref_Username"), rozetState, readPref("Pref_Token"))
            .enqueue(object : Callback<MangaChapterDetail> {
                override fun onResponse(call: Call<MangaChapterDetail>, response: Response<MangaChapterDetail>) {
                    nextChapterImage.isEnabled = true
                    previousChapterImage.isEnabled = true
                    val detail = response.body()
                    // The error is HataMesajı when the body has one, or a fixed message when the
                    // body is null. A body without HataMesajı yields null, and the chapter is
                    // shown.
                    val hata = detail?.HataMesajı ?: if (detail == null) "Beklenmeyen bir hata meydana geldi." else null
                    if (hata != null) {
                        // The session was opened on another device: drop the stored login
                        if (hata.contains("bir başka cihazdan")) {
                            resetPrefs(this@MangaReadingActivity)
                        }
                        Toast.makeText(this@MangaReadingActivity, hata, Toast.LENGTH_SHORT).show()
                        // Returning here keeps the current chapter and its neighbour ids
                        // unchanged.
                        return
                    }
                    // detail is non-null here, because a null body always produced an error above.
                    showChapter(chapterId, detail!!)
                }

                override fun onFailure(call: Call<MangaChapterDetail>, t: Throwable) {
                    Toast.makeText(this@MangaReadingActivity, t.localizedMessage, Toast.LENGTH_SHORT).show()
                    nextChapterImage.isEnabled = true
                    previousChapterImage.isEnabled = true
                }
            })
    }

    private fun showChapter(chapterId: Int, detail: MangaChapterDetail) {
        // The current id changes only on success, so after a failed arrow tap comments still go to
        // the chapter on screen.
        currentChapterId = chapterId
        // The badge count the server left is what the chapter list's badge gate reads
        getSharedPreferences("Pref_Rozet", Context.MODE_PRIVATE).edit().putInt("Pref_Rozet", detail.Rozet).apply()
        detail.RozetMessage?.let { Toast.makeText(this, it, Toast.LENGTH_SHORT).show() }
        // A missing page list counts as empty: the title becomes blank and no images load.
        val pages = detail.InformationModel.orEmpty()
        // The title joins the first page's names; for example, product "One" and chapter "5" give
        // "One - 5".
        chapterNameText.text = pages.firstOrNull()?.let { it.productName + " - " + it.chapterName } ?: ""
        val imageList = ArrayList<Any>()
        for (page in pages) {
            // A decrypted PictureEncrypted is used when present, otherwise the plain Picture;
            // either is appended to the base URL.
            val path = page.PictureEncrypted?.let { ImageHelper.ImageLoader.decrypt(it) } ?: page.Picture
            imageList.add(ImageHelper.ImageLoader.getBaseUrl(this) + path)
        }
        // The pages are handed over on the main dispatcher in a fresh scope that is not tied to
        // the activity's lifecycle.
        CoroutineScope(Dispatchers.Main).launch { setupPages(this@MangaReadingActivity, imageList) }
        // Only the first entry of digerBolumler is read: Geri gives the previous id and ileri the
        // next, with 0 when absent.
        val other = detail.digerBolumler?.firstOrNull()
        previousChapterId = other?.Geri ?: 0
        nextChapterId = other?.ileri ?: 0
        // INVISIBLE rather than GONE keeps each arrow's space in the layout.
        previousChapterImage.visibility = if (previousChapterId == 0) View.INVISIBLE else View.VISIBLE
        nextChapterImage.visibility = if (nextChapterId == 0) View.INVISIBLE else View.VISIBLE
        // The comment bar opens the sheet only once a chapter has loaded.
        commentButtonFrame.setOnClickListener(this)
        commentList.layoutManager = LinearLayoutManager(this)
        commentList.adapter = CommentAdapter(detail.yorumModel, this)
        // Shows the server's total; clearSelection later recounts the total from the list.
        txtCommentCount.text = detail.totalComment.toString()
    }

    override fun showButtons() {
        // Drops a fade-out still under way, whose end would hide the frame again
        buttonsFrame.animate().cancel()
        // The frame is made visible before fading in, since raising alpha alone does not show a
        // GONE view.
        buttonsFrame.visibility = View.VISIBLE
        buttonsFrame.animate().alpha(1f).setDuration(500)
    }

    override fun hideButtons() {
        // Fades over 500 ms and only then removes the frame from the layout.
        buttonsFrame.animate().alpha(0f).setDuration(500)
            .withEndAction { buttonsFrame.visibility = View.GONE }
    }

    override fun onPageClick() {
        val behavior = bottomSheetBehavior ?: return
        // Each page tap toggles the peek height between 0 and peekHeightView's height; for
        // example, a 120 px view gives 120, then 0.
        behavior.setPeekHeight(if (behavior.peekHeight == 0) peekHeightView.height else 0)
    }

    override fun onBackPressed() {
        // Back first collapses an expanded sheet; only the next press leaves the screen.
        if (bottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior!!.setState(BottomSheetBehavior.STATE_COLLAPSED)
        } else {
            super.onBackPressed()
        }
    }

    override fun onClick(v: View?) {
        // v is taken as non-null, and taps on ids not listed here do nothing.
        when (v!!.id) {
            R.id.ActMangaReading_frm_comments -> bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
            R.id.ActMangaReading_img_previousChapter -> loadChapter(previousChapterId, false)
            R.id.ActMangaReading_img_nextChapter -> loadChapter(nextChapterId, false)
            R.id.ActMangaReading_btn_sendMessage -> sendComment()
        }
    }

    /** Posts the comment, or the reply to [replyCommentId]; CommentsCallback shows the new list. */
    private fun sendComment() {
        val text = commentEditText.text.toString()
        // A disabled button means an earlier send is under way, so taps are dropped, as is blank
        // text.
        if (!btnSend.isEnabled || text.isBlank()) return
        btnSend.isEnabled = false
        val service = ApiClientFactory.create().createService()
        val username = readPref("Pref_Username")
        // A replyCommentId of 0 posts a new comment; any other value posts a reply under that
        // comment.
        val call = if (replyCommentId != 0)
            service.replyMangaComment("YOUR_API_ID", "YOUR_API_KEY", username, currentChapterId, replyCommentId, text)
        else
            service.postMangaComment("YOUR_API_ID", "YOUR_API_KEY", username, currentChapterId, text)
        call.enqueue(CommentsCallback(this))
        // After a reply is sent, the reply state is cleared through the cancel button's listener,
        // so the next message is a plain comment.
        if (replyCommentId != 0) ReplyCancelListener(this).onClick(btnCancelReply)
    }

    /**
     * Only arms the reply; nothing is sent until the send button is pressed.
     */
    override fun onReply(commentId: Int, username: String) {
        replyCommentId = commentId
        replyTagName = username
        txtMentionName.text = "@$username"
        txtMentionName.visibility = View.VISIBLE
        btnCancelReply.visibility = View.VISIBLE
        commentEditText.requestFocus()
    }

    /**
     * Long presses on comments and on replies both lead to confirmDelete.
     */
    override fun onCommentLongClick(commentId: String, canManage: Boolean, layout: RelativeLayout?) {
        confirmDelete(commentId, canManage, layout)
    }

    override fun onReplyLongClick(commentId: String, canManage: Boolean, layout: RelativeLayout?) {
        confirmDelete(commentId, canManage, layout)
    }

    /** The long-pressed comment is selected (its listener toggled it); only a manageable one may be deleted. */
    private fun confirmDelete(commentId: String, canManage: Boolean, layout: RelativeLayout?) {
        // Someone else's comment is unselected at once and a notice is shown instead of the
        // dialog.
        if (!canManage) {
            clearSelection(false)
            Toast.makeText(this, "Yalnızca kendi yorumunu silebilirsin.", Toast.LENGTH_SHORT).show()
            return
        }
        // Tints the row while the dialog is open. Every outcome then rebuilds the adapter, which
        // drops the tint.
        layout?.setBackgroundColor(Color.BLUE)
        AlertDialog.Builder(this)
            .setMessage("Yorum silinsin mi?")
            .setPositiveButton("Sil") { _, _ -> deleteComment(commentId.toInt()) }
            .setNegativeButton("Vazgeç") { _, _ -> clearSelection(false) }
            .setOnCancelListener { clearSelection(false) }
            .show()
    }

    private fun deleteComment(commentId: Int) {
        // The selected rows leave the list before the server answers; CommentDeleteCallback
        // receives that answer.
        clearSelection(true)
        ApiClientFactory.create().createService()
            .deleteMangaComment("YOUR_API_ID", "YOUR_API_KEY", commentId, readPref("Pref_Username"))
            .enqueue(CommentDeleteCallback(this))
    }

    /**
     * Unselects, or with [isForDeletion] removes, the selected comments and replies, and recounts them.
     * The list gets a new adapter, which binds every row afresh.
     */
    private fun clearSelection(isForDeletion: Boolean) {
        // The list may hold either adapter type; for any other adapter this does nothing.
        when (val adapter = commentList.adapter) {
            is CommentAdapter -> {
                adapter.clearSelection(isForDeletion)
                commentList.adapter = CommentAdapter(adapter.items, this)
                // Counts each comment plus its replies; for example, 2 comments with 3 and 0
                // replies give 5.
                txtCommentCount.text = adapter.items.mangaBolumYorumModel.sumOf { 1 + it.yanitModel.size }.toString()
            }
            is CommentListAdapter -> {
                val comments = adapter.items.mangaBolumYorumModel
                // Selected comments are removed together with all their replies, and then selected
                // replies are removed from the comments that remain.
                if (isForDeletion) comments.removeAll { it.isSelected }
                for (comment in comments) {
                    if (isForDeletion) comment.yanitModel.removeAll { it.isSelected }
                    comment.isSelected = false
                    comment.yanitModel.forEach { it.isSelected = false }
                }
                commentList.adapter = CommentListAdapter(adapter.items, this)
                txtCommentCount.text = comments.sumOf { 1 + it.yanitModel.size }.toString()
            }
        }
    }

    /**
     * Comment taps and cause choices trigger nothing on this screen.
     */
    override fun onCommentClick(commentId: Int, position: Int) {
    }

    override fun onCauseSelected(cause: String) {
    }
}
