/*
 * Fills CategoryMangaListFragment's list with the result of the category request. A non-null body
 * becomes a MangaCategoryAdapter over the body and the category name, laid out by a vertical
 * LinearLayoutManager. A failure shows a short toast, a null body leaves the list as it is without
 * any message, and both paths stop early once the fragment is no longer added.
 */
package app.screens

import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.MangaCategoryAdapter
import com.fenrero.Pojos.CategoryDetailPack.MangaCategoryDetailModel
import retrofit2.Call as ApiCall
import retrofit2.Callback as ApiCallback
import retrofit2.Response as ApiResponse

class MangaCategoryCallback(
    private val fragment : CategoryMangaListFragment
): ApiCallback<MangaCategoryDetailModel> {
    override fun onResponse(
        call: ApiCall<MangaCategoryDetailModel>,
        response: ApiResponse<MangaCategoryDetailModel>
    ) {
        // A tab left before the answer came has no context and no list to fill.
        if (!fragment.isAdded) return
        val bodyResponse : MangaCategoryDetailModel? = response.body()

        if (bodyResponse != null) {

            // recyclerView is null until onCreateView has run; in that case nothing is set.
            fragment.recyclerView?.also { rv ->

                val mangaCategoryAdapter = MangaCategoryAdapter(
                    fragment.requireContext(),
                    bodyResponse,
                    fragment.categoryName!!
                )
                val layoutManager =
                    LinearLayoutManager(
                        fragment.requireContext()
                    )
                layoutManager.orientation = LinearLayoutManager.VERTICAL

                rv.adapter = mangaCategoryAdapter
                rv.layoutManager = layoutManager
            }

        }
    }

    override fun onFailure(call: ApiCall<MangaCategoryDetailModel>, t: Throwable) {
        if (!fragment.isAdded) return

        Toast.makeText(
            fragment.requireContext(),
            "Beklenmeyen bir hata meydana geldi.S314",
            Toast.LENGTH_SHORT
        ).show()


    }

}
