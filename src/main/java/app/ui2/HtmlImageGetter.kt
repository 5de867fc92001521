/*
 * Supplies images for HTML text. Each request returns an empty placeholder at once and starts a
 * background task that downloads and sizes the image. When the task ends on the UI thread, it
 * hands the real drawable to the placeholder, copies its bounds and grows the TextView by the
 * image height so the image becomes visible. Downloads depend on a login flag in shared
 * preferences, and any failure leaves the placeholder empty.
 */
package app.ui2

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.AsyncTask
import android.text.Html
import android.util.DisplayMetrics
import android.widget.TextView
import ads.core.PrefKeys
import com.fenrero.Activity.BlogDetailActivity
import java.io.InputStream
import java.net.URL

class HtmlImageGetter(
    var textView: TextView,
    activity: BlogDetailActivity,
    var displayMetrics: DisplayMetrics?
) : Html.ImageGetter {
    var context: Context = activity

    /**
     * Returns before the download finishes, so the text first lays out a zero-size placeholder
     * that onPostExecute fills in later.
     */
    override fun getDrawable(source: String): Drawable? {
        val drawable = ProxyDrawable()
        ImageLoadTask(
            drawable,
            context,
            displayMetrics
        ).execute(source)
        return drawable
    }


    inner class ImageLoadTask(
        var target: ProxyDrawable,
        var context: Context,
        var displayMetrics: DisplayMetrics?
    ) : AsyncTask<String, Void?, Drawable?>() {
        var width = 0
        var height = 0
        fun openStream(source: String): InputStream {
            lateinit var inputStream: InputStream
            // Both names are set before the read, so the flag lookup uses this preference file and
            // key.
            PrefKeys.prefName = "Pref_Login"
            PrefKeys.loginKey = "Pref_Login"
            val sharedPreferences = context.getSharedPreferences(PrefKeys.prefName, Context.MODE_PRIVATE)
            // Images are only fetched for a logged-in user; otherwise reading inputStream throws
            if (sharedPreferences.getBoolean(PrefKeys.loginKey, false)) {
                val openConnection = URL(source).openConnection()
                openConnection.connect()
                inputStream = openConnection.getInputStream()
            }
            return inputStream
        }

        override fun doInBackground(vararg params: String): Drawable? {
            val source = params[0]
            return try {
                // `use` closes the stream after decoding. A missing login, a network error or a
                // decode error lands in the catch and yields null.
                val parseAsDrawable = openStream(source).use { Drawable.createFromStream(it, "src") }
                if (parseAsDrawable != null) {
                    width = parseAsDrawable.minimumWidth
                    height = parseAsDrawable.minimumHeight
                    // GIFs keep their size. Wider images are cut to the screen width, e.g. 1200 px
                    // on a 1080 px screen gives excess = 120 and width 1080; a banner lower than the cut
                    // keeps its proportions.
                    if (!source.endsWith(".gif")) {
                        // For non-GIF sources displayMetrics must be non-null; a null throws here,
                        // the catch returns null and the image is dropped.
                        val excess = parseAsDrawable.minimumWidth - displayMetrics!!.widthPixels
                        if (excess > 0) {
                            width -= excess
                            if (height - excess < 0) {
                                // Scales height by the same ratio as the width. For example,
                                // 1200x100 on a 1080 px screen gives 100 - 120 < 0, so height =
                                // 100*1080/1200 = 90. A taller image keeps its full height.
                                height = height * width / parseAsDrawable.minimumWidth
                            }
                        }
                    }
                    parseAsDrawable.setBounds(0, 0, width + 0, height + 0)
                }
                parseAsDrawable
            } catch (e: Exception) {
                null
            }
        }

        /**
         * Runs on the main thread after doInBackground. A null result leaves the placeholder
         * drawing nothing.
         */
        override fun onPostExecute(result: Drawable?) {
            if (result != null) {
                target.setBounds(0, 0, result.bounds.right + 0, result.bounds.bottom + 0)
                target.drawable = result
                textView.invalidate()
                val view = textView
                val height = view.height
                // Adds the image's intrinsic height to the view so the newly drawn image is not
                // clipped.
                view.height = height + result.minimumHeight
            }
        }

    }
}
