/*
 * Calls MainActivity's OneSignal open handler directly with built notifications and checks which
 * activity it starts from the additional data. A product_id opens the manga page even when a
 * chapter_id is also present. A chapter_id alone opens the reader, and no data starts nothing.
 */
package com.fenrero

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.fenrero.Activity.MainActivity
import com.fenrero.Activity.MangaProfileActivity
import com.fenrero.Activity.MangaReadingActivity
import com.onesignal.OSNotification
import com.onesignal.OSNotificationAction
import com.onesignal.OSNotificationOpenedResult
import org.json.JSONObject

@RunWith(RobolectricTestRunner::class)
class ExtServicesTest {
    /** J66: the main screen is OneSignal's open handler; a tapped push opens its manga, else its chapter, else nothing. */
    @Test fun openedPushRoutesByItsData() {
        device()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        fun open(data: String?) {
            // A null data string builds a notification without additional data, the case checked
            // last.
            val notification = OSNotification.OSNotificationBuilder().setAdditionalData(data?.let { JSONObject(it) }).build()
            main.notificationOpened(OSNotificationOpenedResult(notification, OSNotificationAction(OSNotificationAction.ActionType.Opened, null)))
        }
        open("""{"product_id": 101, "chapter_id": 1011}""")
        val manga = shadowOf(main).nextStartedActivity
        assertEquals(MangaProfileActivity::class.java.name, manga.component!!.className)
        assertEquals(101, manga.getIntExtra("productid", 0))
        open("""{"chapter_id": 1011}""")
        val chapter = shadowOf(main).nextStartedActivity
        assertEquals(MangaReadingActivity::class.java.name, chapter.component!!.className)
        assertEquals(1011, chapter.getIntExtra("chapterid", 0))
        open(null)
        // nextStartedActivity consumes each started intent, so null here means this open started
        // nothing new.
        assertNull(shadowOf(main).nextStartedActivity)
    }
}
