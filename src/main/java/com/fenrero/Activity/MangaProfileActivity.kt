/*
 * Shows a manga's profile screen. onCreate binds the views and parks the chapter list off-screen
 * below the bottom edge, then enqueues a profile request whose MangaProductCallback is given this
 * activity. bindProduct and showChapters fill the header and the list. A GestureDetectorCompat fed
 * from dispatchTouchEvent drives onScroll, which drags the list's translationY and fades the
 * toolbar. On finger lift the list snaps to revealHeight or back to screenHeight, and the
 * toolbarShown flag is the state shared by onScroll, dispatchTouchEvent, onBackPressed and
 * hideToolbar. As a DownloadListener it tracks in-progress chapter IDs in memory and deletes
 * removed chapters through DownloadDbHelper.
 */
package com.fenrero.Activity

import app.callbacks.MangaFollowCallback
import app.callbacks.MangaProductCallback
import app.callbacks.MangaUnfollowCallback
import app.adapter.ChapterListAdapter
import api.ApiService
import app.ui2.DeviceInfo
import app.image.ImageHelper
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.DisplayMetrics
import android.util.Log
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ApiClientFactory
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenrero.Pojos.Manga.MangaProductProfilePojo.CatModel
import com.fenrero.Pojos.Manga.MangaProductProfilePojo.ChapterModel
import com.fenrero.Pojos.Manga.MangaProductProfilePojo.GecmisModel
import com.fenrero.Pojos.Manga.MangaProductProfilePojo.ProductPojo
import com.fenrero.R
import base.BaseActivity
import database.DownloadDbHelper
import ads.core.PrefKeys
import interfaces.DownloadListener
import androidx.core.view.GestureDetectorCompat

class MangaProfileActivity : BaseActivity(), View.OnClickListener, GestureDetector.OnGestureListener, DownloadListener {
    /**
     * Resting translationY of the list when it is revealed, read from a dimension resource in
     * onCreate; it is also the numerator of the toolbar alpha in onScroll.
     */
    var revealHeight = 0f
    /**
     * Display height in pixels; a list translationY equal to this puts the list fully below the
     * screen.
     */
    var screenHeight = 0f
    /**
     * True once the list has been pulled up; dispatchTouchEvent reads it on ACTION_UP and
     * onBackPressed reads it to choose between collapsing and leaving.
     */
    var toolbarShown = false
    lateinit var gestureDetector: GestureDetectorCompat
    /**
     * Recomputed on every scroll: 0 means the first item is fully visible, -1 means no item is
     * fully visible.
     */
    var firstVisiblePosition = 0

    var downloadDialogShown = false
    /**
     * The first call shows the download alert and returns false; every later call on the same
     * activity returns true with no dialog, because this class only ever sets the flag to true.
     */
    override fun canDownload(): Boolean {
        if (downloadDialogShown == false) {
            val li = LayoutInflater.from(this)
            val view = li.inflate(R.layout.custom_alert_download, null)
            var alertDialog = AlertDialog.Builder(this).create()
            val btnGoAhead = view.findViewById<Button>(R.id.alert_btn_goahead)
            btnGoAhead.setOnClickListener { alertDialog.dismiss() }
            // A transparent window background lets the custom layout draw its own shape instead of
            // the default dialog frame.
            alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            alertDialog.setView(view)
            if (alertDialog.window != null) {
                alertDialog.window!!.attributes.windowAnimations = R.style.SlidingDialogAnimation
            }
            alertDialog.show()
            downloadDialogShown = true
            return false
        }
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_manga_profile)

        // Defaults to 0 when the launching intent has no productid extra, and the profile request
        // is then sent with 0.
        productId = intent.getIntExtra("productid", 0)
        imgContent = findViewById(R.id.actMangaProfile_img_profilePicture)
        txtContentName = findViewById(R.id.actMangaProfile_txt_contentName)
        txtContentDescription = findViewById(R.id.actMangaProfile_txt_contentDescription)
        txtCategoryName = findViewById(R.id.actMangaProfile_txt_categoryName)
        btnFollow = findViewById(R.id.actMangaProfile_btn_follow)
        btnFirstChapter = findViewById(R.id.actMangaProfile_btn_firstChapter)
        imgBack = findViewById(R.id.actMangaProfile_img_back)
        imgShare = findViewById(R.id.actMangaProfile_img_share)
        toolbar = findViewById(R.id.actMangaProfile_frm_toolbar)
        recyclerView = findViewById(R.id.ftProfile_recyclerView)
        gestureDetector = GestureDetectorCompat(this, this)
        lstDownloading = ArrayList()

