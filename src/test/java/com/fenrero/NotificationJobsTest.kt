/*
 * Drives the notification list on the account tab through the app's own screens and checks both
 * the list and the stored unread count. A helper opens the tab signed in as a given user, then
 * waits until the list has rows. The tests then tap a row, delete one row, delete one row while
 * the server answers with an error status, or delete all rows through the confirm dialog.
 */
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

@RunWith(RobolectricTestRunner::class)
class NotificationJobsTest {
    /**
     * Reads the unread count from the preferences file and key both named "Pref_unreadmessage"; -1
     * comes back when nothing was ever written, so the exact-value checks below fail if no count
     * was stored.
     */
    private fun unread() = RuntimeEnvironment.getApplication().getSharedPreferences("Pref_unreadmessage", 0).getInt("Pref_unreadmessage", -1)

    private fun notifications(user: String, password: String): Pair<MainActivity, NotificationFragment> {
        val (main, f) = accountTab(user, password, 2)
        val fragment = f as NotificationFragment
        // A missing adapter counts as zero rows, so this waits up to 30 seconds for the first
        // server answer to fill the list.
        assertTrue(Harness.idleUntil(30_000) { (fragment.adapter?.itemCount ?: 0) > 0 })
        return main to fragment
    }

    /**
     * The notification fragment sits inside the account tab's current UserFragment as a child
     * fragment, so it is looked up again on every poll: none of these exist until the login screen
     * has been replaced.
     */
    @Test fun unreadNotificationsOpenTheAccountOnTheirListWithoutATap() { // J62
        device()
        Harness.login("admin", "admin123")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Harness.selectTab(main.tabLayout, main.viewPager, 2)
        var fragment: NotificationFragment? = null
        assertTrue(Harness.idleUntil {
            fragment = ((main.lstFragment[2] as SignRootFragment).getCurrentFragment() as? UserFragment)
                ?.childFragmentManager?.fragments?.filterIsInstance<NotificationFragment>()?.firstOrNull()
            (fragment?.adapter?.itemCount ?: 0) > 0 })
        assertTrue(rowTexts(fragment!!.recyclerView).contains("Okul Sonrası Kulübü tamamlandı."))
        // Only one of admin's notifications is unread, so the stored count is 1 and not the number
        // of rows.
        assertEquals(1, unread())
    }

    @Test fun openingAMangaNotificationMarksItReadAndOpensTheManga() { // J63
        val (main, fragment) = notifications("ayse", "ayse1234")
        rowWith(fragment.recyclerView, "Gölge Kılıcı yeni bölümü yayında!").performClick()
        // The manga screen is started after the read mark is sent, so this polls for a started
        // activity instead of checking it right after the click.
        assertTrue(Harness.idleUntil(30_000) { shadowOf(main).peekNextStartedActivity() != null })
        val next = shadowOf(main).nextStartedActivity
        assertEquals(MangaProfileActivity::class.java.name, next.component!!.className)
        // The default 0 makes a missing "productid" extra fail, since the tapped notification
        // points at manga 101.
        assertEquals(101, next.getIntExtra("productid", 0))
    }

    @Test fun oneNotificationIsDeleted() { // J64
        val (_, fragment) = notifications("ayse", "ayse1234")
        val before = fragment.adapter!!.itemCount
        // The delete icon is looked up inside the matched row, so only that notification's delete
        // call is sent.
        rowWith(fragment.recyclerView, "mehmet yorumunuzu yanıtladı.").findViewById<View>(R.id.customrec_notification_img_delete).performClick()
        // Exactly one fewer row: a full reload or a double removal would not match `before - 1`.
        assertTrue(Harness.idleUntil(30_000) { fragment.adapter!!.itemCount == before - 1 })
        assertFalse("mehmet yorumunuzu yanıtladı." in rowTexts(fragment.recyclerView))
    }

    @Test fun aDeleteAnsweredWithAnErrorStatusKeepsTheRow() {
        val (_, fragment) = notifications("ayse", "ayse1234")
        val before = fragment.adapter!!.itemCount
        Harness.withErrorStatus {
            rowWith(fragment.recyclerView, "Gölge Kılıcı yeni bölümü yayında!").findViewById<View>(R.id.customrec_notification_img_delete).performClick()
            // With no condition this only idles for one second, long enough for the failing delete
            // to come back.
            Harness.idleUntil(1000)
            assertEquals(before, fragment.adapter!!.itemCount)
        }
    }

    @Test fun allNotificationsAreDeletedAfterConfirming() { // J65
        val (_, fragment) = notifications("mehmet", "mehmet123")
        fragment.requireView().findViewById<View>(R.id.ftNotification_btn_alldeletenotification).performClick()
        // The delete-all button only opens a confirm dialog; nothing is deleted until its yes
        // button is tapped.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.alert_btn_yes).performClick()
        assertTrue(Harness.idleUntil(30_000) { fragment.adapter!!.itemCount == 0 })
        // Emptying the list also resets the stored unread count to 0.
        assertEquals(0, unread())
    }
}
