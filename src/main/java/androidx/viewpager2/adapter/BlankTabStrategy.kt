package androidx.viewpager2.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * MainActivity's tab strategy (it sets no title: the tabs get custom views afterwards), with an
 * inflate helper.
 */
class BlankTabStrategy : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {}

    companion object {
        /** Inflates layout into parent; message is not used. */
        fun inflate(context: Context, layout: Int, parent: ViewGroup?, attach: Boolean, message: String): View =
            LayoutInflater.from(context).inflate(layout, parent, attach)
    }
}
