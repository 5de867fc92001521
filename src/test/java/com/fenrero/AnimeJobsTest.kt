/*
 * Robolectric tests that drive AnimeProfileActivity and AnimeWatchingActivity against the stub
 * server. Each test boots the harness, logs in when the job needs it, and builds the screen from
 * an intent extra. It then idles the looper until visible texts, the latest toast, the latest
 * dialog or the next started intent match. The tests share global state: the latest toast and
 * dialog, stored preferences and the `fenrero.api.baseUrl` system property. So a test that changes
 * any of these resets or restores it before it asserts or ends.
 */
package com.fenrero

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ApiClientFactory
import api.ApiService
import app.callbacks.AnimeFollowCallback
import com.fenrero.Activity.AnimeProfileActivity
import com.fenrero.Activity.AnimeWatchingActivity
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

/** Jobs J36-J44: the anime page, follow, share, watching an episode, its comments and like. */
@RunWith(RobolectricTestRunner::class)
class AnimeJobsTest {
    /**
     * Read from Robolectric on each access, so every test gets its own fresh application.
     */
    private val ctx: Context get() = RuntimeEnvironment.getApplication()

    /** The version check at start stores the image base URL (J1); the screens read it. */
    @Before fun boot() {
        Harness.boot()
        Harness.storeImageBase()
    }

    /**
     * Runs the full setup (create, start, resume), so the page has already sent its requests when
     * it is returned.
     */
    private fun page(id: Int) = Robolectric.buildActivity(AnimeProfileActivity::class.java,
        Intent(ctx, AnimeProfileActivity::class.java).putExtra("productid", id)).setup().get()

    /** As the page's first-episode button opens it: extra chapterid. */
    private fun episode(id: Int) = Robolectric.buildActivity(AnimeWatchingActivity::class.java,
        Intent(ctx, AnimeWatchingActivity::class.java).putExtra("chapterid", id)).setup().get()

    /**
     * Needs an exact match of one whole visible text; a text that only contains the given one does
     * not count.
     */
    private fun shows(a: android.app.Activity, text: String) = Harness.idleUntil { Harness.visibleTexts(a).any { text == it } }

    @Test fun j36_pageShowsTheAnimeAndItsEpisodes() {
        val a = page(201)
        assertTrue(shows(a, "Rüzgar Savaşçıları"))
        // The visible texts are the failure message, so a missing episode row shows what the page
        // did render.
        assertTrue(Harness.visibleTexts(a).toString(), shows(a, "1. Bölüm: Gökyüzü Şehri"))
    }

