package app.screens

import adapters.RecentUpdatesAdapter
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenrero.Pojos.Manga.NewRecentlyMangaPojo.NewRecentlyManga
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Each successful response replaces the adapter and layout manager of the fragment's
 * recentRecyclerView.
 */
class NewMangaCallback(
    private val fragment: RecentMangaFragment
) : Callback<NewRecentlyManga> {

    override fun onResponse(call: Call<NewRecentlyManga>, response: Response<NewRecentlyManga>) {
        // response.body()!! throws NullPointerException when response.body() is null.
        val mangazorunlukcasla: RecentUpdatesAdapter = RecentUpdatesAdapter(
            response.body()!!,
            fragment.requireContext()
        )
        val mangazorunlukcaslalayout = LinearLayoutManager(fragment.requireContext())
        mangazorunlukcaslalayout.orientation = 1
        fragment.recentRecyclerView.adapter = mangazorunlukcasla
        fragment.recentRecyclerView.layoutManager = mangazorunlukcaslalayout
    }

    override fun onFailure(call: Call<NewRecentlyManga>, t: Throwable) {
        Toast.makeText(fragment.requireContext(), "bi sorun", Toast.LENGTH_SHORT).show()
    }
}
