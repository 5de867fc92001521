/*
 * Shows full-screen WebView video by laying the supplied view over the activity's decor view, then
 * restores the earlier window state when it closes. Show saves the system UI flags, the
 * orientation and the callback. Hide removes the view, restores those values and notifies the
 * callback, so hide must follow a show that succeeded.
 */
package app.ui2

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.webkit.WebChromeClient
import android.widget.FrameLayout
import com.fenrero.Activity.AnimeWatchingActivity
import com.fenrero.R

class VideoChromeClient(activity: AnimeWatchingActivity) : WebChromeClient() {
    var context: Context = activity
    var customView: View? = null
    var customViewCallback: CustomViewCallback? = null
    var originalOrientation: Int = 0
    var originalSystemUiVisibility = 0
    /**
     * Gives a poster only while a custom view is showing; otherwise it returns null.
     */
    override fun getDefaultVideoPoster(): Bitmap? {
        return if (customView == null) {
            null
        } else BitmapFactory.decodeResource(context.resources, R.drawable.video_poster)

    }


    override fun onHideCustomView() {
        ((context as Activity).window.decorView as FrameLayout).removeView(customView)
        customView = null
        (context as Activity).window.decorView.systemUiVisibility = originalSystemUiVisibility
        (context as Activity).requestedOrientation = originalOrientation
        // `!!` requires that a show stored the callback; a hide without one throws.
        customViewCallback!!.onCustomViewHidden()
        customViewCallback = null
    }

    /**
     * Only delegates to the superclass; this variant stores no state.
     */
    override fun onShowCustomView(view: View?, requestedOrientation: Int, callback: CustomViewCallback?) {
        super.onShowCustomView(view, requestedOrientation, callback)
    }

    override fun onShowCustomView(view: View, callback: CustomViewCallback) {
        super.onShowCustomView(view, callback)
        // A second show while one is active closes the current view and does not show the new one.
        if (customView != null) {
            onHideCustomView()
            return
        }
        customView = view
        originalSystemUiVisibility = (context as Activity).window.decorView.systemUiVisibility
        originalOrientation = (context as Activity).requestedOrientation
        customViewCallback = callback
        ((context as Activity).window.decorView as FrameLayout).addView(customView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        (context as Activity).window.decorView.systemUiVisibility = 3846
    }

}
