/*
 * Lists the manga of one category. onCreateView finds the list and at once sends the API request
 * for the category, page and stored username, and MangaCategoryCallback fills the list when the
 * answer arrives. categoryName, categoryId and pageIndex must be set before the view is created,
 * because the request goes out immediately.
 */
package app.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ApiClientFactory
import androidx.recyclerview.widget.RecyclerView
import ads.core.PrefSettings
import com.fenrero.R

class CategoryMangaListFragment: Fragment() {

    var categoryName : String? = null
    var categoryId : Int = 0
    var pageIndex : Int = 0
    var recyclerView: RecyclerView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view : View = inflater.inflate(R.layout.fragment_category_manga_list, container, false)
        recyclerView = view.findViewById(R.id.FtCategoryToManga_recyclerView)

        // categoryName!! throws if it is still null; categoryId and pageIndex default to 0, and a
        // missing username is sent as an empty string.
        ApiClientFactory.create().createService().getCategoryMangas(
            "YOUR_API_USER",
            "YOUR_API_PASSWORD",
           categoryId,
            pageIndex,
            PrefSettings.read(
                requireContext(),
                "Pref_Username",
                "Pref_Username",
                ""
            ).toString(),
            categoryName!!
        ).enqueue(
            MangaCategoryCallback(
                this
            )
        )


        return view
    }
}
