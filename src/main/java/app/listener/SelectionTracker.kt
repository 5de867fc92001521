package app.listener

/** The search screen, told which categories are checked: their ids and their list positions. */
interface SelectionTracker {
    fun onSelectionChanged(categoryIds: ArrayList<Int>, positions: ArrayList<Int>?)
}
