/*
 * Fills the search screen from a search response. When the body holds either product list, the
 * whole body goes into `SearchAdapter`, which is attached to `rec_Search` with a grid layout. A
 * body with neither list shows a "not found" toast, and a failed request shows an error toast.
 */
package app.callbacks

import android.widget.Toast
import adapters.SearchAdapter
import androidx.recyclerview.widget.GridLayoutManager
import com.fenrero.Activity.SearchActivity
import com.fenrero.Pojos.Manga.SearchPojo.SearchProductPojo
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SearchCallback(val activity: SearchActivity) : Callback<SearchProductPojo?> {
    override fun onResponse(call: Call<SearchProductPojo?>, response: Response<SearchProductPojo?>) {
        // A missing body, or one with both lists null, gives the toast. A list that is present but
        // empty still installs an adapter.
        if (response.body()?.proModel != null || response.body()?.catProModel != null) {
            val searchAdapter = SearchAdapter(activity, response.body()!!)

            val hasResults = (response.body()?.proModel?.size ?: 0) > 0 || (response.body()?.catProModel?.size ?: 0) > 0
            // For example, an empty `proModel` and a null `catProModel` give `hasResults` false,
            // so a single column is used; any item in either list gives three columns.
            val spanCount = if (hasResults) 3 else 1

            val layoutManager = GridLayoutManager(activity, spanCount)
            activity.rec_Search.adapter = searchAdapter
            activity.rec_Search.layoutManager = layoutManager
        } else {
            Toast.makeText(activity, "Bulunamadı!", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onFailure(call: Call<SearchProductPojo?>, t: Throwable) {
        Toast.makeText(activity, "Beklenmeyen bir hata meydana geldi.S3", Toast.LENGTH_SHORT).show()
    }
}
