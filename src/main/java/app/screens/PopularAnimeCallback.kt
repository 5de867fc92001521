package app.screens

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.TopMangaAdapter
import com.fenrero.Pojos.news.AnimePopularPojo.AnimePopularPojo
import com.fenrero.Pojos.news.AnimePopularPojo.GetPopulerAnimeResult
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Fills the fragment's list with popular anime once the request returns.
 */
class PopularAnimeCallback(val fragment: TopMangaListFragment) : Callback<AnimePopularPojo> {
    override fun onResponse(call: Call<AnimePopularPojo>, response: Response<AnimePopularPojo>) {
        // A tab left before the answer came has no context and no list to fill.
        if (!fragment.isAdded) return
        // body() is null for a non-2xx response, which leaves the list empty as a failure does.
        val topMangaList: List<GetPopulerAnimeResult> = response.body()?.getPopulerAnimeListResult ?: return
        val adapter = TopMangaAdapter(fragment.requireContext(),topMangaList)
        val manager = LinearLayoutManager(fragment.requireContext())
        manager.setOrientation(RecyclerView.VERTICAL)
        fragment.recyclerView.adapter = adapter
        fragment.recyclerView.layoutManager = manager

    }

    /**
     * On failure the list keeps no adapter and shows nothing.
     */
    override fun onFailure(call: Call<AnimePopularPojo>, t: Throwable) {

    }
}
