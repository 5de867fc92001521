/*
 * Adapts a list of fragments to ViewPager2 through FragmentStateAdapter. The list size is the page
 * count, and createFragment returns the fragment stored at each position.
 */
package app.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class TabStateAdapter(
    fm: FragmentManager,
    private var fragments: ArrayList<Fragment>,
    lifecycle: Lifecycle
): FragmentStateAdapter(fm, lifecycle) {
    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }
}