    /**
     * Product 203 opens with a warning dialog before its content. The first half goes ahead; the
     * second half backs out, which finishes the page.
     */
    @Test fun j37_adultWarningGoesOnToThePageOrBackOut() {
        val a = page(203)
        assertTrue(Harness.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.alert_btn_goahead).performClick()
        assertTrue(shows(a, "Kızıl Gece"))
        assertTrue(shows(a, "1. Bölüm: Uyanış"))

        val back = page(203)
        // The first page's dialog is still the latest one at first. Waiting for one owned by
        // another activity makes sure the back button pressed is the new page's.
        assertTrue(Harness.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true && ShadowDialog.getLatestDialog().ownerActivity != a })
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.alert_btn_back).performClick()
        assertTrue(back.isFinishing)
    }

    /**
     * A logged-out tap only toasts. After login the same button flips its label each time the
     * server accepts the follow.
     */
    @Test fun j38_followNeedsLoginThenToggles() {
        val out = page(202)
        assertTrue(shows(out, "Okul Sonrası Kulübü"))
        out.findViewById<Button>(R.id.actAnimeProfile_btn_follow).performClick()
        assertEquals("Giriş Yapmalısınız!", ShadowToast.getTextOfLatestToast())

        Harness.login("mehmet", "mehmet123")
        val a = page(202)
        assertTrue(shows(a, "TAKİP ET"))
        a.findViewById<Button>(R.id.actAnimeProfile_btn_follow).performClick()
        assertTrue(shows(a, "TAKİPTEN ÇIKAR"))
        a.findViewById<Button>(R.id.actAnimeProfile_btn_follow).performClick()
        assertTrue(shows(a, "TAKİP ET"))
    }

    /**
     * Inside withErrorStatus, the server's answer reaches the toast as text starting with "HTTP
     * 404", and the follow label stays unchanged.
     */
    @Test fun j38_followRefusedByTheServerKeepsTheButton() {
        Harness.login("mehmet", "mehmet123")
        val a = page(202)
        assertTrue(shows(a, "TAKİP ET"))
        Harness.withErrorStatus {
            a.findViewById<Button>(R.id.actAnimeProfile_btn_follow).performClick()
            assertTrue(Harness.idleUntil { ShadowToast.getTextOfLatestToast()?.startsWith("HTTP 404") == true })
            assertTrue(shows(a, "TAKİP ET"))
            // A failure that carries no message is still shown
            val call = ApiClientFactory.create().createService().followAnime("k", "s", 202, "mehmet")
            // Calls the callback's failure path directly with an exception that has no message.
            // The toast then falls back to the exception's class name.
            AnimeFollowCallback(a).onFailure(call, java.io.IOException())
            assertEquals("java.io.IOException", ShadowToast.getTextOfLatestToast())
        }
    }

    @Test fun j39_shareSendsTheAnimesLink() {
        val a = page(201)
        assertTrue(shows(a, "Rüzgar Savaşçıları"))
        a.findViewById<View>(R.id.actAnimeProfile_img_share).performClick()
        val sent = shadowOf(a).nextStartedActivity
        // The share intent may arrive wrapped in a chooser under EXTRA_INTENT; if it is not
        // wrapped, the intent itself carries the text.
        val inner = sent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) ?: sent
        assertTrue(inner.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("Dostum bunu kesinlikle izlemelisin!"))
    }

    @Test fun j40_firstEpisodeButtonAndEpisodeRowsOpenTheEpisodeScreen() {
        Harness.login("mehmet", "mehmet123")
        val a = page(201)
        assertTrue(shows(a, "Rüzgar Savaşçıları"))
        a.findViewById<Button>(R.id.actAnimeProfile_btn_firstChapter).performClick()
        val next = shadowOf(a).nextStartedActivity
        assertEquals(AnimeWatchingActivity::class.java.name, next.component!!.className)
        // In the stub data, product 201's first episode has chapter id 2001, and the row "2.
        // Bölüm: Fırtına" has 2002.
        assertEquals(2001, next.getIntExtra("chapterid", 0))
        // An episode row opens that episode.
        var row: View? = find(a.window.decorView, "2. Bölüm: Fırtına")
        // The matched TextView has no click listener of its own, so the loop climbs to the nearest
        // ancestor that has one, which is the row.
        while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
        row!!.performClick()
        assertEquals(2002, shadowOf(a).nextStartedActivity.getIntExtra("chapterid", 0))
    }

    /**
     * Depth-first search that returns the first TextView whose whole text equals the given text,
     * or null.
     */
    private fun find(v: View, text: String): View? = when (v) {
        is TextView -> v.takeIf { it.text.toString() == text }
        is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    @Test fun j40_episodeShowsItsNameAndBlocksScreenshots() {
        Harness.login("mehmet", "mehmet123")
        val w = episode(2001)
        assertTrue(Harness.idleUntil { w.findViewById<TextView>(R.id.ActAnimeWatching_txt_chapterName).text.contains("Gökyüzü Şehri") })
        // FLAG_SECURE set on the window is what keeps the episode out of screenshots.
        assertTrue(w.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0)
    }

    @Test fun j41_nextAndPreviousEpisode() {
        Harness.login("mehmet", "mehmet123")
        val w = episode(2001)
        val name = w.findViewById<TextView>(R.id.ActAnimeWatching_txt_chapterName)
        assertTrue(Harness.idleUntil { name.text.contains("Gökyüzü Şehri") })
        // The episode screen uses the reading screen's view ids for its next and previous buttons.
        w.findViewById<View>(R.id.ActMangaReading_img_nextChapter).performClick()
        assertTrue(Harness.idleUntil { name.text.contains("Fırtına") })
        w.findViewById<View>(R.id.ActMangaReading_img_previousChapter).performClick()
        assertTrue(Harness.idleUntil { name.text.contains("Gökyüzü Şehri") })
    }

    @Test fun j42_j43_postACommentThenDeleteIt() {
        Harness.login("mehmet", "mehmet123")
        val w = episode(2011)
        assertTrue(Harness.idleUntil { w.findViewById<TextView>(R.id.ActAnimeWatching_txt_chapterName).text.isNotEmpty() })
        // The nanoTime suffix makes this comment unique, so neither check can match a comment left
        // on the server by an earlier run.
        val text = "Test yorumu ${System.nanoTime()}"
        w.findViewById<EditText>(R.id.ActMangaReading_edt_Comment).setText(text)
        w.findViewById<View>(R.id.ActMangaReading_btn_sendMessage).performClick()
        val list = w.findViewById<View>(R.id.ActMangaReading_rec_commentList)
        // The local texts() also reads views that are not shown, since the list sits in a
        // collapsed bottom sheet.
        assertTrue(Harness.idleUntil { text in Harness.texts(list) || text in texts(list) })
        deleteOf(list, text).performClick()
        assertTrue(Harness.idleUntil { text !in texts(list) })
        // The server forgot it too: a fresh screen does not show it.
        val again = episode(2011)
        assertTrue(Harness.idleUntil { again.findViewById<TextView>(R.id.ActAnimeWatching_txt_chapterName).text.isNotEmpty() })
        // Waiting on top of the name gives the comment list time to fill. Without it, the absence
        // check could pass on a list that has not loaded yet.
        Harness.idleUntil(1000)
        assertTrue(text !in texts(again.findViewById(R.id.ActMangaReading_rec_commentList)))
    }

    /**
     * Runs with no login: the like button answers with a toast alone.
     */
    @Test fun j44_likeSaysComingSoon() {
        val w = episode(2001)
        w.findViewById<View>(R.id.ActMangaReading_img_like).performClick()
        assertEquals("Yakında!", ShadowToast.getTextOfLatestToast())
    }

    @Test fun reviewAccountGetsNoEpisode() {
        // commit() writes the username at once, so the episode screen already reads it when it is
        // built.
        ctx.getSharedPreferences("Pref_Username", 0).edit().putString("Pref_Username", "googlehesabi").commit()
        val w = episode(2001)
        Harness.idleUntil(1000)
        assertEquals("Lütfen daha sonra tekrar deneyin", ShadowToast.getTextOfLatestToast())
        // For this username the chapter name stays empty and only the toast appears.
        assertEquals("", w.findViewById<TextView>(R.id.ActAnimeWatching_txt_chapterName).text.toString())
    }

    @Test fun unreachableServerShowsTheFailure() {
        // The old base URL is kept so that finally can put it back for the other tests.
        val base = System.getProperty("fenrero.api.baseUrl")
        System.setProperty("fenrero.api.baseUrl", "http://127.0.0.1:9/api/WebApi/")
        try {
            page(201)
            assertTrue(Harness.idleUntil { ShadowToast.getTextOfLatestToast() != null })
            // Clears the page's toast, so the second check can only pass on a toast from the
            // episode screen.
            ShadowToast.reset()
            episode(2001)
            assertTrue(Harness.idleUntil { ShadowToast.getTextOfLatestToast() != null })
        } finally { System.setProperty("fenrero.api.baseUrl", base) }
    }

    /**
     * With an error status the episode screen shows its own fixed message instead of the HTTP
     * text.
     */
    @Test fun episodeAnsweredWithAnErrorStatusSaysSo() {
        Harness.withErrorStatus {
            episode(2001)
            assertTrue(Harness.idleUntil { ShadowToast.getTextOfLatestToast() == "Bir Sorun Oluştu." })
        }
    }

    /** Texts of the rows, shown or not (the comments sit in a collapsed bottom sheet). */
    private fun texts(v: View): List<String> = when (v) {
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        is TextView -> listOf(v.text.toString())
        else -> emptyList()
    }

    /**
     * Rows are the list's direct children. first() throws if no row holds the text, which ends the
     * test.
     */
    private fun deleteOf(list: View, text: String): View {
        val rows = (list as android.view.ViewGroup)
        val row = (0 until rows.childCount).map { rows.getChildAt(it) }.first { text in texts(it) }
        return row.findViewById(R.id.customrec_commentList_txt_deleteComment)
    }
}
