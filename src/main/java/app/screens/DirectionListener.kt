package app.screens

import android.content.Context
import ads.core.PrefKeys
import io.ghyeok.stickyswitch.widget.StickySwitch

/**
 * The home toolbar's manga / anime switch (LEFT = manga, RIGHT = anime). A change is stored in
 * Pref_SwitchTurn, which the home page, search and the item listeners read, and the home page is
 * loaded again for the chosen type. Pull-to-refresh reaches the reload through here too.
 */
class DirectionListener(
    private val prefKeys: PrefKeys,
    private val fragment: HomeFragment
) : StickySwitch.OnSelectedChangeListener {

    override fun onSelectedChange(direction: StickySwitch.Direction, text: String) {
        fragment.requireContext().getSharedPreferences("Pref_SwitchTurn", Context.MODE_PRIVATE).edit()
            .putString("Pref_SwitchTurn", direction.name).apply()
        fragment.switchDirection = direction.name
        fragment.currentType = if (direction == StickySwitch.Direction.LEFT) "manga" else "anime"
        fragment.loadHomePage(fragment.currentType)
    }
}
