package app.screens

import adapters.RecentUpdatesAdapter
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenrero.Pojos.news.AnimeRecentlyPojo.AnimeRecentlyPojo
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/**
 * Each successful response replaces the adapter and layout manager of the fragment's
 * recentRecyclerView.
 */
class AnimeRecentCallback(
    private val fragment: RecentMangaFragment
) : Callback<AnimeRecentlyPojo> {

    override fun onResponse(call: Call<AnimeRecentlyPojo>, response: Response<AnimeRecentlyPojo>) {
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

    override fun onFailure(call: Call<AnimeRecentlyPojo>, t: Throwable) {
        if (!fragment.isAdded) return
        // A null localized message is printed as "null".
        Toast.makeText(fragment.requireContext(), "Bir Sorun Var " + t.localizedMessage, Toast.LENGTH_SHORT)
            .show()
    }
}
