/*
 * Drives the home, list, search, filter, translation-group, blog and wish-button screens under
 * Robolectric against the stub server that Harness starts. The tests check what each screen shows,
 * what it stores and which activity it starts. Each test boots the harness and stores the image
 * base, opens an activity through `open`, then polls with `Harness.idleUntil` until the expected
 * text or state appears, since server answers arrive after the call. Taps go through `tap`, which
 * finds visible text and clicks the nearest clickable ancestor, and started activities are read
 * back from the shadow with `started`. Failure cases wrap the work in `Harness.withErrorStatus`,
 * or point the API base URL system property at an unreachable address and restore it afterwards.
 */
package com.fenrero

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import android.widget.Spinner
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.screens.FilterFragment
import app.screens.HomeFragment
import app.screens.LoginFragment
import app.screens.SignRootFragment
import com.fenrero.Activity.AnimeListActivity
import com.fenrero.Activity.LoginActivity
import com.fenrero.Activity.MangaProfileActivity
import database.BlogDbHelper
import org.robolectric.RuntimeEnvironment
import com.fenrero.Activity.BlogDetailActivity
import com.fenrero.Activity.MainActivity
import com.fenrero.Activity.MangaListActivity
import com.fenrero.Activity.SearchActivity
import com.fenrero.Activity.TranslationGroupProfileActivity
import io.ghyeok.stickyswitch.widget.StickySwitch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Jobs J11-J23: home page, lists, search, translation group, blog, wish button. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    /**
     * A getter, so each use asks Robolectric for the current test application instead of keeping
     * one from construction time.
     */
    private val ctx: Context get() = RuntimeEnvironment.getApplication()

    /** The version check at start stores the image base URL (J1); every screen here reads it. */
    @Before fun boot() {
        Harness.boot()
        Harness.storeImageBase()
    }

    /**
     * Builds the activity, runs it through Robolectric's setup (create, start, resume, visible)
     * and returns the instance. The default intent has no extras, so screens that need extras are
     * given an explicit intent.
     */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent = Intent(ctx, cls)): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    /** Taps the text as a person does: the nearest view around it that takes clicks. */
    private fun tap(a: Activity, text: String) {
        // find only looks at shown views, so text inside a hidden view fails here with an error
        // naming the text.
        var v: View? = find(a.window.decorView, text) ?: error("no '$text' on screen")
        // Climbs the parents until a view with a click listener is found: a title TextView inside
        // a clickable row climbs to the row. If no ancestor takes clicks, v ends as null and the
        // !! below throws.
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
        // Runs the looper for a fixed span so the click's effects, such as a started activity or a
        // server answer, land before the caller asserts.
        Harness.idleUntil(500)
    }

    /**
     * Depth-first search that returns the first shown TextView whose whole text equals text,
     * trying children in index order. A view that is not shown prunes its whole subtree.
     */
    private fun find(v: View, text: String): TextView? = when {
        !v.isShown -> null
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    /**
     * Pops the next activity the shadow recorded as started; each call consumes one, and it is
     * null when nothing was started.
     */
    private fun started(a: Activity) = shadowOf(a).nextStartedActivity

    /**
     * Polls until some visible text contains text as a substring and returns whether it appeared
     * before the harness gave up.
     */
    private fun shows(a: Activity, text: String) = Harness.idleUntil { Harness.visibleTexts(a).any { text in it } }

    @Test fun j11_homeShowsTheServersSections() {
        val main = open(MainActivity::class.java)
        assertTrue(shows(main, "Son Güncellenenler"))
        // Read without waiting: the title is expected to have arrived together with the section
        // heading awaited above.
        assertTrue(Harness.visibleTexts(main).any { "Gölge Kılıcı" in it })
    }

    @Test fun j12_switchToAnimeStoresTheSideAndLoadsAnime() {
        val main = open(MainActivity::class.java)
        assertTrue(shows(main, "Son Güncellenenler"))
        // Moves the switch to its right side in code; the test then expects the anime sections and
        // the stored side.
        main.findViewById<StickySwitch>(R.id.myToolbar_sticky).setDirection(StickySwitch.Direction.RIGHT, true, true)
        assertTrue(shows(main, "Popüler Animeler"))
        // The side is saved as the enum name, under one name used for both the preferences file
        // and the key.
        assertEquals("RIGHT", ctx.getSharedPreferences("Pref_SwitchTurn", 0).getString("Pref_SwitchTurn", null))
    }

    @Test fun j13_pullToRefreshReloadsAndStopsTheSpinner() {
        val main = open(MainActivity::class.java)
        assertTrue(shows(main, "Son Güncellenenler"))
        // single() fails the test if the activity holds no HomeFragment or more than one.
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        val swipe = main.findViewById<SwipeRefreshLayout>(R.id.swipe)
        // The spinner is turned on by hand so the test can see the reload turn it off when it
        // finishes.
        swipe.isRefreshing = true
        home.refresh(home)
        assertTrue(Harness.idleUntil { !swipe.isRefreshing })
        assertTrue(shows(main, "Son Güncellenenler"))
    }

    @Test fun j14_announcementArrowsStepThroughTheEntries() {
        val main = open(MainActivity::class.java)
        // The header is filled only after the server answers; the ?. chain keeps polling while the
        // view or its text is missing.
        assertTrue(Harness.idleUntil { main.findViewById<TextView>(R.id.ftBlog_txt_duyuru_header)?.text?.isNotEmpty() == true })
        val header = main.findViewById<TextView>(R.id.ftBlog_txt_duyuru_header)
        val first = header.text.toString()
        main.findViewById<View>(R.id.ftBlog_img_duyuru_next).performClick()
        // Needs at least two announcements: next must change a non-empty header, and the message
        // shows both texts if it does not.
        assertTrue("$first -> ${header.text}", first.isNotEmpty() && header.text.toString() != first)
        main.findViewById<View>(R.id.ftBlog_img_duyuru_previous).performClick()
        // Previous after next must bring back exactly the first entry.
        assertEquals(first, header.text.toString())
    }

    @Test fun j15_homeItemOpensItsMangaPage() {
        val main = open(MainActivity::class.java)
        assertTrue(shows(main, "Gölge Kılıcı"))
        tap(main, "Gölge Kılıcı")
        val next = started(main)
        // The started intent names the profile activity and carries the title's id as the int
        // extra productid; 0 would mean the extra is missing.
        assertEquals(MangaProfileActivity::class.java.name, next.component!!.className)
        assertEquals(101, next.getIntExtra("productid", 0))
    }

    /** J15 logged out: a row of the weekly ranking opens the account tab on the login screen, even before that tab was made. */
    @Test fun j15_loggedOutRankingRowOpensTheLoginScreen() {
        val main = open(MainActivity::class.java)
        assertTrue(shows(main, "Haftanın En Çok Okunanları"))
        // The casts require lstFragment index 0 to be the home fragment and index 2 the sign-in
        // root. Headings and rows are direct children of lnr.
        val lnr = (main.lstFragment[0] as HomeFragment).lnr
        // first() throws if no child holds the ranking heading; the row clicked is the very next
        // child, heading + 1.
        val heading = (0 until lnr.childCount).first { "Haftanın En Çok Okunanları" in Harness.texts(lnr.getChildAt(it)) }
        lnr.getChildAt(heading + 1).performClick()
        val root = main.lstFragment[2] as SignRootFragment
        // Waits for the root to have a view and its current child fragment to be resumed, which
        // covers the tab being created only by this click.
        assertTrue(Harness.idleUntil { root.view != null && root.getCurrentFragment().isResumed })
        assertTrue(root.getCurrentFragment() is LoginFragment)
    }

    @Test fun j16_seeAllOpensTheCategoryTabsWithTheirItems() {
        // segmentID 4 with contentType manga selects the category list that these tests expect to
        // contain the title.
        val list = open(MangaListActivity::class.java, Intent(ctx, MangaListActivity::class.java)
            .putExtra("segmentID", 4).putExtra("contentType", "manga"))
        assertTrue(shows(list, "Gölge Kılıcı"))
    }

    @Test fun j16_j20_listsRefusedByTheServerShowTheFailure() {
        // Every request inside this block is answered with an error status, so both screens below
        // see a refused call.
        Harness.withErrorStatus {
            open(MangaListActivity::class.java, Intent(ctx, MangaListActivity::class.java)
                .putExtra("segmentID", 4).putExtra("contentType", "manga"))
            // The list screen reports the refusal with a toast that ends in its own code suffix.
            assertTrue(Harness.idleUntil { ShadowToast.getTextOfLatestToast() == "Beklenmeyen bir hata meydana geldi.S4" })
            val anime = open(AnimeListActivity::class.java, Intent(ctx, AnimeListActivity::class.java).putExtra("animelist", "Anime"))
            // There is no text to wait for, so the looper runs a fixed span before the check that
            // the pager never got an adapter.
            Harness.idleUntil(1000)
            assertEquals(null, anime.findViewById<androidx.viewpager.widget.ViewPager>(R.id.ActAnimeList_viewPager).adapter)
        }
    }

    @Test fun j17_categoryItemNeedsLoginThenOpensTheTitle() {
        val list = open(MangaListActivity::class.java, Intent(ctx, MangaListActivity::class.java)
            .putExtra("segmentID", 4).putExtra("contentType", "manga"))
        assertTrue(shows(list, "Gölge Kılıcı"))
        tap(list, "Gölge Kılıcı")
        // Logged out, the tap only toasts and starts nothing.
        assertEquals("Giriş Yapmalısınız!", ShadowToast.getTextOfLatestToast())
        // The list stays open across the login, so the same row must open the title once the user
        // is signed in.
        Harness.login("mehmet", "mehmet123")
        tap(list, "Gölge Kılıcı")
        assertEquals(101, started(list).getIntExtra("productid", 0))
    }

    @Test fun j18_searchByNameShowsTheMatches() {
        val search = open(SearchActivity::class.java)
        // The query is lower-case, yet the capitalised title is expected among the results.
        search.findViewById<EditText>(R.id.ActSearch_edt_search).setText("gölge")
        search.findViewById<View>(R.id.ActSearch_imgbtn_searchbutton).performClick()
        // The visible texts form the failure message, so a miss shows what the screen did display.
        assertTrue(Harness.visibleTexts(search).toString(), shows(search, "Gölge Kılıcı"))
        // Another title must be absent, so the results are filtered and not the full list.
        assertTrue(Harness.visibleTexts(search).none { "Ay Işığı" in it })
    }

    @Test fun j19_filterDialogLoadsTheCategoriesAndKeepsThePaymentChoice() {
        val search = open(SearchActivity::class.java)
        // Opening the filter adds a FilterFragment to the activity's fragment manager; the fixed
        // idle lets that transaction run.
        search.findViewById<View>(R.id.ActSearch_btn_filter).performClick()
        Harness.idleUntil(500)
        val filter = search.supportFragmentManager.fragments.filterIsInstance<FilterFragment>().single()
        val spinner = filter.requireView().findViewById<Spinner>(R.id.ftFilter_Spinner)
        // The category spinner counts as loaded once its adapter holds more than one entry.
        assertTrue(Harness.idleUntil { (spinner.adapter?.count ?: 0) > 1 })

        // The chosen payment filter is what the dialog shows when it opens again.
        filter.requireView().findViewById<android.widget.RadioButton>(R.id.ftFilter_rd_cost).performClick()
        // Searching from the dialog comes before reopening it. single() on the reopened dialog
        // also requires that no older FilterFragment stays in the manager.
        filter.requireView().findViewById<View>(R.id.ftFilter_btn_search).performClick()
        Harness.idleUntil(500)
        search.findViewById<View>(R.id.ActSearch_btn_filter).performClick()
        Harness.idleUntil(500)
        val again = search.supportFragmentManager.fragments.filterIsInstance<FilterFragment>().single()
        assertTrue(again.requireView().findViewById<android.widget.RadioButton>(R.id.ftFilter_rd_cost).isChecked)
    }

    @Test fun j20_animeListScreenShowsItsTabs() {
        val list = open(AnimeListActivity::class.java, Intent(ctx, AnimeListActivity::class.java).putExtra("animelist", "Anime"))
        // Either spelling of the tab title passes.
        assertTrue(shows(list, "AKIŞ") || shows(list, "Akış"))
    }

    @Test fun j20_animeListScreenShowsTheAskedList() {
        // The animelist extra picks which list the screen asks for; with Manga a category heading
        // is expected.
        val list = open(AnimeListActivity::class.java, Intent(ctx, AnimeListActivity::class.java).putExtra("animelist", "Manga"))
        assertTrue(shows(list, "AKSIYON"))
    }

    /** J13: the screen turns while a pull-to-refresh reloads; the late answer finds no screen. */
    @Test fun j13_turningWhileTheHomePageReloadsDoesNotCrash() {
        val main = open(MainActivity::class.java)
        assertTrue(shows(main, "Son Güncellenenler"))
        (main.lstFragment[0] as HomeFragment).run { refresh(this) }
        main.recreate()
        // The test passes if the looper runs the full span without throwing; there is no
        // assertion.
        Harness.idleUntil(3_000)
    }

    /** J20: the server answers the tabs' lists with an error status: the lists stay empty and the failure is said. */
    @Test fun j20_animeListTabsSurviveAServerError() {
        // Only create runs before the error block. The later start, resume and visible run inside
        // it, so the requests split between normal and error answers.
        val list = Robolectric.buildActivity(AnimeListActivity::class.java, Intent(ctx, AnimeListActivity::class.java).putExtra("animelist", "Anime")).create()
        Harness.withErrorStatus { // the category list is already asked for
            list.start().resume().visible()
            assertTrue(Harness.idleUntil { ShadowToast.getTextOfLatestToast()?.startsWith("Bir Sorun Var") == true })
            // A tab title still shows, so the tabs are built even though their lists failed.
            assertTrue(shows(list.get(), "Trend"))
        }
    }

    @Test fun j21_translationGroupShowsItsInfo() {
        // The group is looked up by the name in its extra, not by an id.
        val group = open(TranslationGroupProfileActivity::class.java, Intent(ctx, TranslationGroupProfileActivity::class.java)
            .putExtra("translationGroupName", "Gece Çevirileri"))
        assertTrue(shows(group, "Aksiyon ve macera serilerinin gece kuşu çevirmenleri."))
    }

    @Test fun j22_blogAnsweredWithAnErrorStatusStaysEmpty() {
        Harness.withErrorStatus {
            val blog = open(BlogDetailActivity::class.java, Intent(ctx, BlogDetailActivity::class.java).putExtra("blogid", 1))
            Harness.idleUntil(1000)
            // The title stays an empty string when the post never loads.
            assertEquals("", blog.txtBlogName.text.toString())
        }
    }

    @Test fun j22_homeBlogItemOpensThePostAndMarksItRead() {
        val main = open(MainActivity::class.java)
        assertTrue(shows(main, "Blog Yazıları"))
        // Tapping the post's title in the home blog section starts the detail activity.
        tap(main, "Yeni sezon başlıyor")
        val next = started(main)
        assertEquals(BlogDetailActivity::class.java.name, next.component!!.className)
        // The recorded intent is then opened for real, so its extras reach the detail screen.
        val blog = open(BlogDetailActivity::class.java, next)
        assertTrue(shows(blog, "Bu sezon üç yeni seri ekliyoruz. Takipte kalın!"))
        // The stub's read count is taken after the detail screen opened, so it already includes
        // this visit; the shown count must equal it.
        val reads = Harness.server.store.db.blogs.single { it.id == 1 }.reads.toString() // this open counted
        assertEquals(listOf("Yeni sezon başlıyor", reads), listOf(blog.txtBlogName.text.toString(), blog.txtBlogViewCount.text.toString()))
        // The post is also written to the local Blog table; exactly one row with BlogID 1 is
        // expected.
        BlogDbHelper(ctx).readableDatabase.rawQuery("SELECT * FROM Blog WHERE BlogID = ?", arrayOf("1")).use { assertEquals(1, it.count) }
    }

    @Test fun j23_wishButtonOpensInstagramForASignedInUser() {
        Harness.login("mehmet", "mehmet123")
        // The wish button is enabled through its preference flag before MainActivity is created.
        ctx.getSharedPreferences("Pref_wishButton", 0).edit().putBoolean("Pref_wishButton", true).commit()
        val main = open(MainActivity::class.java)
        val fab = main.findViewById<View>(R.id.ActMain_fab_wish)
        // The button may show only after the screen's startup work, so its visibility is polled.
        assertTrue(Harness.idleUntil { fab.isShown })
        fab.performClick()
        // The started intent carries a URI instead of a component, checked by its host text.
        assertTrue(started(main).data.toString().contains("instagram.com"))
    }

    @Test fun searchResultsNeedLoginElseOpenTheLoginScreen() {
        val search = open(SearchActivity::class.java)
        search.findViewById<EditText>(R.id.ActSearch_edt_search).setText("gölge")
        // The keyboard's send key (the field's actionSend) searches as the button does.
        search.findViewById<EditText>(R.id.ActSearch_edt_search).onEditorAction(EditorInfo.IME_ACTION_SEND)
        assertTrue(shows(search, "Gölge Kılıcı"))
        tap(search, "Gölge Kılıcı")
        // Unlike the category list, which only toasts, search results send a logged-out user to
        // the login activity.
        assertEquals(LoginActivity::class.java.name, started(search).component!!.className)
        Harness.login("mehmet", "mehmet123")
        tap(search, "Gölge Kılıcı")
        assertEquals(101, started(search).getIntExtra("productid", 0))
    }

    @Test fun unreachableServerShowsEachScreensMessage() {
        // The API base URL comes from this system property; the old value is kept so the finally
        // block can put it back for later tests.
        val base = System.getProperty("fenrero.api.baseUrl")
        // No server answers at this loopback address, so every request fails to connect.
        System.setProperty("fenrero.api.baseUrl", "http://127.0.0.1:9/api/WebApi/")
        try {
            open(MainActivity::class.java)
            // Each screen reports the failure with the same text but its own suffix, which tells
            // the three screens apart.
            assertTrue(Harness.idleUntil { ShadowToast.getTextOfLatestToast() == "Beklenmeyen bir hata meydana geldi.S141" })
            open(MangaListActivity::class.java, Intent(ctx, MangaListActivity::class.java).putExtra("segmentID", 4).putExtra("contentType", "manga"))
            assertTrue(Harness.idleUntil { ShadowToast.getTextOfLatestToast() == "Beklenmeyen bir hata meydana geldi.S4" })
            open(TranslationGroupProfileActivity::class.java, Intent(ctx, TranslationGroupProfileActivity::class.java)
                .putExtra("translationGroupName", "Gece Çevirileri"))
            assertTrue(Harness.idleUntil { ShadowToast.getTextOfLatestToast() == "Beklenmeyen bir hata meydana geldi.S1" })
        } finally { System.setProperty("fenrero.api.baseUrl", base) }
    }
}
