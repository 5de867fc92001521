package app.listeners

/** The reader: shows its chapter buttons on the last page and hides them elsewhere. */
interface ReaderCallback {
    fun showButtons()
    fun hideButtons()
}
