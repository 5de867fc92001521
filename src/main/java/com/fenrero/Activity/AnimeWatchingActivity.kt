/*
 * Shows one anime episode and the comments under it. onCreate binds the views, may set a secure
 * window flag based on the stored username, and then calls loadChapter with the "chapterid" intent
 * extra. loadChapter fetches the episode asynchronously, and its callback fills the titles, the
 * comment list, the previous and next arrows, and a spinner of video sources. Choosing a source
 * loads an iframe page into the WebView. The previous and next ids kept from each response feed
 * later onClick calls back into loadChapter. Every preference read first writes its name into
 * PrefKeys.prefName and PrefKeys.prefKey, and the read then uses that as the key.
 */
package com.fenrero.Activity

import adapters.CommentAdapter
import adapters.CommentListAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ApiClientFactory
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.VideoSourceAdapter
import app.callbacks.AnimeCommentCallback
import app.callbacks.NoOpClickListener
import app.callbacks.SendCooldownTimer
import app.image.ImageHelper
import app.ui2.VideoChromeClient
import ads.core.PrefKeys
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.fenrero.Pojos.news.AnimeWatchingPojo.AnimeWatchingPojo
import com.fenrero.Pojos.news.AnimeWatchingPojo.ButonModel
import com.fenrero.Pojos.news.CommentDeletePojo.DeleteAnimeCommentPojo
import com.fenrero.R
import ma.CauseReceiver
import ma.PageListener
import ma.ReaderCallback
import api.ApiService
import retrofit2.Call as ApiCall
import retrofit2.Callback as ApiCallback
import retrofit2.Response as ApiResponse

class AnimeWatchingActivity : AppCompatActivity(), PageListener, View.OnClickListener, CauseReceiver, ReaderCallback{

    /**
     * Gets its click listener only inside a successful load, so taps on it before then do nothing.
     */
    lateinit var commentButtonFrame: FrameLayout
    lateinit var commentList: RecyclerView
    lateinit var nextChapterImage: ImageView
    lateinit var previousChapterImage: ImageView
    lateinit var commentEditText: EditText
    lateinit var peekHeightView: LinearLayout
    lateinit var buttonsFrame: LinearLayout
    lateinit var sendButton: Button
    lateinit var likeImage: ImageView
    /**
     * Stays 0 until the first load; a 0 from a response hides the next arrow, and
     * previousChapterId works the same way for the other arrow.
     */
    var nextChapterId: Int = 0
    var previousChapterId: Int = 0
    lateinit var bottomSheetContainer: FrameLayout
    lateinit var chapterNumberText: TextView
    lateinit var chapterNameText: TextView
    lateinit var productNameText: TextView
    lateinit var videoPlayerSpinner: Spinner
    lateinit var playerWebView: WebView
    lateinit var downloadImage: ImageView
    /**
     * Set to null on every successful load; onCommentClick uses it only while commentAdapter is
     * null.
     */
    var secondaryCommentAdapter: CommentAdapter? = null
    var commentAdapter: CommentListAdapter? = null
    /**
     * Null until the first successful response, which is why onPageClick, onBackPressed and the
     * comment-frame click check it before use.
     */
    var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>? = null
    /**
     * The episode last requested, and comments are posted against it. The arrow clicks overwrite
     * it before fetching, so after a failed fetch it already holds the new id.
     */
    var currentChapterId: Int = 0

    init {
        arrayListOf<ButonModel>()
    }

    /**
     * Fades in over 500 ms from whatever alpha the frame has now; visibility is set first because
     * a GONE view shows no fade.
     */
    override fun showButtons() {
        // Drops a fade-out still under way, whose end would hide the frame again
        buttonsFrame.animate().cancel()
        buttonsFrame.visibility = View.VISIBLE
        buttonsFrame.animate().alpha(1f).setDuration(500)
    }

    /**
     * Sets GONE only when the 500 ms fade ends, so the frame stays laid out while it fades.
     */
    override fun hideButtons() {
        buttonsFrame.animate().alpha(0f).setDuration(500)
            .withEndAction { buttonsFrame.visibility = View.GONE }
    }

