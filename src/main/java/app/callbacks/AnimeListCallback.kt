/*
 * Builds the tabs of the anime list screen from a category reply. Two fixed tabs come first, a
 * recent feed and a top list, both switched to anime. One category tab follows for each returned
 * entry, and all of them are placed into the screen's view pager and tab strip.
 */
package app.callbacks

import com.fenrero.Pojos.CategoryPack.CategoryModel
import java.util.Locale
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.adapter.TabPagerAdapter
import app.screens.CategoryMangaListFragment
import com.fenrero.Activity.AnimeListActivity
import com.fenrero.R
import com.google.android.material.tabs.TabLayout
import app.screens.RecentMangaFragment
import app.screens.TopMangaListFragment
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AnimeListCallback : Callback<CategoryModel> {

    /** The anime list screen whose tabs the answer fills. */
    var activity: AnimeListActivity? = null

    /**
     * With this form, activity stays null until it is set through the property; until then a reply
     * builds fragments but shows nothing.
     */
    constructor()

    constructor(activity: AnimeListActivity) {
        this.activity = activity
    }

    override fun onResponse(call: Call<CategoryModel>, response: Response<CategoryModel>) {
        val titles = ArrayList<String>()
        val fragments = ArrayList<Any>()

        val recentFragment = RecentMangaFragment().apply {
            showAnime = true
        }
        val topMangaFragment = TopMangaListFragment().apply {
            showAnime = true
        }

        // Titles and fragments grow in step, so index n of titles names fragment n; for example, a
        // reply with three categories gives five tabs, with the fixed two at indices 0 and 1.
        fragments.add(recentFragment)
        fragments.add(topMangaFragment)

        titles.add("Akış")
        titles.add("Trend")

        // An error status (no body) leaves the screen without tabs, as a failed request does.
        val mangaList = response.body() ?: return
        for (manga in mangaList) {
            // Headers are upper-cased with the root locale, so the tab title does not depend on
            // the device language.
            titles.add(manga.headerName.uppercase(Locale.ROOT))
            val categoryFragment = CategoryMangaListFragment().apply {
                categoryId = manga.categoryID
                pageIndex = manga.segmentID
                categoryName = "Anime"
            }
            fragments.add(categoryFragment)
        }
        // One tab per fragment, titled in the same order, as the manga list screen builds them.
        val screen = activity ?: return
        val viewPager = screen.findViewById<ViewPager>(R.id.ActAnimeList_viewPager)
        viewPager.adapter = TabPagerAdapter(screen.supportFragmentManager, ArrayList(fragments.filterIsInstance<Fragment>()), titles)
        screen.findViewById<TabLayout>(R.id.ActAnimeList_tabLayout).setupWithViewPager(viewPager)
    }

    override fun onFailure(call: Call<CategoryModel>, error: Throwable) {
    }
}
