/*
 * Hosts DownloadedMangaFragment: on creation it sets the layout and adds a new instance of that
 * fragment to the ActDownloadedList_frm_fragment container within a single transaction.
 */
package com.fenrero.Activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import com.fenrero.R
import app.screens.DownloadedMangaFragment

class DownloadedMangaListActivity : AppCompatActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloaded_manga_list);

        val mFragmentManager: FragmentManager = supportFragmentManager;
        val mFragmentTransaction: androidx.fragment.app.FragmentTransaction = mFragmentManager.beginTransaction();

        mFragmentTransaction.add(R.id.ActDownloadedList_frm_fragment, DownloadedMangaFragment())
        // commit schedules the transaction asynchronously, so the fragment is attached after
        // onCreate returns.
        mFragmentTransaction.commit();
    }
}
