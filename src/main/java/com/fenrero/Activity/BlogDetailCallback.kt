/*
 * Handles the blog-detail response: it records the blog id in the local Blog table when no row
 * exists yet, then fills the activity's views with the post image, author, HTML body, title, topic
 * and read count. It reads activity.blogId and the view fields bound in
 * BlogDetailActivity.onCreate. Database and image errors are swallowed so the text views are still
 * filled, and a failed request leaves everything untouched.
 */
package com.fenrero.Activity

import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.util.DisplayMetrics
import com.fenrero.Pojos.ForBlog.BlogDetailPojo.BlogDetail
import com.fenrero.R
import database.BlogDbHelper
import app.image.ImageLoader
import ads.core.PrefKeys
import queries.BlogReadQueries
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.ui2.HtmlImageGetter

class BlogDetailCallback(val dbHelper: BlogDbHelper, val activity: BlogDetailActivity): Callback<BlogDetail> {

    override fun onResponse(call: Call<BlogDetail>, response: Response<BlogDetail>) {
        // A response with no body (an error status) fills none of the views.
        val detail = response.body() ?: return

        val blogId = activity.blogId
        // The writable handle is closed only in the insert branch below.
        val sqlDB = dbHelper.writableDatabase
        try {
            val readableDatabase = dbHelper.readableDatabase
            var isRead = false
            try {
                // Same lookup as the activity's first-read check; a row found means the id is
                // already stored.
                isRead = readableDatabase.rawQuery(BlogReadQueries.selectBlogQuery + blogId, null).use { it.moveToNext() }
            } catch (e: Exception) {
            }
            if (!isRead) {
                val cv = ContentValues()
                cv.put("BlogID", blogId);
                // The row holds only BlogID; once it exists, the activity's next check finds it
                // and sends isFirstRead as false.
                sqlDB.insert("Blog", null, cv);
                sqlDB.close();
            }

        }catch (ex: Exception){

        }

        // Overwrites the values the activity set, so login is read from key Pref_Login in the
        // Pref_Login file, defaulting to false.
        PrefKeys.SHARED_PREF_LOGIN_KEY = "Pref_Login"
        PrefKeys.VALUE_LOGGED_IN = "Pref_Login"
        val isUserLoggedIn = activity.getSharedPreferences("Pref_Login", Context.MODE_PRIVATE).getBoolean(PrefKeys.VALUE_LOGGED_IN, false);
        // The blog image path is built only for a logged-in user; otherwise an empty string is
        // passed to loadPicture.
        val imgLink = if(isUserLoggedIn) activity.getString(R.string.path_blogimg) + detail.resim1 else "";

        ImageLoader.loadPicture(activity, activity.imgBlogImage, imgLink)

        activity.txtBloggerName.text = detail.ekleyen.toString()
        // Any exception while loading the author picture is ignored so the rest of the views are
        // still filled.
        try {
            var profilResmi = detail.profilResmi
            ImageLoader.loadBlogImage(activity, activity.imgBloggerPic, profilResmi)
        }catch (ex: Exception){

        }

        val displayMetrics = DisplayMetrics();
        // The default display's metrics go to HtmlImageGetter along with the body TextView.
        activity.windowManager.defaultDisplay.getMetrics(displayMetrics);

        // On API 24 and later the body is parsed in legacy mode with HtmlImageGetter supplying
        // images.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val imageGetter: Html.ImageGetter = HtmlImageGetter(activity.txtBlogText, activity, displayMetrics)
            var spanned: Spanned;
            if(detail.aciklama.contains("comicsreader")){
                spanned = Html.fromHtml(detail.aciklama, Html.FROM_HTML_MODE_LEGACY, imageGetter, null)
            }else {
                spanned = Html.fromHtml(detail.aciklama, Html.FROM_HTML_MODE_LEGACY, imageGetter, null)
            }
            activity.txtBlogText.text = spanned;
        } else {
            // Below API 24 the one-argument fromHtml is used, which takes no image getter, so
            // embedded images are not loaded.
            @Suppress("DEPRECATION")
            activity.txtBlogText.text = Html.fromHtml(detail.aciklama)
        }

        activity.txtBlogName.text = detail.baslik
        activity.txtBlogType.text = detail.konu
        activity.txtBlogViewCount.text = detail.okunma.toString()


    }

    /**
     * A network failure does nothing: no read row is stored and the views keep their layout
     * defaults.
     */
    override fun onFailure(call: Call<BlogDetail>, t: Throwable) {
    }

}
