/*
 * Exercises the manga profile screen against the stub server: the shown title and chapters, the
 * chapter gate by login, VIP and badge, the adult warning dialog, follow toggling and sharing.
 * Each test boots the harness and logs in through Harness where needed. It opens the page with
 * `page`, then polls the visible texts with `shows`, which needs an exact text match. Server state
 * a test changes, such as a user's badge count, is reset in a finally block so later tests start
 * from the seeded store.
 */
package com.fenrero

import android.content.Context
import android.content.Intent
import android.widget.Button
import android.widget.CheckBox
import com.fenrero.Activity.MangaProfileActivity
import com.fenrero.Activity.MangaReadingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Jobs J24-J27: the manga page, its +18 warning, follow and share. */
@RunWith(RobolectricTestRunner::class)
class MangaJobsTest {
    private val ctx: Context get() = RuntimeEnvironment.getApplication()

    /** The version check at start stores the image base URL (J1); the page reads it. */
    @Before fun boot() {
        Harness.boot()
        Harness.storeImageBase()
    }

    /** As every starter opens it: extra productid. */
    private fun page(id: Int) = Robolectric.buildActivity(MangaProfileActivity::class.java,
        Intent(ctx, MangaProfileActivity::class.java).putExtra("productid", id)).setup().get()

    /**
     * Matches whole texts only, so a label must equal text, not merely contain it.
     */
    private fun shows(a: MangaProfileActivity, text: String) = Harness.idleUntil { Harness.visibleTexts(a).any { text == it } }

    @Test fun j24_pageShowsTheTitleAndItsChapters() {
        val a = page(101)
        assertTrue(shows(a, "Gölge Kılıcı"))
        val texts = Harness.visibleTexts(a)
        // The genres show as one comma-joined string without spaces.
        assertTrue(texts.toString(), texts.containsAll(listOf("Aksiyon,Macera", "Bölüm 1: Sürgün", "Bölüm 3: Eski Yoldaşlar")))
    }

    /** J28, J29: a chapter row needs a login; a free chapter opens the reader, a locked one spends a badge or asks for VIP. */
    @Test fun j28_j29_chapterRowOpensTheReaderThroughItsGate() {
        // Waits for the chapter row to show before clicking it, since the chapter list arrives
        // after the page.
        fun tap(a: MangaProfileActivity, chapter: String) {
            assertTrue(shows(a, chapter))
            rowWith(a.recyclerView, chapter).performClick()
        }
        // Logged out, a tap on a free chapter only toasts.
        tap(page(101), "Bölüm 1: Sürgün")
        assertEquals("Giriş Yapman Gerekiyor !", ShadowToast.getTextOfLatestToast())

        Harness.login("zeynep", "zeynep123") // neither VIP nor a badge
        // A new page is opened after login, since the first one was built logged out.
        val a = page(101)
        tap(a, "Bölüm 1: Sürgün")
        val free = shadowOf(a).nextStartedActivity
        assertEquals(MangaReadingActivity::class.java.name, free.component!!.className)
        assertEquals(1001, free.getIntExtra("chapterid", 0))
        // rozetState false: opening a free chapter spends no badge.
        assertEquals(false, free.getBooleanExtra("rozetState", true))
        tap(a, "Bölüm 3: Eski Yoldaşlar")
        // The locked chapter shows a dialog with a VIP button instead and starts nothing.
        assertTrue(ShadowDialog.getLatestDialog().findViewById<Button>(R.id.alert_btn_vip).isShown)
        assertEquals(null, shadowOf(a).nextStartedActivity)

        // The stub user's badge count is changed in place and restored in finally, so other tests
        // keep the seeded value.
        val zeynep = Harness.server.store.user("zeynep")!!
        zeynep.rozet = 1
        try {
            // Login is repeated after the change, and a new page is built on it.
            Harness.login("zeynep", "zeynep123")
            val b = page(101)
            tap(b, "Bölüm 3: Eski Yoldaşlar")
            val locked = shadowOf(b).nextStartedActivity
            assertEquals(1003, locked.getIntExtra("chapterid", 0))
            // With a badge, locked chapter 1003 opens with rozetState true.
            assertEquals(true, locked.getBooleanExtra("rozetState", false))
        } finally {
            zeynep.rozet = 0
        }
    }

