/*
 * Reacts to the history switch by showing the cached list for the chosen side and recording that
 * side in HistoryFragment.direction for the delete-all dialog. It sends no request; the lists come
 * only from HistoryCallback.
 */
package app.screens

import app.adapter.HistoryMangaAdapter
import app.ui.adapter.HistoryAdapter
import io.ghyeok.stickyswitch.widget.StickySwitch

class HistorySwitchListener(private val historyFragment: HistoryFragment) : StickySwitch.OnSelectedChangeListener {

    override fun onSelectedChange(direction: StickySwitch.Direction, text: String) {

        when {
            direction.name == "LEFT" -> {
                // Until the history has loaded, toggling only updates direction.
                if (historyFragment.mangaHistory != null) {
                    val mangaAdapter = HistoryMangaAdapter(historyFragment.mangaHistory!!, historyFragment.requireContext(), historyFragment)
                    historyFragment.getRecyclerView().adapter = mangaAdapter
                }
                historyFragment.direction = "LEFT"
            }
            else -> {
                if (historyFragment.animeHistory != null) {
                    val animeAdapter = HistoryAdapter(historyFragment.animeHistory!!, historyFragment.requireContext(), historyFragment)
                    historyFragment.getRecyclerView().adapter = animeAdapter
                }
                // Any direction other than LEFT is stored as "RIGHT".
                historyFragment.direction = "RIGHT"
            }
        }
    }

}
