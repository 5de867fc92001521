// Pending: passes alone, but after other tests in one JVM the account tab's pager sometimes never makes the
// notifications page (same as ChatJobsTest). accountTab/rowWith/rowTexts here are used by HistoryJobsTest: kept in HistoryJobsTest too.
package com.fenrero

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.screens.NotificationFragment
import app.screens.SignRootFragment
import app.screens.UserFragment
import com.fenrero.Activity.MainActivity
import com.fenrero.Activity.MangaProfileActivity
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The main screen with the account tab open on one of the signed-in user's tabs (1 history, 2 notifications). */
fun accountTab(user: String, password: String, tab: Int): Pair<MainActivity, Fragment> {
    device()
    Harness.login(user, password)
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    main.tabLayout.getTabAt(2)!!.select()
    Harness.idleUntil(30_000) { (main.lstFragment[2] as SignRootFragment).getCurrentFragment() is UserFragment }
    val userFragment = (main.lstFragment[2] as SignRootFragment).getCurrentFragment() as UserFragment
    userFragment.requireView().findViewById<TabLayout>(R.id.ftUserProfile_tabLayout).getTabAt(tab)!!.select()
    Harness.idleUntil(2_000) { userFragment.lstFragment[tab].view != null }
    return main to userFragment.lstFragment[tab]
}

/** The texts of [v] and its children (the tab pages are not laid out on screen under Robolectric). */
fun textsOf(v: View): List<String> = when (v) {
    is android.view.ViewGroup -> (0 until v.childCount).flatMap { textsOf(v.getChildAt(it)) }
    is android.widget.TextView -> listOf(v.text.toString())
    else -> emptyList()
}

fun rows(list: RecyclerView): List<View> {
    list.measure(0, 0); list.layout(0, 0, 1080, 4000)
    return (0 until list.childCount).map { list.getChildAt(it) }
}

fun rowTexts(list: RecyclerView) = rows(list).flatMap { textsOf(it) }

/** The row of [list] that shows [text]. */
fun rowWith(list: RecyclerView, text: String): View = rows(list).first { text in textsOf(it) }

@RunWith(RobolectricTestRunner::class)
class NotificationJobsTest {
    private fun unread() = RuntimeEnvironment.getApplication().getSharedPreferences("Pref_unreadmessage", 0).getInt("Pref_unreadmessage", -1)

    private fun notifications(user: String, password: String): Pair<MainActivity, NotificationFragment> {
        val (main, f) = accountTab(user, password, 2)
        val fragment = f as NotificationFragment
        assertTrue("view=${fragment.view} adapter=${fragment.adapter} user=${RuntimeEnvironment.getApplication().getSharedPreferences("Pref_Username", 0).all}",
            Harness.idleUntil(30_000) { (fragment.adapter?.itemCount ?: 0) > 0 })
        return main to fragment
    }

    @Test fun notificationsAreListedWithTheUnreadCount() { // J62
        val (main, fragment) = notifications("ayse", "ayse1234")
        Harness.idleUntil(1000)
        assertTrue(rowTexts(fragment.recyclerView).contains("Gölge Kılıcı yeni bölümü yayında!"))
        assertTrue(unread() >= 1)
        assertFalse(main.isFinishing)
    }

    @Test fun openingAMangaNotificationMarksItReadAndOpensTheManga() { // J63
        val (main, fragment) = notifications("ayse", "ayse1234")
        rowWith(fragment.recyclerView, "Gölge Kılıcı yeni bölümü yayında!").performClick()
        assertTrue(Harness.idleUntil(30_000) { shadowOf(main).peekNextStartedActivity() != null })
        val next = shadowOf(main).nextStartedActivity
        assertEquals(MangaProfileActivity::class.java.name, next.component!!.className)
        assertEquals(101, next.getIntExtra("productid", 0))
    }

    @Test fun oneNotificationIsDeleted() { // J64
        val (_, fragment) = notifications("ayse", "ayse1234")
        val before = fragment.adapter!!.itemCount
        rowWith(fragment.recyclerView, "mehmet yorumunuzu yanıtladı.").findViewById<View>(R.id.customrec_notification_img_delete).performClick()
        assertTrue(Harness.idleUntil(30_000) { fragment.adapter!!.itemCount == before - 1 })
        assertFalse("mehmet yorumunuzu yanıtladı." in rowTexts(fragment.recyclerView))
    }

    @Test fun allNotificationsAreDeletedAfterConfirming() { // J65
        val (_, fragment) = notifications("mehmet", "mehmet123")
        fragment.requireView().findViewById<View>(R.id.ftNotification_btn_alldeletenotification).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.alert_btn_yes).performClick()
        assertTrue(Harness.idleUntil(30_000) { fragment.adapter!!.itemCount == 0 })
        assertEquals(0, unread())
    }
}
