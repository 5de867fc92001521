package app.screens

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.HomeListAdapter
import com.fenrero.Pojos.Manga.PopularMangaProfile.GetPopulerMangaResult
import com.fenrero.Pojos.Manga.PopularMangaProfile.PopularMangaProfile
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Fills the fragment's list with popular manga once the request returns.
 */
class PopularMangaCallback(val fragment: TopMangaListFragment) : Callback<PopularMangaProfile> {
    override fun onResponse(call: Call<PopularMangaProfile>, response: Response<PopularMangaProfile>) {
        // A tab left before the answer came has no context and no list to fill.
        if (!fragment.isAdded) return
        // A response with no body, as on an error status, leaves the list empty as a failure does.
        val topMangaList: List<GetPopulerMangaResult> = response.body()?.getPopulerMangaListResult ?: return
        val adapter = HomeListAdapter(fragment.requireContext(), topMangaList)
        val manager = LinearLayoutManager(fragment.requireContext())
        manager.setOrientation(RecyclerView.VERTICAL)
        fragment.recyclerView.adapter = adapter
        fragment.recyclerView.layoutManager = manager

    }

    /**
     * A failed request leaves the list without an adapter, so it stays empty.
     */
    override fun onFailure(call: Call<PopularMangaProfile>, t: Throwable) {

    }
}