        val metrics = DisplayMetrics()
        val display = windowManager.defaultDisplay
        display.getMetrics(metrics)
        // heightPixels of the default display becomes the hidden position of the list.
        screenHeight = metrics.heightPixels.toFloat()
        revealHeight = resources.getDimensionPixelSize(
            R.dimen.shr_product_grid_reveal_height
        ).toFloat()
        // Starts the list fully below the bottom edge, so only the profile header shows until the
        // user drags the list up.
        recyclerView.translationY = screenHeight

        btnFirstChapter.setOnClickListener(this)
        btnFollow.setOnClickListener(this)
        imgBack.setOnClickListener(this)
        imgShare.setOnClickListener(this)

        val di = DeviceInfo(this)

        val apiService = ApiClientFactory.create().createService()
        // The request runs asynchronously with the product ID plus the device ID and name from
        // DeviceInfo; the callback receives this activity.
        apiService.getMangaProfile("YOUR_API_USER","YOUR_API_KEY",productId,di.getDeviceId(),di.getDeviceName()).enqueue(MangaProductCallback(this))
    }

    /**
     * Chapter IDs reported through onDownloadStart, kept only in memory for this activity;
     * onDownloadStart never adds an ID twice.
     */
    lateinit var lstDownloading: ArrayList<Int>

    /**
     * Scans the whole list for chapterId and appends it only when it is absent, so repeated starts
     * for one chapter leave a single entry.
     */
    override fun onDownloadStart(chapterId: Int) {
        var tempDownloading = false

        for (s in lstDownloading) {
            if (chapterId == s) {
                tempDownloading = true
            }
        }

        if (!tempDownloading) {
            lstDownloading.add(chapterId)
        }
    }

    /**
     * Linear membership check over the IDs recorded by onDownloadStart.
     */
    override fun isDownloading(chapterId: Int): Boolean {
        if (lstDownloading.isEmpty()) {
            return false
        } else {
            for (s in lstDownloading) {
                if (chapterId == s) {
                    return true
                }
            }
        }

        return false
    }

    override fun onRemoveDownloaded(chapterId: Int, productId: Int) {
        // Deletes the stored chapter by chapter and product ID; lstDownloading is left unchanged.
        val dbHelper = DownloadDbHelper(this)
        dbHelper.deleteChapter(chapterId, productId)
    }

    override fun onScroll(
        down: MotionEvent,
        move: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {

        // Returns false while no layout manager is attached, so no drag moves the list.
        val layoutManager = recyclerView.layoutManager ?: return false
        // GestureDetector reports distanceY as previous Y minus current Y, so an upward finger
        // drag gives a negative dy.
        var dy = -1 * distanceY

        // First completely visible item, or -1 when there is none
        val view =
            (layoutManager as LinearLayoutManager).findViewByPosition(layoutManager.findFirstCompletelyVisibleItemPosition())
        firstVisiblePosition =
            if (view != null) layoutManager.getPosition(view) else -1

        Log.i("event", down.action.toString())
        Log.i("event", move.action.toString())

        // Upward drag: while the list sits more than 100px down, it follows the finger. For
        // example, translationY 800 with distanceY 30 gives dy -30 and translationY 770.
        if (recyclerView.translationY > 100f && dy < 0f) {

            recyclerView.translationY += dy
            toolbarShown = true
        } else {
            // A downward drag slides the list only when its first item is fully in view.
            if (dy > 0f && firstVisiblePosition == 0) {
                recyclerView.translationY += dy
                toolbarShown = false
            }
        }
        val factor = 2f
        // Alpha rises as the list rises. With revealHeight 300 and translationY 600 the alpha is
        // 300/600/2 = 0.25; at translationY 150 it reaches 1.0.
        toolbar.alpha = revealHeight / recyclerView.translationY / factor
        Log.i("rec", recyclerView.scrollState.toString())
        Log.i("rec2", recyclerView.scrollY.toString())
        Log.i("rec3", (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition().toString())
        return true

    }

    //CLICK LISTENER
    override fun onClick(v: View?) {
        val id = v!!.id
        val intent: Intent

        if (id == btnFollow.id) {
            PrefKeys.prefName = "Pref_Login"
            PrefKeys.prefKey = "Pref_Login"
            // A missing Pref_Login value counts as logged out, which shows the toast instead of
            // sending a request.
            if (getSharedPreferences("Pref_Login",Context.MODE_PRIVATE).getBoolean("Pref_Login",false) == true) {
                // following mirrors the state set in bindProduct and picks unfollow or follow. The
                // username is an empty string when none is stored.
                if (following == true) {
                    val apiService = ApiClientFactory.create().createService()
                    PrefKeys.prefName = "Pref_Username"
                    PrefKeys.prefKey = "Pref_Username"
                    apiService.unfollowManga("YOUR_API_USER","YOUR_API_KEY",productId,getSharedPreferences("Pref_Username",Context.MODE_PRIVATE).getString("Pref_Username","").toString()).enqueue(MangaUnfollowCallback(this))
                } else {
                    val apiService = ApiClientFactory.create().createService()
                    PrefKeys.prefName = "Pref_Username"
                    PrefKeys.prefKey = "Pref_Username"
                    apiService.followManga("YOUR_API_USER","YOUR_API_KEY",productId,getSharedPreferences("Pref_Username",Context.MODE_PRIVATE).getString("Pref_Username","").toString()).enqueue(MangaFollowCallback(this))
                }
            } else {
                Toast.makeText(this, "Giriş Yapmalısınız!", Toast.LENGTH_SHORT).show()
            }
        } else if (id == btnFirstChapter.id) {
            // chapterId is set by showChapters from the last element of the chapter list, and
            // stays 0 until that runs.
            intent = Intent(this, MangaReadingActivity::class.java)
            intent.putExtra("chapterid", chapterId)
            startActivity(intent)
        } else if (id == imgBack.id) {
            // This call goes through the overridden onBackPressed, so a revealed list collapses
            // first instead of the screen closing.
            onBackPressed()
        } else if (id == imgShare.id) {
            // shareLink stays empty until bindProduct runs, so an earlier tap shares only the
            // fixed text.
            val sendLink = "Dostum bunu kesinlikle okumalısın! $shareLink"
            val share = Intent()
            share.action = Intent.ACTION_SEND
            share.putExtra(Intent.EXTRA_TEXT, sendLink)
            share.type = "text/plain"
            startActivity(share)
        }
    }


    lateinit var imgShare:ImageView
    lateinit var imgBack: ImageView
    lateinit var recyclerView: RecyclerView
    lateinit var toolbar: FrameLayout
    var chapterId = 0
    var productId = 0
    var following = false
    var shareLink = ""

    lateinit var btnFollow: Button

    /**
     * Fills the header from the server response: shareLink, the cover image, the follow state and
     * button label, name, description and a comma-joined category line.
     */
    fun bindProduct(product: ProductPojo) {
        shareLink = product.proModel.link
        val categories: List<CatModel> = product.catModel
        PrefKeys.prefName = "Pref_Login"
        PrefKeys.prefKey = "Pref_Login"
        // The cover loads only when the Pref_Login flag is true; otherwise imgContent keeps what
        // the layout gives it.
        if (getSharedPreferences("Pref_Login", MODE_PRIVATE).getBoolean("Pref_Login", false) == true) {
            ImageHelper.ImageLoader.loadPicture(this, imgContent, getString(R.string.path_profilepic) + product.proModel.kapakResmi)
        }

        following = product.takipDurumu

        if (following == true) {
            btnFollow.text = "TAKİPTEN ÇIKAR"
        } else {
            btnFollow.text = "TAKİP ET"
        }

        txtContentName.text = product.proModel.productName
        val description = product.proModel.aciklama
        // A null or empty description clears the text. Otherwise the HTML is parsed and flattened
        // with toString, which keeps the text and drops the styling spans.
        if (!description.equals("", false) && description != null) {
            // The two-argument fromHtml exists from API 24 (N); older devices use the
            // single-argument overload.
            txtContentDescription.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(description, Html.FROM_HTML_MODE_LEGACY).toString()
            } else {
                Html.fromHtml(description).toString()
            }
        } else {
            txtContentDescription.text = ""
        }

        // Each name gets a leading comma and the first character is cut off afterwards: categories
        // A and B build ",A,B" and become "A,B". An empty list leaves an empty string.
        var construct = ""
        for (model in categories) {
            construct += "," + model.categoryName
        }

        if (categories.size > 0) {
            construct = construct.substring(1, construct.length)
        }

        txtCategoryName.text = construct
    }

    /**
     * With a non-empty list, chapterId becomes the last model's chapterID and the RecyclerView
     * gets a fresh vertical LinearLayoutManager and a ChapterListAdapter with the history. A null
     * or empty list shows a toast and leaves the RecyclerView as it was.
     */
    fun showChapters(models: ArrayList<ChapterModel>?, history: ArrayList<GecmisModel>) {

        if (models != null && models.size > 0) {
            chapterId = models[models.size - 1].chapterID
            val adapter = ChapterListAdapter(this, models, history)
            val layoutManager = LinearLayoutManager(this)
            layoutManager.orientation = LinearLayoutManager.VERTICAL
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = adapter
        } else {
            Toast.makeText(this, "Bölümler Yakında Eklenecek!", Toast.LENGTH_SHORT).show()
        }
    }

    lateinit var btnFirstChapter: Button
    lateinit var txtCategoryName: TextView
    lateinit var txtContentDescription: TextView
    lateinit var txtContentName: TextView
    lateinit var imgContent: ImageView

    override fun onDown(motionEvent: MotionEvent): Boolean {
        Log.i("TAG", "onDown")
        // don't return false here or else none of the other
        // gestures will work
        return true
    }

    override fun onShowPress(motionEvent: MotionEvent) {
        Log.i("TAG", "onShowPress")
    }

    override fun onSingleTapUp(motionEvent: MotionEvent): Boolean {
        Log.i("TAG", "onSingleTapUp")
        return true
    }

    // Handle the gestures with
    // this method
    override fun onFling(
        e1: MotionEvent,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        // Only the start and end Y are logged. The list moves through onScroll and the ACTION_UP
        // snap in dispatchTouchEvent.
        Log.e("OnFling", "e1.y" + e1.y)
        Log.e("OnFling", "e2.y" + e2.y)
        return true
    }

    override fun onLongPress(motionEvent: MotionEvent) {
        Log.i("TAG", "onLongPress")
    }

    override fun dispatchTouchEvent(e: MotionEvent?): Boolean {
        // Every touch first goes through normal view dispatch and then to gestureDetector, whose
        // result is returned; the result from super is dropped.
        super.dispatchTouchEvent(e)
        // On finger lift the list snaps. If toolbarShown is false it goes back to screenHeight.
        // Otherwise it animates over 200ms to revealHeight and the toolbar alpha is set to 0.5.
        if (e!!.action == MotionEvent.ACTION_UP) {
            if (toolbarShown == false) {
                hideToolbar()
            } else {
                val animatorSet = AnimatorSet()
                val animation =
                    ObjectAnimator.ofFloat(recyclerView, "translationY", revealHeight)
                animation.duration = 200
                animation.interpolator = AccelerateDecelerateInterpolator()
                animatorSet.play(animation)
                animation.start()
                toolbar.alpha = 0.5f
                toolbarShown = true
            }
        }
        return gestureDetector.onTouchEvent(e)
    }

    override fun onBackPressed() {

        // Back first collapses a revealed list; the activity finishes through super only when
        // toolbarShown is false.
        if (toolbarShown) {
            hideToolbar()
        } else {
            super.onBackPressed()
        }

    }

    /**
     * Animates the list down to screenHeight over 200ms and hides the toolbar at once. Clearing
     * toolbarShown makes the next back press leave the screen.
     */
    fun hideToolbar() {
        val animatorSet = AnimatorSet()
        val animation =
            ObjectAnimator.ofFloat(recyclerView, "translationY", screenHeight)
        animation.duration = 200
        animation.interpolator = AccelerateDecelerateInterpolator()
        animatorSet.play(animation)
        animation.start()
        toolbar.alpha = 0f
        toolbarShown = false
    }
}
