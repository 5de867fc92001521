package app.listeners

/** The reader, told that a page was tapped. */
interface PageListener {
    fun onPageClick()
}
