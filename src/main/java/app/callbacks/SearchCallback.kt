package app.callbacks

import android.widget.Toast
import adapters.SearchAdapter
import androidx.recyclerview.widget.GridLayoutManager
import com.fenrero.Activity.SearchActivity
import com.fenrero.Pojos.Manga.SearchPojo.SearchProductPojo
import vc.b_2
import vc.d_2
import vc.z_2

class SearchCallback(val activity: SearchActivity) : d_2<SearchProductPojo?> {
    override fun a(call: b_2<SearchProductPojo?>, response: z_2<SearchProductPojo?>) {
        if (response.b?.proModel != null || response.b?.catProModel != null) {
            val searchAdapter = SearchAdapter(activity, response.b!!)

            val hasResults = (response.b?.proModel?.size ?: 0) > 0 || (response.b?.catProModel?.size ?: 0) > 0
            val spanCount = if (hasResults) 3 else 1

            val layoutManager = GridLayoutManager(activity, spanCount)
            activity.rec_Search.adapter = searchAdapter
            activity.rec_Search.layoutManager = layoutManager
        } else {
            Toast.makeText(activity, "Bulunamadı!", Toast.LENGTH_SHORT).show()
        }
    }

    override fun b(call: b_2<SearchProductPojo?>, t: Throwable) {
        Toast.makeText(activity, "Beklenmeyen bir hata meydana geldi.S3", Toast.LENGTH_SHORT).show()
    }
}