    @Test fun j25_adultWarningGoAheadRemembersNeverAgain() {
        Harness.login("mehmet", "mehmet123")
        val a = page(104)
        // For title 104 the warning appears as a dialog once the page loads.
        assertTrue(Harness.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        val dialog = ShadowDialog.getLatestDialog()
        // Ticking the never-again box before going ahead is what stores true under
        // Pref_AdultWarning.
        dialog.findViewById<CheckBox>(R.id.checkBox_never).isChecked = true
        dialog.findViewById<Button>(R.id.alert_btn_goahead).performClick()
        assertTrue(shows(a, "Gece Yarısı Oteli"))
        assertTrue(ctx.getSharedPreferences("Pref_AdultWarning", 0).getBoolean("Pref_AdultWarning", false))
    }

    @Test fun j25_adultWarningBackLeavesThePage() {
        val a = page(104)
        assertTrue(Harness.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.alert_btn_back).performClick()
        assertTrue(a.isFinishing)
    }

    @Test fun j26_followNeedsLoginThenTogglesOnTheServer() {
        val out = page(103)
        assertTrue(shows(out, "Kırık Pusula"))
        // Logged out, follow only toasts.
        out.findViewById<Button>(R.id.actMangaProfile_btn_follow).performClick()
        assertEquals("Giriş Yapmalısınız!", ShadowToast.getTextOfLatestToast())

        Harness.login("mehmet", "mehmet123")
        val a = page(103)
        assertTrue(shows(a, "TAKİP ET"))
        a.findViewById<Button>(R.id.actMangaProfile_btn_follow).performClick()
        assertTrue(shows(a, "TAKİPTEN ÇIKAR"))
        // A new page for the same title also shows the followed state, so the change reached the
        // server and not only the button.
        assertTrue(shows(page(103), "TAKİPTEN ÇIKAR"))
        a.findViewById<Button>(R.id.actMangaProfile_btn_follow).performClick()
        assertTrue(shows(a, "TAKİP ET"))
    }

    @Test fun j26_followRefusedByTheServerKeepsTheButton() {
        Harness.login("mehmet", "mehmet123")
        val a = page(103)
        assertTrue(shows(a, "TAKİP ET"))
        Harness.withErrorStatus {
            a.findViewById<Button>(R.id.actMangaProfile_btn_follow).performClick()
            // The refused follow toasts its code, and the label keeps its unfollowed text.
            assertTrue(Harness.idleUntil { ShadowToast.getTextOfLatestToast() == "S1031 -> Hata Kodu" })
            assertTrue(shows(a, "TAKİP ET"))
        }
    }

    @Test fun j27_shareSendsTheTitlesLink() {
        val a = page(101)
        assertTrue(shows(a, "Gölge Kılıcı"))
        a.findViewById<android.view.View>(R.id.actMangaProfile_img_share).performClick()
        val sent = shadowOf(a).nextStartedActivity
        // The share may come wrapped in a chooser; then the real intent is its EXTRA_INTENT,
        // otherwise the started intent itself.
        val inner = sent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) ?: sent
        assertTrue(inner.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("Dostum bunu kesinlikle okumalısın!"))
    }

    @Test fun unreachableServerShowsTheErrorCode() {
        val base = System.getProperty("fenrero.api.baseUrl")
        // With no server at this address, the page's load fails with the same toast as a refused
        // follow.
        System.setProperty("fenrero.api.baseUrl", "http://127.0.0.1:9/api/WebApi/")
        try {
            page(101)
            assertTrue(Harness.idleUntil { ShadowToast.getTextOfLatestToast() == "S1031 -> Hata Kodu" })
        } finally { System.setProperty("fenrero.api.baseUrl", base) }
    }
}
