/*
 * Tests the history tab inside the account tab, using helpers that other test files also call.
 * accountTab() logs in, opens MainActivity's tab 2, and waits for the signed-in UserFragment
 * before choosing one of its inner tabs. rows() lays out a list so its children can be read and
 * clicked. history() can first call the chapter API with the user's token so the server has an
 * entry to list, then waits until the history adapter has items. Tests click rows and check the
 * next activity, toasts and the list.
 */
package com.fenrero

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.screens.SignRootFragment
import app.screens.UserFragment
import com.fenrero.Activity.MainActivity
import com.google.android.material.tabs.TabLayout
import org.robolectric.Robolectric
import androidx.lifecycle.ApiClientFactory
import api.ApiService
import app.screens.HistoryFragment
import com.fenrero.Activity.MangaProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The main screen with the account tab open on one of the signed-in user's tabs (1 history, 2 notifications). */
fun accountTab(user: String, password: String, tab: Int): Pair<MainActivity, Fragment> {
    // device() comes before the login so that the stub server and ANDROID_ID exist for the login
    // call.
    device()
    Harness.login(user, password)
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    Harness.selectTab(main.tabLayout, main.viewPager, 2)
    // Tab 2 holds a SignRootFragment whose current child becomes a UserFragment once the stored
    // login is seen; the wait gives it time.
    Harness.idleUntil(30_000) { (main.lstFragment[2] as SignRootFragment).getCurrentFragment() is UserFragment }
    val userFragment = (main.lstFragment[2] as SignRootFragment).getCurrentFragment() as UserFragment
    userFragment.requireView().run { Harness.selectTab(findViewById(R.id.ftUserProfile_tabLayout), findViewById(R.id.ftUserProfile_viewPager), tab) }
    // The result is returned after two seconds even if the inner page's view is still missing.
    Harness.idleUntil(2_000) { userFragment.lstFragment[tab].view != null }
    return main to userFragment.lstFragment[tab]
}

/** The texts of [v] and its children (the tab pages are not laid out on screen under Robolectric). */
fun textsOf(v: View): List<String> = when (v) {
    is android.view.ViewGroup -> (0 until v.childCount).flatMap { textsOf(v.getChildAt(it)) }
    is android.widget.TextView -> listOf(v.text.toString())
    else -> emptyList()
}

/**
 * Measures with zero specs and lays out at 1080x4000 so the list binds as many rows as fit. Only
 * laid-out children are returned, so rows beyond that height are missed.
 */
fun rows(list: RecyclerView): List<View> {
    list.measure(0, 0); list.layout(0, 0, 1080, 4000)
    return (0 until list.childCount).map { list.getChildAt(it) }
}

fun rowTexts(list: RecyclerView) = rows(list).flatMap { textsOf(it) }

/** The row of [list] that shows [text]. */
fun rowWith(list: RecyclerView, text: String): View = rows(list).first { text in textsOf(it) }

@RunWith(RobolectricTestRunner::class)
class HistoryJobsTest {
    /** The history tab of [user], after the user has read [chapterId] (0: nothing new). */
    private fun history(user: String, password: String, chapterId: Int = 0): Pair<com.fenrero.Activity.MainActivity, HistoryFragment> {
        // A chapter of 0 means no new read. Otherwise device() and a login run first so the
        // chapter call carries the user's token.
        if (chapterId != 0) {
            device()
            val token = Harness.login(user, password).token
            // The answer is not checked; the call is there only to put the chapter in the user's
            // history.
            ApiClientFactory.create().createService().getMangaChapter("k", "s", chapterId, user, false, token!!).execute()
        }
        val (main, f) = accountTab(user, password, 1)
        val fragment = f as HistoryFragment
        // Waits for a non-empty history; an empty list fails the test here.
        assertTrue(Harness.idleUntil(30_000) { (fragment.getRecyclerView().adapter?.itemCount ?: 0) > 0 })
        return main to fragment
    }

    @Test fun historyListsReadMangaAndOpensIt() { // J67, J68
        val (main, fragment) = history("ayse", "ayse1234")
        rowWith(fragment.getRecyclerView(), "Gölge Kılıcı").performClick()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(MangaProfileActivity::class.java.name, next.component!!.className)
        assertEquals(101, next.getIntExtra("productid", 0))
    }

    @Test fun oneEntryIsRemoved() { // J69
        val (_, fragment) = history("mehmet", "mehmet123", 1011)
        rowWith(fragment.getRecyclerView(), "Ay Işığı Kafesi").findViewById<View>(R.id.customrec_historyAllRecently_img_remove).performClick()
        // The row must leave the list at once, before the server's answer, which later shows the
        // removal toast.
        assertFalse("Ay Işığı Kafesi" in rowTexts(fragment.getRecyclerView()))
        assertTrue(Harness.idleUntil(30_000) { ShadowToast.getTextOfLatestToast() == "Geçmişten kaldırıldı." })
    }

    /** The screen turns while a row's removal runs: the late answer finds no screen. */
    @Test fun turningWhileARemovalRunsDoesNotCrash() { // J69
        val (main, fragment) = history("mehmet", "mehmet123", 1011)
        rowWith(fragment.getRecyclerView(), "Ay Işığı Kafesi").findViewById<View>(R.id.customrec_historyAllRecently_img_remove).performClick()
        // recreate() destroys the activity and its fragments while the removal call is in flight.
        // The test passes if the late answer throws nothing.
        main.recreate()
        Harness.idleUntil(3_000)
    }

    @Test fun allMangaHistoryIsClearedAfterConfirming() { // J70
        val (_, fragment) = history("zeynep", "zeynep123", 1021)
        fragment.requireView().findViewById<View>(R.id.ftHistory_btn_alldeletehistory).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.alert_btn_yes).performClick()
        assertTrue(Harness.idleUntil(30_000) { ShadowToast.getTextOfLatestToast() == "Geçmiş temizlendi." })
        // After a successful clear, the list's adapter is expected to be removed.
        assertEquals(null, fragment.getRecyclerView().adapter)
    }
}
