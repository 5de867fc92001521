/*
 * Shows the pages of a downloaded manga chapter from the local download database. onCreate reads
 * the chapter id from the launching intent, collects every matching row into a DownloadedMangaPojo
 * (a product name plus one image byte array per row) and hands it to MangaPagesAdapter in a
 * vertical RecyclerView. Before that it reads the stored username, which decides whether the
 * window is marked secure, and the user id, which fills a text view. PrefKeys is shared mutable
 * state, so its name and key are set again right before each preferences read.
 */
package com.fenrero.Activity

import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.adapter.MangaPagesAdapter
import com.fenrero.Pojos.Actions.DownloadedMangaPojo
import com.fenrero.R

import ads.core.PrefKeys

import database.DownloadDbHelper

import tables.DownloadedDetailTable

class DownloadedMangaReadingActivity : AppCompatActivity() {
    private lateinit var recyclerView: RecyclerView
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var items : DownloadedMangaPojo
    private var chapterId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both PrefKeys fields must be set before getSharedPreferences, because they pick the file
        // and the key read next.
        PrefKeys.prefName = "Pref_Username"
        PrefKeys.prefKey = "Pref_Username"
        val sharedPref = getSharedPreferences(PrefKeys.prefName, Context.MODE_PRIVATE)
        // Lowercasing makes the account check below case-insensitive.
        val userName = sharedPref.getString(PrefKeys.prefKey,"").toString().lowercase()

        // Block screenshots for every account except the listed ones
        if(userName != "admin" && userName != "staffuser1" && userName != "staffuser2" && userName != "deneme3"){
            // FLAG_SECURE keeps the window's content out of screenshots and non-secure displays,
            // and it is set before the layout is inflated.
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }

        setContentView(R.layout.activity_downloaded_manga_reading)

        val txtId = findViewById<TextView>(R.id.ActDownloadedMangaReading_txt_userId)

        PrefKeys.prefName = "Pref_UserID"
        PrefKeys.prefKey = "Pref_UserID"
        val sharedPreferences = getSharedPreferences(PrefKeys.prefName, Context.MODE_PRIVATE)
        val userId = sharedPreferences.getString(PrefKeys.prefKey, "").toString()
        txtId.text = userId

        // If the extra is missing, the id is 0 and the query below runs for chapter 0.
        chapterId = intent.getIntExtra("chapterid", 0)

        val items = DownloadedMangaPojo().also { results ->
            val db = DownloadDbHelper(this)
            val readableDatabase = db.readableDatabase
            // The id is appended as text to the table's query prefix, so for chapter 12 the prefix
            // must be followed by "12".
            val query = DownloadedDetailTable.QUERY_BY_CHAPTER + chapterId
            val cursor = readableDatabase.rawQuery(query,null)
            val imageList = arrayListOf<ByteArray>()
            // Each row adds one page in cursor order, and productName is overwritten each time, so
            // the last row's name is kept; no rows leaves an empty image list.
            while (cursor.moveToNext()) {
                results.productName = cursor
                    .getString(cursor.getColumnIndex("ProductName"))
                val imageByte = cursor.getBlob(cursor.getColumnIndex("Image"))
                imageList.add(imageByte)
            }
            cursor.close()
            results.resim = imageList
            readableDatabase.close()
        }

        // The local val shadows the property, so this stores it in the field the adapter reads.
        this.items = items

        recyclerView = findViewById(R.id.ActDownloadedMangaReading_recyclerView)

        layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        val mangaPagesAdapter = MangaPagesAdapter(this, this.items)
        recyclerView.adapter = mangaPagesAdapter
        recyclerView.layoutManager = layoutManager
        recyclerView.setHasFixedSize(true)
        // Up to 20 off-screen page views are kept ready.
        recyclerView.setItemViewCacheSize(20)
    }
}
