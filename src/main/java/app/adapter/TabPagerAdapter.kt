/*
 * Backs a FragmentPagerAdapter with two parallel lists: fragments supplies each page and titles
 * supplies the tab title at the same index. titles must therefore be at least as long as
 * fragments.
 */
package app.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class TabPagerAdapter(
    fm: FragmentManager,
    private var fragments: ArrayList<Fragment>,
    private var titles: ArrayList<String>
): FragmentPagerAdapter(fm) {
    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }
}
