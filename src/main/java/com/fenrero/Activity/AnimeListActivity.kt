package com.fenrero.Activity

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ApiClientFactory
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.fenrero.R
import app.callbacks.AnimeListCallback
import api.ApiService
import androidx.appcompat.app.AppCompatActivity

class AnimeListActivity : AppCompatActivity() {


    /**
     * Requires an "animelist" string extra in the starting Intent, because the !! below throws
     * NullPointerException without it. The list request is queued asynchronously, and its result
     * goes to AnimeListCallback rather than back into this method.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_anime_list)

        /**
         * Tab layout object generation
         */
        val actAnimeList_tabLayout = findViewById<TabLayout>(R.id.ActAnimeList_tabLayout)

        /**
         * View pager object generation
         */
        val actAnimeList_viewPager = findViewById<ViewPager>(R.id.ActAnimeList_viewPager)

        /**
         * ToolBar object generation
         */
        val toolbar = findViewById<Toolbar>(R.id.toolbar)

        /**
         * Incoming Intent generation
         */
        val animeList = intent.getStringExtra("animelist")!!

        /**
         * Client object generation
         */
        val client = ApiClientFactory.create().createService()

        (client.getAnimeList(
            "YOUR_API_KEY",
            "YOUR_USER_KEY",
            animeList
        ))
            .enqueue(AnimeListCallback(this))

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
}
