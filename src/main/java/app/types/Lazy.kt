/*
 * Lazily computes a value once per instance, with double-checked locking on the instance itself.
 * _value starts as l1_2.v, and any other value, compared by identity, counts as already computed.
 */
package app.types

import androidx.lifecycle.b0_2
import com.onesignal.l1_2
import java.io.Serializable

public class Lazy<out T>(initializer: b0_2.a) : Serializable {
    @Suppress("UNCHECKED_CAST")
    var initializer: (() -> @UnsafeVariance T)? = initializer as () -> T
    @Volatile var _value: Any? = l1_2.v
    val lock = this

    public val value: T
        get() {
            // Fast path: once a value is published, the volatile read lets callers skip the lock.
            val v1 = _value
            if (v1 !== l1_2.v) {
                @Suppress("UNCHECKED_CAST")
                return v1 as T
            }

            return synchronized(lock) {
                val v2 = _value
                // Rechecked under the lock because another thread may have finished initializing
                // after the first read.
                if (v2 !== l1_2.v) {
                    @Suppress("UNCHECKED_CAST") (v2 as T)
                } else {
                    val typedValue = initializer!!()
                    _value = typedValue
                    // Clearing the initializer releases whatever it captured; this branch runs at
                    // most once per instance.
                    initializer = null
                    typedValue
                }
            }
        }

    /**
     * Checking _value first keeps toString from triggering the initializer.
     */
    override fun toString(): String = if (_value !== l1_2.v) value.toString() else "Lazy value not initialized yet."
}
