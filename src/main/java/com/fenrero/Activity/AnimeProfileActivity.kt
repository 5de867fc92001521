/*
 * Shows one anime's profile, fetched by product id, with a chapter list that slides up over it as
 * a touch-driven panel. onCreate binds the views and pushes the RecyclerView a full screen height
 * down. It then queues a profile request whose result goes to AnimeProfileCallback; showProfile
 * and showChapters fill the views from that data and are not called inside this class. Every touch
 * passes through dispatchTouchEvent into the gesture detector, where onScroll moves the list and
 * sets isPanelRaised; on release the list snaps up to revealOffset or hides. onClick handles
 * follow/unfollow, first chapter, back and share, and rewrites the shared PrefKeys fields before
 * each preference read.
 */
package com.fenrero.Activity

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.DisplayMetrics
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ApiClientFactory
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.AnimeFollowCallback
import app.callbacks.AnimeProfileCallback
import app.callbacks.AnimeUnfollowCallback
import app.image.ImageHelper
import app.moderation.ui.HtmlUtils
import api.ApiService
import adapters.ChapterListAdapter
import ads.core.PrefKeys
import com.fenrero.R
import com.fenrero.Pojos.news.AnimeProductProfilePojo.AnimeKategori
import com.fenrero.Pojos.news.AnimeProductProfilePojo.AnimeProductProfilePojo
import com.fenrero.Pojos.news.AnimeProductProfilePojo.BolumModel
import com.fenrero.Pojos.news.AnimeProductProfilePojo.GecmisModel
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GestureDetectorCompat

class AnimeProfileActivity : AppCompatActivity(), GestureDetector.OnGestureListener, View.OnClickListener {

    /*
  This page is the page where all the chapters are shown.
     */
   var revealOffset: Float = 0f;
    /**
     * Display height in pixels, used as the hidden translationY so the list sits entirely below
     * the visible area.
     */
    var screenHeight: Float = 0f;
   /**
    * Filled by showProfile; until then a share sends only the fixed text.
    */
   var shareUrl: String = ""
    lateinit var gestureDetector: GestureDetectorCompat
   /**
    * Set by onScroll from the direction of the last move, and read on release and on back press to
    * choose between snapping up and hiding.
    */
   var isPanelRaised: Boolean = false;
   /**
    * Result of findFirstCompletelyVisibleItemPosition, which is RecyclerView.NO_POSITION (-1) when
    * no item is fully shown.
    */
   var firstVisiblePosition: Int = 0;

    lateinit  var imgContent: ImageView;
   lateinit var txtContentName: TextView;
   lateinit var txtContentDescription: TextView;
    lateinit var txtCategoryName: TextView;
   private lateinit var btnFollow: Button;
   lateinit var btnFirstChapter: Button;
   /**
    * Copied from the profile response, and it picks the unfollow or the follow request in onClick.
    */
   var isFollowing: Boolean = false;
   /**
    * Taken from the productid extra, with 0 when the extra is absent; follow and unfollow requests
    * send it.
    */
   var productId: Int = 0;
   /**
    * Id of the last element of the chapter list, and it stays 0 when no chapters arrive.
    */
   var lastChapterId: Int = 0;
    private lateinit var recyclerView: RecyclerView;
    lateinit var imgBack: ImageView;
    lateinit var imgShare: ImageView;
    lateinit var toolbar: FrameLayout;

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_anime_profile)
        productId = intent.getIntExtra("productid", 0)
        /*
        Get layout objects
        */
        imgContent = findViewById<ImageView>(R.id.actAnimeProfile_img_profilePicture)
        txtContentName = findViewById<TextView>(R.id.actAnimeProfile_txt_contentName)
        txtContentDescription =
            findViewById<TextView>(R.id.actAnimeProfile_txt_contentDescription)
        txtCategoryName = findViewById<TextView>(R.id.actAnimeProfile_txt_categoryName)
        btnFollow = findViewById<Button>(R.id.actAnimeProfile_btn_follow)
        btnFirstChapter = findViewById<Button>(R.id.actAnimeProfile_btn_firstChapter)
        imgBack = findViewById<ImageView>(R.id.actAnimeProfile_img_back)
        imgShare = findViewById<ImageView>(R.id.actAnimeProfile_img_share)
        toolbar = findViewById<FrameLayout>(R.id.actAnimeProfile_frm_toolbar)

        // The sliding panel; its translationY is the only panel state besides isPanelRaised.
        recyclerView = findViewById<RecyclerView>(R.id.ftProfile_recyclerView)

