/*
 * Tests the download flows in the UI. These cover the downloads tab of MainActivity, the chapter
 * grid and reader for stored chapters, deletion, expiry at splash start, and downloading from a
 * manga page's chapter row. Chapters are seeded straight through DownloadDbHelper and read back
 * with chapters(), so tests check the database without going through the screens. Robolectric does
 * not lay out a RecyclerView by itself, so row() measures and lays out the list before looking up
 * a holder. Every test starts from device(), which starts the stub server and Firebase and stores
 * the image base.
 */
package com.fenrero

import android.content.Intent
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageHelper
import app.screens.DownloadedMangaFragment
import com.fenrero.Activity.DenemeActivity
import com.fenrero.Activity.DownloadedMangaChapterActivity
import com.fenrero.Activity.DownloadedMangaReadingActivity
import com.fenrero.Activity.MainActivity
import com.fenrero.Activity.MangaProfileActivity
import com.fenrero.Activity.SplashScreenActivity
import com.fenrero.Pojos.Actions.DownloadedMangaPojo
import database.ChapterQueries
import downloads.DownloadDbHelper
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
import java.text.SimpleDateFormat
import java.util.Date

/** What a device and an earlier start leave behind: an ANDROID_ID, and the image base URL the version answer stored. */
fun device() {
    // boot() sets the base-URL property and Firebase first. storeImageBase() then saves the part
    // of the server's base URL before "api/" in the "url" preferences.
    Harness.boot()
    Harness.storeImageBase()
}

@RunWith(RobolectricTestRunner::class)
class DownloadJobsTest {
    /**
     * Runs before each test. Tests that call boot() again only repeat it, and Firebase is
     * initialised only when no app exists.
     */
    @Before fun setUp() = device()

    private val app = RuntimeEnvironment.getApplication()

    /** A chapter stored as the download button stores it. */
    private fun stored(chapterId: Int, order: Int, date: String = "01.01.2024 10:00:00") =
        DownloadDbHelper(app).insert(DownloadedMangaPojo().apply {
            productID = 33; productName = "Manga"; chapterID = chapterId; bolumAdi = "Bölüm $order"; siraNo = order
            kapakResmi = byteArrayOf(9); resim = listOf(byteArrayOf(1), byteArrayOf(2)); tarih = date
        })

    /**
     * Returns the stored chapter ids ordered by BolumSirasi, so the order passed to stored()
     * decides the list order.
     */
    private fun chapters(): List<Int> = DownloadDbHelper(app).readableDatabase
        .rawQuery(ChapterQueries.selectQuery + " ORDER BY BolumSirasi", null)
        .use { c -> generateSequence { if (c.moveToNext()) c.getInt(c.getColumnIndex("DownloadedChapterID")) else null }.toList() }

    private fun chapterScreen() = Robolectric.buildActivity(DownloadedMangaChapterActivity::class.java,
        Intent(app, DownloadedMangaChapterActivity::class.java).putExtra("productid", 33)).setup().get()

    /**
     * The fixed 1080x1920 layout binds holders for the first positions; a position not laid out
     * makes the !! throw.
     */
    private fun row(list: RecyclerView, pos: Int, id: Int): View {
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(pos)!!.itemView.findViewById(id)
    }

    /**
     * Taps yes on the latest dialog, the confirmation that the remove buttons open.
     */
    private fun confirm() = ShadowDialog.getLatestDialog().findViewById<View>(R.id.alert_btn_yes).performClick()

    @Test fun downloadsTabListsStoredMangaAndOpensItsChapters() { // J45
        Harness.login("ayse", "ayse1234")
        stored(7, 1)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Harness.selectTab(main.tabLayout, main.viewPager, 1)
        // Uses idleUntil's default 30-second limit.
        assertTrue(Harness.idleUntil { "Manga" in Harness.visibleTexts(main) })
        val list = main.findViewById<RecyclerView>(R.id.ftDownloadManga_recyclerView)
        row(list, 0, R.id.customrec_recentlyfifteen_img_ChapterImage).performClick()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(DownloadedMangaChapterActivity::class.java.name, next.component!!.className)
        assertEquals(33, next.getIntExtra("productid", 0))
    }

    @Test fun downloadsTabAsksForLoginWhenLoggedOut() {
        // There is no login here, so the tab is expected to refuse with a toast and leave its list
        // without an adapter.
        Harness.boot()
        stored(7, 1)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Harness.selectTab(main.tabLayout, main.viewPager, 1)
        Harness.idleUntil(1000)
        assertEquals("Giriş Yapmanız Gerekiyor!", ShadowToast.getTextOfLatestToast())
        val fragment = main.lstFragment[1] as DownloadedMangaFragment
        assertEquals(null, fragment.recyclerView.adapter)
    }

    @Test fun chapterGridListsChaptersInOrderAndOpensTheReader() { // J46, J47
        Harness.login("ayse", "ayse1234")
        // Chapter 8 is stored before chapter 7, so the screen order must come from the chapter
        // order, not from insertion.
        stored(8, 2); stored(7, 1)
        val screen = chapterScreen()
        val texts = Harness.visibleTexts(screen)
        // The indexOf of a missing text is -1, which fails the range. For example, indexes 2 and 5
        // pass because 2 is in 0 until 5, but a reversed order fails.
        assertTrue(texts.toString(), texts.indexOf("Bölüm 1") in 0 until texts.indexOf("Bölüm 2"))
        row(screen.findViewById(R.id.ActDownloadedMangaChapter_recyclerView), 0,
            R.id.customrec_downloadedmangachapter_img_ChapterImage).performClick()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(7, next.getIntExtra("chapterid", 0))

        val reader = Robolectric.buildActivity(DownloadedMangaReadingActivity::class.java, next).setup().get()
        Harness.idleUntil(500)
        // Logging in again returns the userID the reader is expected to show on screen. The reader
        // window must also carry FLAG_SECURE.
        val userId = Harness.login("ayse", "ayse1234").userID
        assertTrue(userId in Harness.visibleTexts(reader))
        assertTrue(reader.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0)
    }

