package app.screens

import adapters.RecentUpdatesAdapter
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenrero.Pojos.Manga.NewRecentlyMangaPojo.NewRecentlyManga
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/**
 * Each successful response replaces the adapter and layout manager of the fragment's
 * recentRecyclerView.
 */
class NewMangaCallback(
    private val fragment: RecentMangaFragment
) : Callback<NewRecentlyManga> {

    override fun onResponse(call: Call<NewRecentlyManga>, response: Response<NewRecentlyManga>) {
        // A tab left before the answer came has no context and no list to fill.
        if (!fragment.isAdded) return
        // A response with no body, as on an error status, is reported as a failure.
        val adapter: RecentUpdatesAdapter = RecentUpdatesAdapter(
            response.body() ?: return onFailure(call, HttpException(response)),
            fragment.requireContext()
        )
        val layoutManager = LinearLayoutManager(fragment.requireContext())
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        fragment.recentRecyclerView.adapter = adapter
        fragment.recentRecyclerView.layoutManager = layoutManager
    }

    override fun onFailure(call: Call<NewRecentlyManga>, t: Throwable) {
        if (!fragment.isAdded) return
        Toast.makeText(fragment.requireContext(), "bi sorun", Toast.LENGTH_SHORT).show()
    }
}
