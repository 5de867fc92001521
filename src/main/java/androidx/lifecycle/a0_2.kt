package androidx.lifecycle

class a0_2 {
    /**
     * The receiver extras are never read; each call yields a separate instance.
     */
    companion object {
        /** Creates a new [c0_2] for the given creation extras. */
        @JvmField
        val s: d1.a_2.() -> Any = {
            c0_2()
        }
    }
}
