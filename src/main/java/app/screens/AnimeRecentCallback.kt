package app.screens

import adapters.RecentUpdatesAdapter
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenrero.Pojos.news.AnimeRecentlyPojo.AnimeRecentlyPojo
import vc.b_2
import vc.d_2
import vc.z_2

/**
 * Each successful response replaces the adapter and layout manager of the fragment's
 * recentRecyclerView.
 */
class AnimeRecentCallback(
    private val fragment: RecentMangaFragment
) : d_2<AnimeRecentlyPojo> {

    override fun a(call: b_2<AnimeRecentlyPojo>, response: z_2<AnimeRecentlyPojo>) {
        // response.b!! throws NullPointerException when response.b is null.
        val animecasla: RecentUpdatesAdapter = RecentUpdatesAdapter(
            response.b!!,
            fragment.requireContext()
        )
        val animecaslalayout = LinearLayoutManager(fragment.requireContext())
        animecaslalayout.orientation = 1
        fragment.recentRecyclerView.adapter = animecasla
        fragment.recentRecyclerView.layoutManager = animecaslalayout
    }

    override fun b(call: b_2<AnimeRecentlyPojo>, t: Throwable) {
        // A null localized message is printed as "null".
        Toast.makeText(fragment.requireContext(), "Bir Sorun Var " + t.localizedMessage, Toast.LENGTH_SHORT)
            .show()
    }
}
