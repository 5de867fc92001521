/*
 * Shows one blog post: it reads the blog id from the launching intent, binds the views, checks the
 * local read table to decide whether this is a first read, and asks the API for the post detail.
 * The request runs asynchronously and BlogDetailCallback later fills the views through this
 * activity's public fields and blogId, so those fields must be bound before the call is enqueued,
 * as onCreate does. As an Html.ImageGetter this class hands back an empty drawable for every image
 * source.
 */
package com.fenrero.Activity

import android.content.Context
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.graphics.drawable.LevelListDrawable
import android.os.Bundle
import android.text.Html
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ApiClientFactory
import api.ApiService
import com.fenrero.R
import database.BlogDbHelper
import ads.core.PrefKeys
import queries.BlogReadQueries

class BlogDetailActivity : AppCompatActivity(), Html.ImageGetter {

    var blogId: Int = 0
    lateinit var txtBlogType: TextView
    lateinit var txtBlogName: TextView
    lateinit var txtBlogViewCount: TextView
    lateinit var imgBlogImage: ImageView
    lateinit var txtBlogText: TextView
    lateinit var txtBloggerName: TextView
    lateinit var imgBloggerPic: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_blog_detail)
        // A missing extra gives 0, which the check below treats as no blog, so nothing is queried
        // or requested and the views stay empty.
        blogId = intent.getIntExtra("blogid", 0)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)

        txtBlogText = findViewById(R.id.ActBlogDetail_txt_blogtext)
        txtBlogName = findViewById(R.id.ActBlogDetail_txt_blogname)
        imgBlogImage = findViewById(R.id.ActBlogDetail_img_blogimg)
        txtBlogType = findViewById(R.id.ActBlogDetail_txt_blogtype)
        txtBlogViewCount = findViewById(R.id.ActBlogDetail_txt_blogviewcount)
        txtBloggerName = findViewById(R.id.ActBlogDetail_txt_bloggerName)
        imgBloggerPic = findViewById(R.id.ActBlogDetail_img_bloggerPic)


        if (blogId != 0) {
            val dbHelper = BlogDbHelper(this)

            // a blog already stored in the local table counts as read
            val readableDatabase = dbHelper.readableDatabase
            var isRead = false
            try {
                // moveToNext is true when the query returns at least one row; any database error
                // leaves isRead false, so the post is then treated as a first read.
                isRead = readableDatabase.rawQuery(BlogReadQueries.selectBlogQuery + blogId, null).use { it.moveToNext() }
            } catch (e: Exception) {
            }
            // The server receives the inverse flag: true only when no local row exists yet.
            val isFirstRead = !isRead
            val apiService = ApiClientFactory.create().createService()
            // These shared PrefKeys fields are overwritten with other values by
            // BlogDetailCallback, so what they hold depends on which ran last.
            PrefKeys.SHARED_PREF_LOGIN_KEY = "Pref_Username"
            PrefKeys.VALUE_LOGGED_IN = "Pref_Username"
            // getString below falls back to an empty string when the key is absent from this
            // preference file.
            val sharedPreferences: SharedPreferences = this.getSharedPreferences("Pref_Username", Context.MODE_PRIVATE)
            // The callback receives both the database helper and this activity, which it uses to
            // record the read and to fill the views.
            apiService.fetchBlogDetail("YOUR_API_USER", "YOUR_API_PASSWORD", blogId, sharedPreferences.getString(PrefKeys.VALUE_LOGGED_IN, "").toString(), isFirstRead).enqueue(BlogDetailCallback(dbHelper, this))
        }
    }

    /**
     * Every source gets a new empty LevelListDrawable, so images rendered through this getter show
     * nothing.
     */
    override fun getDrawable(source: String?): Drawable {
        return LevelListDrawable()
    }

    override fun onDestroy() {
        finish()
        super.onDestroy()
    }
}