    /**
     * Toggles the peek between hidden and the current height of peekHeightView. If that view
     * measures 120 px, a peek of 0 becomes 120 and the next tap sets it back to 0. Nothing happens
     * before the first load.
     */
    override fun onPageClick() {
        if (bottomSheetBehavior != null) {
            var peekHeight = bottomSheetBehavior!!.peekHeight
            if (peekHeight == 0) {
                bottomSheetBehavior?.setPeekHeight(peekHeightView.height)
            } else {
                bottomSheetBehavior?.setPeekHeight(0)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val prefName = "Pref_Username"
        PrefKeys.prefName = prefName
        PrefKeys.prefKey = prefName
        getSharedPreferences(prefName, Context.MODE_PRIVATE).getString(PrefKeys.prefKey, "")
        // Screenshots are blocked for everyone except the staff accounts
        if (getSharedPreferences(prefName, Context.MODE_PRIVATE).getString(PrefKeys.prefKey,  "")
                .toString().lowercase() != "admin"
            && getSharedPreferences(prefName, Context.MODE_PRIVATE).getString(PrefKeys.prefKey,  "")
                .toString().lowercase() != "staff_one"
            && getSharedPreferences(prefName, Context.MODE_PRIVATE).getString(PrefKeys.prefKey,  "")
                .toString().lowercase() != "staff_two"
        ) {
            // The username comparisons are lowercased, so any capitalisation of the listed names
            // skips the flag. A missing name reads as "" and gets the flag.
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )

        }
        // All findViewById calls below need this layout to be set first.
        setContentView(R.layout.activity_anime_watching)
        commentButtonFrame = findViewById(R.id.ActMangaReading_frm_comments)
        commentList = findViewById(R.id.ActMangaReading_rec_commentList)
        findViewById<TextView>(R.id.ActMangaReading_txt_commentCount)
        nextChapterImage = findViewById(R.id.ActMangaReading_img_nextChapter)
        peekHeightView = findViewById(R.id.peekHeight)
        previousChapterImage = findViewById(R.id.ActMangaReading_img_previousChapter)
        chapterNumberText = findViewById(R.id.ActMangaReading_txt_chapterNumber)
        chapterNameText = findViewById(R.id.ActAnimeWatching_txt_chapterName)
        productNameText = findViewById(R.id.ActAnimeWatching_txt_productName)
        downloadImage = findViewById(R.id.ActMangaReading_img_download)
        videoPlayerSpinner = findViewById(R.id.ActAnimeWatching_spinner)
        findViewById<ImageView>(R.id.ActAnimeWatching_img_productPicture)
        bottomSheetContainer = findViewById(R.id.bottomsheet_lnr)
        likeImage = findViewById(R.id.ActMangaReading_img_like)
        playerWebView = findViewById(R.id.ActAnimeWatching_webView)
        commentEditText = findViewById(R.id.ActMangaReading_edt_Comment)
        buttonsFrame = findViewById(R.id.ActAnimeWatching_frm_buttons)
        sendButton = findViewById(R.id.ActMangaReading_btn_sendMessage)
        // Only the send button and like icon listen from creation. The arrows, download icon and
        // comment frame get their listeners in the load callback.
        sendButton.setOnClickListener(this)
        likeImage.setOnClickListener(this)
        // Nothing in this class makes the download icon visible again. It does get a click
        // listener after each load, but onClick has no branch for its id.
        downloadImage.visibility = View.INVISIBLE
        PrefKeys.prefName = "Pref_VIP"
        PrefKeys.prefKey = "Pref_VIP"
        getSharedPreferences("Pref_VIP", Context.MODE_PRIVATE).getBoolean(PrefKeys.prefKey, false)
        // A missing extra gives 0, which is still passed to loadChapter.
        currentChapterId = intent.getIntExtra("chapterid", 0)

        val prefNameSec = "Pref_Username"
        PrefKeys.prefName = prefNameSec
        PrefKeys.prefKey = prefNameSec
        // The review account gets no chapter content
        if (getSharedPreferences(prefNameSec, Context.MODE_PRIVATE).getString(PrefKeys.prefKey, "").toString() != "googlehesabi") {
            loadChapter(currentChapterId)
        } else {
            Toast.makeText(this, "Lütfen daha sonra tekrar deneyin", Toast.LENGTH_SHORT).show()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
    }


    override fun onPause() {
        super.onPause()
    }


    override fun onResume() {
        super.onResume()

    }

    /**
     * Back first collapses an expanded sheet. It leaves the activity only when the sheet is in any
     * other state or no load has succeeded yet.
     */
    override fun onBackPressed() {
        if (bottomSheetBehavior != null) {
            if (bottomSheetBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior!!.setState(BottomSheetBehavior.STATE_COLLAPSED)
            } else {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    /**
     * One handler for every registered view, dispatched by view id; v must not be null because of
     * the !!.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.ActMangaReading_frm_comments -> {
                if (bottomSheetBehavior != null) {
                    bottomSheetBehavior!!.setState(BottomSheetBehavior.STATE_EXPANDED)
                }
            }
            R.id.ActMangaReading_img_previousChapter -> {
                // The id comes from the last successful response; an arrow whose id was 0 is
                // invisible and so normally can't be tapped.
                currentChapterId = previousChapterId
                loadChapter(currentChapterId)
            }
            R.id.ActMangaReading_img_nextChapter -> {
                currentChapterId = nextChapterId
                loadChapter(currentChapterId)
            }
            R.id.ActMangaReading_btn_sendMessage -> {
                // Only empty text is skipped, so text of spaces alone is still sent.
                if (sendButton.isEnabled == true && !commentEditText.text.toString().equals("")) {
                    if (!sendButton.isEnabled) {
                        Toast.makeText(this, "Biraz Bekleyin!", Toast.LENGTH_SHORT).show()
                        return
                    }
                    // Disabling the button before the request is queued makes a second tap fail
                    // the isEnabled check above.
                    sendButton.isEnabled = false
                    SendCooldownTimer(this).start()
                    val service = ApiClientFactory.create().createService()
                    val prefName = "Pref_Username"
                    PrefKeys.prefName = prefName
                    PrefKeys.prefKey = prefName
                    val currentUsername =
                        getSharedPreferences(prefName, Context.MODE_PRIVATE).getString(PrefKeys.prefKey, "").toString()

                    // The username falls back to "" when none is stored, and the text is read
                    // again here rather than taken from the check above.
                    service.postAnimeComment(
                        "YOUR_API_ID",
                        "YOUR_API_KEY",
                        currentUsername,
                        currentChapterId,
                        commentEditText.text.toString()
                    ).enqueue(AnimeCommentCallback(this))

                }

            }
            R.id.ActMangaReading_img_like -> {
                Toast.makeText(this, "Yakında!", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Disables both arrows while the request is out so they can't start a second load, and both
     * callbacks enable them again. The try covers only building and queueing the call, not the
     * code inside the callbacks.
     */
    fun loadChapter(chapterId: Int) {
        try {
            nextChapterImage.isEnabled = false
            previousChapterImage.isEnabled = false
            val service = ApiClientFactory.create().createService()
            val prefName = "Pref_Username"
            PrefKeys.prefName = prefName
            PrefKeys.prefKey = prefName
            val currentUsername =
                getSharedPreferences(prefName, Context.MODE_PRIVATE).getString(PrefKeys.prefKey, "").toString()
            val prefTokenName = "Pref_Token"
            PrefKeys.prefKey = prefTokenName
            PrefKeys.prefName = prefTokenName
            val currentToken =
                getSharedPreferences(prefTokenName, Context.MODE_PRIVATE).getString(PrefKeys.prefKey, "")
                    .toString()
            service.fetchChapter(
                "YOUR_API_ID", "YOUR_API_KEY",
                chapterId,
                currentUsername,
                false,
                currentToken
            ).enqueue(object : ApiCallback<AnimeWatchingPojo> {
                @SuppressLint("ResourceType")
                override fun onResponse(
                    call: ApiCall<AnimeWatchingPojo>,
                    response: ApiResponse<AnimeWatchingPojo>
                ) {
                    // The arrows come back before any checks, so an empty body or an error message
                    // still lets the user move or retry.
                    nextChapterImage.isEnabled = true
                    previousChapterImage.isEnabled = true
                    // An error status has no body: the episode stays unloaded and the user is told
                    if (response.body() == null) return Toast.makeText(this@AnimeWatchingActivity, "Bir Sorun Oluştu.", Toast.LENGTH_SHORT).show()
                    val hata = response.body()!!.hataMesajı
                    if (hata != null) {
                        // The session was opened on another device: drop the stored login
                        if (hata.contains("bir başka cihazdan")) {
                            resetPrefs(this@AnimeWatchingActivity)
                        }
                        Toast.makeText(
                            this@AnimeWatchingActivity,
                            hata,
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    }
                    // On every successful load, the behavior and the arrow and download listeners
                    // are set again, replacing the earlier ones. The peek height is taken from
                    // peekHeightView's current measured height.
                    bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetContainer)
                    downloadImage.setOnClickListener(this@AnimeWatchingActivity)
                    previousChapterImage.setOnClickListener(this@AnimeWatchingActivity)
                    nextChapterImage.setOnClickListener(this@AnimeWatchingActivity)
                    bottomSheetBehavior?.setPeekHeight(peekHeightView.height)

                    val butonModel = response.body()!!.butonModel
                    val videoList = response.body()!!.videoModel
                    val productModel = response.body()!!.productModel
                    val baseUrl = ImageHelper.baseUrl
                    val baseProductID = ImageHelper.ImageLoader.getBaseUrl(this@AnimeWatchingActivity)
                    val chapterID = butonModel.filmChapterID
                    val chapterName = butonModel.filmLink
                    val chapterNumber = butonModel.chapterLink
                    var kapakResmi = response.body()!!.productModel.kapakResmi
                    val videoModelHolder = response.body()!!.videoModel

                    // Drops the ".0" of a whole number, so 12.0 shows as "12" while 12.5 stays
                    // "12.5".
                    chapterNumberText.text = butonModel.bolumNo.toString().replace(".0", "")
                    secondaryCommentAdapter = null
                    commentButtonFrame.setOnClickListener(this@AnimeWatchingActivity)

                    // A new adapter is built from yorumModel on every load, so the list shows only
                    // this episode's comments.
                    commentAdapter =
                        CommentListAdapter(response.body()!!.yorumModel, this@AnimeWatchingActivity)
                    val commentLayoutManager = LinearLayoutManager(this@AnimeWatchingActivity)
                    commentLayoutManager.orientation = LinearLayoutManager.VERTICAL
                    commentList.adapter = commentAdapter
                    commentList.layoutManager = commentLayoutManager
                    // INVISIBLE rather than GONE keeps each hidden arrow's space, so the other
                    // controls don't shift between episodes.
                    nextChapterId = butonModel.ileri
                    previousChapterId = butonModel.geri
                    if(previousChapterId==0){
                        previousChapterImage.visibility=View.INVISIBLE
                    }
                    else
                    {
                        previousChapterImage.visibility=View.VISIBLE

                    }
                    if(nextChapterId==0){
                        nextChapterImage.visibility=View.INVISIBLE
                    }
                    else {
                        nextChapterImage.visibility = View.VISIBLE

                    }
                    var tv = findViewById<TextView>(R.id.ActAnimeWatching_txt_link)
                    tv.setOnClickListener(NoOpClickListener())
                    // The link text and the player swap places: the text shows only when the
                    // response lists no video sources.
                    if (videoList.size > 0) {
                        playerWebView.visibility = View.VISIBLE
                        tv.visibility=View.GONE
                        val videoAdapter = VideoSourceAdapter(this@AnimeWatchingActivity, videoList)
                        val path =
                            this@AnimeWatchingActivity.getString(R.string.path_animeprofilepicture) + kapakResmi
                        // The Spinner reports its initial selection to the listener below, so the
                        // first source loads without a tap.
                        videoPlayerSpinner.adapter = videoAdapter
                        videoPlayerSpinner.onItemSelectedListener =
                            object : AdapterView.OnItemSelectedListener {
                                override fun onItemSelected(
                                    parent: AdapterView<*>?,
                                    view: View?,
                                    position: Int,
                                    id: Long
                                ) {
                                    val source = videoModelHolder[position].kaynak_URL
                                    // Escaping keeps a quote in the URL from ending the
                                    // single-quoted src attribute, so "a'b" is written as
                                    // "a&apos;b".
                                    val frameSource = escapeAttribute(if (!source.contains("http")) "https:${source}" else source)
                                    val html =
                                        "<html><body style='margin:0;padding:0; width=100% background-color:red;'><iframe src='${frameSource}'  frameborder='-2' width='100%' scrolling='no' webkitallowfullscreen=\"true\" mozallowfullscreen=\"true\" gyroscope; picture-in-picture allowFullScreen=\"true\"></iframe></body></html>"
                                    // Only the VideoChromeClient set below stays in effect,
                                    // because it replaces this one.
                                    playerWebView.webChromeClient = WebChromeClient()
                                    // Links inside the player must not navigate away
                                    playerWebView.webViewClient = object : WebViewClient() {
                                        override fun shouldOverrideUrlLoading(
                                            view: WebView?,
                                            url: String?
                                        ): Boolean {
                                            return true
                                        }
                                    }
                                    playerWebView.webChromeClient = VideoChromeClient(this@AnimeWatchingActivity)
                                    playerWebView.settings.setJavaScriptEnabled(true)
                                    playerWebView.settings.setLoadWithOverviewMode(true)
                                    // Each selection rebuilds the whole page, so switching sources
                                    // starts a new iframe rather than changing the old one.
                                    playerWebView.loadData(html, "text/html", null)

                                }

                                override fun onNothingSelected(parent: AdapterView<*>?) {

                                }
                            }
                    } else {
                        playerWebView.visibility = View.GONE
                        tv.visibility=View.VISIBLE

                    }
                    productNameText.text = productModel.productName
                    chapterNameText.text = butonModel.chapterName

                }

                // Runs on network or parsing failure: shows the exception message and enables the
                // arrows again, while the views keep the previous episode's content.
                override fun onFailure(call: ApiCall<AnimeWatchingPojo>, t: Throwable) {
                    Toast.makeText(
                        this@AnimeWatchingActivity,
                        t.localizedMessage ,
                        Toast.LENGTH_SHORT
                    ).show()
                    nextChapterImage.isEnabled = true
                    previousChapterImage.isEnabled = true
                }

            })
        } catch (ex: Exception) {
            // Reached only when building or queueing the request throws. Failures inside the
            // callbacks are not caught here.
            Toast.makeText(this,"Bir Sorun Oluştu. "+"\n"+ex.localizedMessage,Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * These interface callbacks are empty, so long clicks and replies have no effect on this
     * screen.
     */
    override fun onCommentLongClick(commentId: String, canManage: Boolean, layout: RelativeLayout?) {

    }

    override fun onReplyLongClick(commentId: String, canManage: Boolean, layout: RelativeLayout?) {

    }

    /**
     * Removes the row locally before the delete request is sent. A failed delete only shows a
     * toast, and the row stays gone until the next load. Position must index the adapter's
     * animeBolumYorumModel list, and commentAdapter wins whenever it is set.
     */
    override fun onCommentClick(commentId: Int, position: Int) {
        if(commentAdapter==null){
            secondaryCommentAdapter!!.comment.animeBolumYorumModel.removeAt(position)
            secondaryCommentAdapter!!.notifyDataSetChanged()
        } else {
            commentAdapter!!.comment.animeBolumYorumModel.removeAt(position)
            commentAdapter!!.notifyDataSetChanged()
        }
        ApiClientFactory.create().createService()
            .deleteAnimeComment("YOUR_API_ID", "YOUR_API_KEY", commentId)
            .enqueue(object : ApiCallback<DeleteAnimeCommentPojo> {
                override fun onFailure(call: ApiCall<DeleteAnimeCommentPojo>, t: Throwable) {
                    Toast.makeText(
                        this@AnimeWatchingActivity,
                        t.localizedMessage,
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }

                // A successful delete needs no more work, since the row was already removed above.
                override fun onResponse(
                    call: ApiCall<DeleteAnimeCommentPojo>,
                    response: ApiResponse<DeleteAnimeCommentPojo>
                ) {

                }

            })
    }

    override fun onReply(commentId: Int, username: String) {

    }

    /**
     * Ampersands are replaced first so the entities made by later steps aren't escaped twice: "<"
     * becomes "&lt;", not "&amp;lt;".
     */
    private fun escapeAttribute(value: String): String =
        value.replace("&", "&amp;")
            .replace("<", "&lt;")
            .replace(">", "&gt;")
            .replace("\"", "&quot;")
            .replace("'", "&apos;")
    /**
     * Required by CauseReceiver; a chosen cause changes nothing on this screen.
     */
    override fun onCauseSelected(cause: String) {
    }

}
