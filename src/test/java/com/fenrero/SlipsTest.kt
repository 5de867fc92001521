package com.fenrero

import android.content.Context
import android.content.ContextWrapper
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView
import app.adapter.CategorySpinnerAdapter
import app.listener.SelectionTracker
import app.moderation.ui.StateHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Slips of issue 11 on the jobs' paths, each mended in place. */
@RunWith(RobolectricTestRunner::class)
class SlipsTest {

    /** The search screen as the category spinner sees it. */
    class SearchHost(base: Context) : ContextWrapper(base), SelectionTracker {
        var ids: List<Int>? = null
        var positions: List<Int>? = null
        override fun onSelectionChanged(categoryIds: ArrayList<Int>, positions: ArrayList<Int>?) {
            ids = ArrayList(categoryIds)
            this.positions = positions?.let { ArrayList(it) }
        }
    }

    /** The category filter lists every category after its header, and a tapped row hands the search the category's id. */
    @Test fun categorySpinnerListsLastCategoryAndHandsIds() {
        val host = SearchHost(RuntimeEnvironment.getApplication())
        val categories = arrayListOf(StateHolder().apply { count = 7; label = "Aksiyon" },
            StateHolder().apply { count = 9; label = "Dram" })
        val adapter = CategorySpinnerAdapter(host, categories, ArrayList())
        val parent = FrameLayout(host)
        assertEquals(3, adapter.count)
        val header = adapter.getView(0, null, parent)
        val last = adapter.getView(2, null, parent)
        assertEquals("Dram", last.findViewById<TextView>(R.id.spn_text).text.toString())

        last.performClick()
        assertTrue(last.findViewById<CheckBox>(R.id.spn_checkbox).isChecked)
        assertEquals(listOf(9), host.ids)
        assertEquals(listOf(2), host.positions)
        assertEquals("1", header.findViewById<TextView>(R.id.spn_txt_count).text.toString())
    }
}
