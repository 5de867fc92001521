/*
 * Wraps a LinearLayoutManager subclass whose vertical scroll override only forwards to the parent,
 * returning the distance actually scrolled in pixels.
 */
package com.fenrero

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PinchRecyclerView {

    class SupportLinearLayoutManager(context: Context) : LinearLayoutManager(context) {


       override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
            return super.scrollVerticallyBy(dy, recycler, state)
        }
    }


}
