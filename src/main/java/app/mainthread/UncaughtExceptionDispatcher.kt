/*
 * Forwards uncaught coroutine exceptions to the platform's uncaught-exception pre-handler, which
 * it finds by reflection on Thread. On all other API levels the handler does nothing.
 */
package app.mainthread

import android.os.Build
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class UncaughtExceptionDispatcher:AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    /**
     * The instance itself marks "not yet looked up", because neither a Method nor null can equal
     * it.
     */
    @Volatile
    private var _preHandler: Any? = this

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val sdkInt = Build.VERSION.SDK_INT
        // The platform pre-handler is only forwarded to on API 26 and 27
        if (sdkInt !in 26..27) return
        // The lookup result, even a failed one, is cached in _preHandler
        val h = _preHandler.let {
            if (it !== this) it as Method? else run<Method?> {
                try {
                    val thread = Thread::class.java
                    val m = thread.getDeclaredMethod("getUncaughtExceptionPreHandler")
                    // Only a public static method is kept, because it is invoked with a null
                    // receiver.
                    if (Modifier.isPublic(m.modifiers) && Modifier.isStatic(m.modifiers)) m else null
                } catch (ex: Throwable) {
                    null
                }.also { _preHandler = it }
            }
        }
        // When there is no method, or it returns no handler, the exception is not forwarded.
        val handler = h?.invoke(null) as? Thread.UncaughtExceptionHandler
        handler?.uncaughtException(Thread.currentThread(), exception)
    }
}
