/*
 * A LinearLayoutManager that lets scrolling through only along its own orientation; the cross-axis
 * scroll method returns 0 without moving anything. After each layout pass it calls both scroll
 * methods with a distance of 0.
 */
package zalnomex.lib.carouselview

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CarouselLayoutManager : LinearLayoutManager {

    constructor(context: Context?) : super(context) {}
    constructor(
        context: Context?,
        orientation: Int,
        reverseLayout: Boolean
    ) : super(context, orientation, reverseLayout) {
    }



    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State?,
        position: Int
    ) {
        TODO("Not yet implemented")
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State) {
        super.onLayoutChildren(recycler, state)
        // A zero distance moves no children, and only the call that matches the orientation
        // reaches LinearLayoutManager.
        scrollVerticallyBy(0, recycler, state)
        scrollHorizontallyBy(0, recycler, state);
    }

    override fun scrollHorizontallyBy(
        dx: Int,
        recycler: RecyclerView.Recycler?,
        state: RecyclerView.State?
    ): Int {
        // Returning 0 tells RecyclerView that none of the horizontal scroll was consumed.
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            return super.scrollHorizontallyBy(dx, recycler, state)
        }
        return 0
    }

    override fun scrollVerticallyBy(
        dy: Int,
        recycler: RecyclerView.Recycler?,
        state: RecyclerView.State?
    ): Int {
        if (orientation == LinearLayoutManager.VERTICAL) {
            return super.scrollVerticallyBy(dy, recycler, state)
        }
        return 0
    }
}