/*
        Set gestureDetector
  */gestureDetector = GestureDetectorCompat(this, this)

        /*
        Get screen size
        */
        val metrics = DisplayMetrics()
        getWindowManager().getDefaultDisplay().getMetrics(metrics)

        // For example, a 1920 px tall display parks the list at translationY 1920.
        screenHeight = metrics.heightPixels.toFloat()

        // Raised resting position of the list in pixels. If it resolves to 300, the raised list's
        // top sits 300 px down and the toolbar alpha there is 300 / 300 / 2 = 0.5.
        revealOffset = getResources()
            .getDimensionPixelSize(R.dimen.shr_product_grid_reveal_height)
            .toFloat() // How much will be visible

// Start hidden; the first upward scroll drags the list in from below the screen.
recyclerView.setTranslationY(screenHeight)

        /**
         * Set listeners to the buttons
         */
        btnFirstChapter.setOnClickListener(this)
        btnFollow.setOnClickListener(this)
        imgBack.setOnClickListener(this)
        imgShare.setOnClickListener(this)

        /*
        Client object to call the service
         */
        val movieId: Int = getIntent().getIntExtra("productid", 0)
        val client = ApiClientFactory.create().createService()
        // PrefKeys holds shared mutable fields, so they are set to the username file and key right
        // before this read; onClick later switches them to the login file.
        PrefKeys.prefName = "Pref_Username"
        PrefKeys.prefKey = "Pref_Username"
        val sPref: SharedPreferences = getSharedPreferences("Pref_Username", Context.MODE_PRIVATE)
        // Falls back to an empty name when none was saved.
        val username: String = sPref.getString(PrefKeys.prefKey, "").toString()
        (client.getAnimeProfile(
            "YOUR_API_KEY",
            "YOUR_USER_KEY",
            movieId,
            username
        ))
            .enqueue(AnimeProfileCallback(this))
    }

    /**
     * Returning true makes the gesture detector report the down event as handled.
     */
    override fun onDown(e: MotionEvent): Boolean {
        Log.i("TAG", "onDown")
        return true
    }

    /**
     * Flings only log; the list moves only through onScroll and the release snap.
     */
    override fun onFling(
        e1: MotionEvent,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        Log.e("OnFling", "e1.y" + e1.getY())
        Log.e("OnFling", "e2.y" + e2.getY())
        return true
    }

    override fun onLongPress(e: MotionEvent) {
        Log.i("TAG", "onLongPress")
    }

    /**
     * distanceY is the previous Y minus the current Y, which is positive when the finger moves up;
     * diffY flips it so negative means upward.
     */
    override fun onScroll(
        e1: MotionEvent,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        val diffY: Float
        // The layout manager is set only by showChapters, so before chapters load the panel never
        // moves.
        if (recyclerView.getLayoutManager() == null) {
            return false;
        }
        diffY = -1 * distanceY
        val layoutManager = recyclerView.getLayoutManager() as LinearLayoutManager
        firstVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition()
    Log.i("event", e1.getAction().toString());
        Log.i("event", e2.getAction().toString());
        // Scrolling up raises the list; scrolling down lowers it only while its first item is fully shown
        if (recyclerView.getTranslationY() > 100 && diffY < 0) {
            // Example: at translationY 800 a 30 px upward move gives diffY -30 and translation
            // 770. Raising stops once translation is 100 or less, though a single step can go past
            // 100.
            recyclerView.setTranslationY(recyclerView.getTranslationY() + diffY)
            isPanelRaised = true
        } else if (diffY > 0 && firstVisiblePosition == 0) {
            // Lowering needs item 0 fully visible, so the list's own content is back at its top
            // first; this branch sets no lower limit.
            recyclerView.setTranslationY(recyclerView.getTranslationY() + diffY)
            isPanelRaised = false
        }
        // Alpha is revealOffset / translationY / 2. With revealOffset 300 and translation 600 it
        // is 0.25, and it rises as the list climbs.
        toolbar.setAlpha((revealOffset / recyclerView.getTranslationY()) / 2)
        Log.i(
            "rec3",
            (recyclerView.getLayoutManager() as LinearLayoutManager)
                .findFirstVisibleItemPosition().toString() + ""
        )
        return true
    }

    override fun onShowPress(e: MotionEvent) {
        Log.i("TAG", "onShowPress")
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        Log.i("TAG", "onSingleTapUp")
        return true
    }

    /**
     * super runs first so child views, including the RecyclerView's own scrolling, get every
     * event. Its result is dropped, and the gesture detector's result is returned instead.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        super.dispatchTouchEvent(ev)
        // On release, snap the list to its raised position or hide it
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            if (isPanelRaised) {
                val set = AnimatorSet()
                // Snaps the list to revealOffset in 200 ms; the animator is started directly, not
                // through the AnimatorSet.
                val move = ObjectAnimator.ofFloat(recyclerView, "translationY", revealOffset)
                move.duration = 200
                move.interpolator = AccelerateDecelerateInterpolator()
                set.play(move)
                move.start()
                // 0.5 equals the onScroll alpha formula at translationY == revealOffset.
                toolbar.setAlpha(0.5f)
                isPanelRaised = true
            } else {
          hidePanel()
            }
        }
        return gestureDetector.onTouchEvent(ev)
    }

    /**
     * Slides the list back to screenHeight in 200 ms and hides the toolbar. It runs on release
     * after a downward move and on back press while raised.
     */
    fun hidePanel() {
        val set = AnimatorSet()
        val move = ObjectAnimator.ofFloat(recyclerView, "translationY", screenHeight)
        move.duration = 200
        move. interpolator = AccelerateDecelerateInterpolator()
        set.play(move)
        move.start()
        toolbar.alpha = 0f
        isPanelRaised = false
    }

    fun getBtnFollow(): Button {
        return btnFollow
    }

    fun getRecyclerView(): RecyclerView {
        return recyclerView
    }

    /*
    Notify components of the coming data
     */
