/*
 * Picks a ChannelManager from the Android SDK level, which the nested holder reads once by
 * reflection. It returns the thread-local random source when the level is unknown or at least 24,
 * and the legacy manager otherwise.
 */
package app.compat.channel

import app.channel.ChannelManager
import app.channel.LegacyChannelManager
import app.compat.SuppressionHelper
import app.random.ThreadLocalRandomSource

open class ChannelCompat : SuppressionHelper() {
    final override fun createChannelManager(): ChannelManager {
        // A null level, as off Android, counts as new, so the `!!` after the null check cannot
        // fail.
        return if (SdkIntHolder.version == null || SdkIntHolder.version!! >= 24) {
            ThreadLocalRandomSource()
        } else {
            LegacyChannelManager()
        }
    }

    // Build.VERSION.SDK_INT read by reflection; null when unavailable or not positive
    object SdkIntHolder {
        @JvmField
        val version: Int? = try {
            (Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int)?.takeIf {
                it > 0
            }
        } catch (t: Throwable) {
            null
        }
    }
}
