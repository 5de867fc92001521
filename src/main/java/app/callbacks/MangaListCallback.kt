package app.callbacks

import android.widget.Toast
import androidx.fragment.app.Fragment
import app.adapter.TabPagerAdapter
import app.screens.CategoryMangaListFragment
import com.fenrero.Activity.MangaListActivity
import com.fenrero.Pojos.CategoryPack.CategoryModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MangaListCallback(private val activity: MangaListActivity) : Callback<CategoryModel> {

    override fun onResponse(call: Call<CategoryModel>, response: Response<CategoryModel>) {

        // Titles and fragments are added together, so tab i is titled with the header of entry i.
        // Both lists must stay the same length.
        val fragmentNames = ArrayList<String>()
        val fragmentList = ArrayList<Fragment>()

        // Retrofit also calls this for error statuses, where body() is null: the failure message is
        // shown instead. There is one tab per entry, in response order.
        val models = response.body()
            ?: return Toast.makeText(activity, "Beklenmeyen bir hata meydana geldi.S4", Toast.LENGTH_SHORT).show()
        for (model in models) {
            fragmentNames.add(model.headerName)

            val fragment = CategoryMangaListFragment()
            fragment.categoryName = activity.contentType
            fragment.categoryId = model.categoryID
            fragment.pageIndex = model.segmentID
            fragmentList.add(fragment)
        }

        // The adapter must be set before setupWithViewPager, which builds the tabs from the
        // adapter's titles.
        val adapter = TabPagerAdapter(activity.supportFragmentManager, fragmentList, fragmentNames)

        activity.viewPager.adapter = adapter

        activity.tabLayout.setupWithViewPager(activity.viewPager)

        // The index only advances past tabs that do not match the selected segment
        var index = 0
        for (fragment in fragmentList) {
            if ((fragment as CategoryMangaListFragment).pageIndex == activity.segmentId) {
                activity.viewPager.currentItem = index
                continue
            }
            index++
        }
    }

    override fun onFailure(call: Call<CategoryModel>, t: Throwable) {
        Toast.makeText(activity, "Beklenmeyen bir hata meydana geldi.S4", Toast.LENGTH_SHORT).show()
    }

}
