package app.screens

import adapters.RecentUpdatesAdapter
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenrero.Pojos.Manga.NewRecentlyMangaPojo.NewRecentlyManga
import vc.b_2
import vc.d_2
import vc.z_2

/**
 * Each successful response replaces the adapter and layout manager of the fragment's
 * recentRecyclerView.
 */
class NewMangaCallback(
    private val fragment: RecentMangaFragment
) : d_2<NewRecentlyManga> {

    override fun a(call: b_2<NewRecentlyManga>, response: z_2<NewRecentlyManga>) {
        // response.b!! throws NullPointerException when response.b is null.
        val mangazorunlukcasla: RecentUpdatesAdapter = RecentUpdatesAdapter(
            response.b!!,
            fragment.requireContext()
        )
        val mangazorunlukcaslalayout = LinearLayoutManager(fragment.requireContext())
        mangazorunlukcaslalayout.orientation = 1
        fragment.recentRecyclerView.adapter = mangazorunlukcasla
        fragment.recentRecyclerView.layoutManager = mangazorunlukcaslalayout
    }

    override fun b(call: b_2<NewRecentlyManga>, t: Throwable) {
        Toast.makeText(fragment.requireContext(), "bi sorun", Toast.LENGTH_SHORT).show()
    }
}
