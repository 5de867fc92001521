package result

import a4.j_2
import android.content.Intent
import android.graphics.Path

abstract class ResultContract : t7.c_2 {
    // A straight line from the first point to the second; a contract that draws no path needs no other.
    open fun createPath(x1: Float, y1: Float, x2: Float, y2: Float): Path =
        Path().apply { moveTo(x1, y1); lineTo(x2, y2) }
    open fun onPrepare(context: j_2) {
        // Default implementation does nothing
    }
    open fun onResult(resultData: Any?) {
        // Default implementation does nothing
    }
    abstract fun parseResult(intent: Intent?, resultCode: Int): Any?
    open fun reset() {
        // Default implementation does nothing
    }
    /**
     * Returns null when b has no provider for clazz, otherwise the provider's value.
     */
    override fun a(clazz: Class<*>): Any? {
        val provider = b(clazz) ?: return null
        return provider.get()
    }

    override fun d(clazz: Class<*>): Set<*> {
        // Throws ClassCastException unless c's value is a Set.
        return c(clazz).get() as Set<*>
    }
}
