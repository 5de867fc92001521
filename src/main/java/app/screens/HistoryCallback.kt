/*
 * Handles the answer to the history request started in HistoryFragment.onStart. It stores both
 * returned lists on the fragment, then fills the fragment's list with the side the switch
 * currently shows. HistorySwitchListener later rebuilds adapters from these stored lists, so
 * toggling sides needs no new request.
 */
package app.screens

import android.widget.Toast
import app.adapter.HistoryMangaAdapter
import app.ui.adapter.HistoryAdapter
import com.fenrero.Pojos.History.HistoryResponse
import io.ghyeok.stickyswitch.widget.StickySwitch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HistoryCallback(private val historyFragment: HistoryFragment) : Callback<HistoryResponse> {

    override fun onResponse(apiCall: Call<HistoryResponse>, apiResponse: Response<HistoryResponse>) {
        // A screen left before the answer came has no context and no list to fill.
        if (!historyFragment.isAdded) return
        val historyResponse = apiResponse.body()
        // A response with no body, such as an error status, keeps the lists from an earlier load
        // rather than clearing them.
        if (historyResponse != null) {
            historyFragment.mangaHistory = historyResponse.gecmisMangaModel
            historyFragment.animeHistory = historyResponse.gecmisAnimeModel
        }

        when {
            historyFragment.stickySwitch.getDirection() == StickySwitch.Direction.LEFT -> {
                // When the chosen side has no list, the current adapter stays in place.
                if (historyFragment.mangaHistory != null) {
                    val mangaAdapter = HistoryMangaAdapter(historyFragment.mangaHistory!!, historyFragment.requireContext(), historyFragment)
                    historyFragment.getRecyclerView().adapter = mangaAdapter
                }
            }
            else -> {
                if (historyFragment.animeHistory != null) {
                    val animeAdapter = HistoryAdapter(historyFragment.animeHistory!!, historyFragment.requireContext(), historyFragment)
                    historyFragment.getRecyclerView().adapter = animeAdapter
                }
            }
        }

    }

    /**
     * A network failure only shows its message. The stored lists and the adapter are left as they
     * were.
     */
    override fun onFailure(apiCall: Call<HistoryResponse>, fail: Throwable) {
        if (!historyFragment.isAdded) return
        Toast.makeText(historyFragment.requireContext(), fail.localizedMessage, Toast.LENGTH_SHORT).show()
    }
}