    @Test fun oneChapterAndThenAllAreDeleted() { // J48, J49
        Harness.login("ayse", "ayse1234")
        stored(7, 1); stored(8, 2)
        val screen = chapterScreen()
        // Position 1 is chapter 8, since the grid is ordered by chapter order.
        row(screen.findViewById(R.id.ActDownloadedMangaChapter_recyclerView), 1, R.id.customrec_downloadedmangachapter_img_remove).performClick()
        confirm()
        assertEquals(listOf(7), chapters())
        assertEquals(1, screen.adapter.itemCount)

        // The toolbar's delete-all button removes the remaining chapter after confirmation, and
        // the adapter must shrink to match the database.
        screen.findViewById<View>(R.id.toolbar_DeleteAllHistory).performClick()
        confirm()
        assertEquals(listOf<Int>(), chapters())
        assertEquals(0, screen.adapter.itemCount)
    }

    @Test fun chaptersSevenDaysOldExpireAtStartUp() { // J50
        Harness.login("ayse", "ayse1234")
        // Chapter 7's date is years old and chapter 8's is now, in the same text format. Starting
        // the splash screen must remove only chapter 7.
        stored(7, 1, "01.01.2020 10:00:00")
        stored(8, 2, SimpleDateFormat("dd.MM.yyyy hh:mm:ss").format(Date()))
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        // The splash starting its next activity marks the end of its start-up work, after which
        // the table is checked.
        assertTrue(Harness.idleUntil(20_000) { shadowOf(splash).peekNextStartedActivity() != null })
        assertEquals(listOf(8), chapters())
    }

    @Test fun testDownloadIsInserted() { // J75
        Harness.boot()
        // Opening this activity is expected to insert the chapter with id 2 by itself.
        Robolectric.buildActivity(DenemeActivity::class.java).setup()
        assertTrue(Harness.idleUntil(20_000) { chapters() == listOf(2) })
    }

    @Test fun aChapterRowDownloadsForVipAfterTheFirstTapNoticeOtherwiseAndRemoves() { // J34, J35
        // Logs in, opens the manga page for product 101, and returns its first chapter's row once
        // the list has items.
        fun chapterRow(user: String, password: String): View {
            Harness.login(user, password)
            val page = Robolectric.buildActivity(MangaProfileActivity::class.java,
                Intent(app, MangaProfileActivity::class.java).putExtra("productid", 101)).setup().get()
            assertTrue(Harness.idleUntil { page.recyclerView.adapter?.itemCount ?: 0 > 0 })
            return rowWith(page.recyclerView, "Bölüm 1: Sürgün")
        }
        val free = chapterRow("mehmet", "mehmet123")
        // For this user the tap is expected to show a dialog and leave the download button
        // visible.
        free.findViewById<View>(R.id.customrec_mangachapter_imgDownload).performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(View.VISIBLE, free.findViewById<View>(R.id.customrec_mangachapter_imgDownload).visibility)

        val row = chapterRow("ayse", "ayse1234")
        row.findViewById<View>(R.id.customrec_mangachapter_imgDownload).performClick()
        // For the second user the remove button appears once chapter 1001 is stored. Tapping it
        // deletes the chapter and brings the download button back.
        val remove = row.findViewById<View>(R.id.customrec_mangachapter_imgRemoveDownloaded)
        assertTrue(Harness.idleUntil { remove.visibility == View.VISIBLE && chapters() == listOf(1001) })
        remove.performClick()
        assertEquals(listOf<Int>(), chapters())
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.customrec_mangachapter_imgDownload).visibility)
    }

    @Test fun aChapterDownloadThatFailsSavesNothingAndGivesTheButtonBack() {
        Harness.login("ayse", "ayse1234")
        val page = Robolectric.buildActivity(MangaProfileActivity::class.java,
            Intent(app, MangaProfileActivity::class.java).putExtra("productid", 101)).setup().get()
        assertTrue(Harness.idleUntil { page.recyclerView.adapter?.itemCount ?: 0 > 0 })
        val button = rowWith(page.recyclerView, "Bölüm 1: Sürgün").findViewById<View>(R.id.customrec_mangachapter_imgDownload)
        val base = System.getProperty("fenrero.api.baseUrl")
        try {
            // The server is out of reach, then only its pictures are
            System.setProperty("fenrero.api.baseUrl", "http://127.0.0.1:9/api/WebApi/")
            button.performClick()
            assertTrue(Harness.idleUntil { button.visibility == View.VISIBLE })
            System.setProperty("fenrero.api.baseUrl", base)
            // The API works again, but the image base points at the unreachable port. The button
            // hides during the download, shows again afterwards, and no chapter is saved.
            ImageHelper.baseUrl = "http://127.0.0.1:9/"
            button.performClick()
            assertEquals(View.GONE, button.visibility)
            assertTrue(Harness.idleUntil { button.visibility == View.VISIBLE })
            assertEquals(listOf<Int>(), chapters())
        } finally { System.setProperty("fenrero.api.baseUrl", base); ImageHelper.baseUrl = null }
    }
}
