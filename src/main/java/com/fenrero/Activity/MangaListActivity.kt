/*
 * Shows a manga list in tabs. onCreate reads the segment id and content type from the intent,
 * shows the toolbar search icon and requests the list for that content type. MangaListCallback
 * gets this activity, so it can fill the public viewPager and tabLayout when the reply arrives.
 */
package com.fenrero.Activity

import app.callbacks.NavClickListener
import app.callbacks.MangaListCallback

import android.os.Bundle
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ApiClientFactory
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.fenrero.R

import api.ApiService

class MangaListActivity : AppCompatActivity() {
    var segmentId: Int = 0
    var contentType: String? = null
    lateinit var viewPager: ViewPager
    lateinit var tabLayout: TabLayout
    private lateinit var imgSearch: ImageView

    companion object {
        const val DEFAULT_SEGMENT_ID: Int = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_manga_list)

        tabLayout = findViewById(R.id.ActMangaList_tabLayout)
        viewPager = findViewById(R.id.ActMangaList_viewPager)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        imgSearch = findViewById(R.id.toolbar_img_search)

        imgSearch.visibility = ImageView.VISIBLE

        imgSearch.setOnClickListener(NavClickListener(0, this))

        // Falls back to DEFAULT_SEGMENT_ID, which is 0, when the extra is absent.
        segmentId = intent.getIntExtra("segmentID", DEFAULT_SEGMENT_ID)
        contentType = intent.getStringExtra("contentType")

        // The launching intent must carry "contentType", because the request requires a non-null
        // value.
        ApiClientFactory.create().createService()
            .getMangaList("API_USER_PLACEHOLDER", "API_KEY_PLACEHOLDER", contentType!!)
            .enqueue(MangaListCallback(this))
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
    }


}