fun showChapters(
        chapters: ArrayList<BolumModel>?,
        history: ArrayList<GecmisModel>
    ) {
        // A null or empty list only shows a toast and leaves the RecyclerView without a layout
        // manager, so onScroll keeps returning false.
        if (null != chapters && chapters.size > 0) {
            // Takes the id from the last element; the first-chapter button sends this id.
            lastChapterId = chapters.get(chapters.size - 1).filmChapterID
            // The adapter also gets the history list alongside the chapters.
            val adapter: ChapterListAdapter = ChapterListAdapter(this, chapters, history)
            val llm: LinearLayoutManager = LinearLayoutManager(this)
            llm.orientation = LinearLayoutManager.VERTICAL
            getRecyclerView().setLayoutManager(llm)
            getRecyclerView().setAdapter(adapter)
        } else {
            Toast.makeText(this, "Bölümler Yakında Eklenecek!", Toast.LENGTH_SHORT).show()
        }
    }

    fun showProfile(response: AnimeProductProfilePojo) {
        // For example, ProductID 42 and Link "abc" give the image base URL + "Tr/Anime/42/abc".
        shareUrl =
            ImageHelper.ImageLoader.getBaseUrl(this).toString() + "Tr/Anime/" + response.animeDetayModel
                .ProductID + "/" + response.animeDetayModel.Link
        val animeKategoriList = response.animeKategoriList
        var description: String?
        var categoryName: String

        //Image Setting
        val profilePictureUrl: String =
            (getString(R.string.path_animeprofilepicture) + response.animeDetayModel
                .KapakResmi)
        ImageHelper.ImageLoader.loadPicture(this, imgContent, profilePictureUrl)

        //Follow Status
        isFollowing = response.TakipDurumu
        // The button label follows the follow status from the response; onClick does not change
        // the label.
        if (isFollowing) {
            getBtnFollow().setText("TAKİPTEN ÇIKAR")
        } else {
            getBtnFollow().setText("TAKİP ET")
        }

        //Contents Name
        txtContentName.setText(response.animeDetayModel.ProductName)

        //Contents Description
        description = response.animeDetayModel.Aciklama
        // The String? equals extension accepts a null receiver. A non-empty description has its
        // HTML turned into plain text, through HtmlUtils on API 24+ and platform Html.fromHtml
        // below that; otherwise the text is empty.
        if (!description.equals("", false) && null != description) {
            description =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) HtmlUtils.fromHtml(description).toString() else Html.fromHtml(
                    description
                ).toString()
        } else {
            description = ""
        }
        txtContentDescription.setText(description)

        //Category Names
        categoryName = ""
        // Each name gets a leading comma, and the first character is cut afterwards. For example,
        // ["A", "B"] gives ",A,B" and then "A,B", with no space after commas.
        for (model: AnimeKategori in animeKategoriList) {
            categoryName += "," + model.KategoriAdi
        }
        if (categoryName.isNotEmpty()) {
            categoryName = categoryName.substring(1, categoryName.length)
        }
        txtCategoryName.setText(categoryName)
    }

    /*
     * On Back Pressed
     * */
    override fun onBackPressed() {
        // Back first lowers a raised panel, and a second press leaves the screen.
        if (isPanelRaised) {
            hidePanel()
        } else {
            super.onBackPressed()
        }
    }

    /*
     Click events
      */
    override fun onClick(v: View) {
        val id = v.id
        // Views are matched by id against the bound fields; clicks from any other view are
        // ignored.
        if (id == getBtnFollow().getId()) {
            // The stored login boolean, false by default, gates both follow and unfollow.
            PrefKeys.prefName = "Pref_Login"
            PrefKeys.prefKey = "Pref_Login"
            val sPref: SharedPreferences =
                getSharedPreferences("Pref_Login", Context.MODE_PRIVATE)
            if (sPref.getBoolean(PrefKeys.prefKey, false)) {
                // isFollowing is not flipped here; the request result goes to the follow or
                // unfollow callback.
                if (isFollowing) {
                    val client =
                        ApiClientFactory.create().createService()
                    PrefKeys.prefName = "Pref_Username"
                    PrefKeys.prefKey = "Pref_Username"
                    val sPref2: SharedPreferences = getSharedPreferences("Pref_Username", Context.MODE_PRIVATE)
                    val username: String = sPref2.getString(PrefKeys.prefKey, "").toString()
                    (client.unfollowAnime(
                        "YOUR_API_KEY",
                        "YOUR_USER_KEY",
                        productId,
                        username
                    ))
                        .enqueue(AnimeUnfollowCallback(this))
                } else {
                    val client =
                        ApiClientFactory.create().createService()
                    PrefKeys.prefName = "Pref_Username"
                    PrefKeys.prefKey = "Pref_Username"
                    val sPref2: SharedPreferences = getSharedPreferences("Pref_Username", Context.MODE_PRIVATE)
                    val username: String = sPref2.getString(PrefKeys.prefKey, "").toString()
                    (client.followAnime(
                        "YOUR_API_KEY",
                        "YOUR_USER_KEY",
                        productId,
                        username
                    ))
                        .enqueue(AnimeFollowCallback(this))
                }
            } else {
                Toast.makeText(this, "Giriş Yapmalısınız!", Toast.LENGTH_SHORT).show()
            }
        } else if (id == btnFirstChapter.getId()) {

            // Opens the watching screen with lastChapterId, which is 0 if no chapters have loaded.
            val intent = Intent(this, AnimeWatchingActivity::class.java)
            intent.putExtra("chapterid", lastChapterId)
            startActivity(intent)
        } else if (id == imgBack.getId()) {
            // Behaves like the system back button, so it hides a raised panel first.
            onBackPressed()
        } else if (id == imgShare.getId()) {
            val extraText: String = ("Dostum bunu kesinlikle izlemelisin! " + shareUrl)
            val share = Intent()
            // Plain-text ACTION_SEND started directly, without a chooser wrapper.
            share.setAction(Intent.ACTION_SEND)
            share.putExtra(Intent.EXTRA_TEXT, extraText)
            share.setType("text/plain")
            startActivity(share)
        }
    }
}
