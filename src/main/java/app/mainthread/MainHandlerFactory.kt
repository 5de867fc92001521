package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainHandlerFactory {

    fun createHandler(looper: Looper): Handler = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> Handler::class.java
            .getDeclaredMethod("createAsync", Looper::class.java)
            .invoke(null, looper) as Handler
        else -> try {
            Handler::class.java
                .getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.java)
                .newInstance(looper, null, true)
        } catch (e: NoSuchMethodException) {
            // No hidden async constructor, fall back to a plain handler
            Handler(looper)
        }
    }



    @Volatile
    private var choreographer: Choreographer? = null

    // Creating the main-thread dispatcher may fail; the result is then null
    @JvmField
    val mainDispatcher: MainDispatcher? = runCatching { HandlerMainDispatcher(createHandler(Looper.getMainLooper())) }.getOrNull()

}
