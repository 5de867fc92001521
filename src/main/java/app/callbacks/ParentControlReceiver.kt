package app.callbacks

/** A host that stores the parental-control (family-safe) setting. */
interface ParentControlReceiver {
    fun onParentControlChanged(enabled: Boolean)
}
