package app.compat

import app.base.BaseSuppressionHelper

open class SuppressionHelper : BaseSuppressionHelper() {
    /**
     * An unknown SDK level counts as 19 or above, so Throwable.addSuppressed is used directly.
     */
    final override fun addSuppressed(cause: Throwable, exception: Throwable) {
        // Falls back to the base behaviour only when the SDK level is known to be below 19
        val version = SdkIntHolder.version
        if (version != null && version < 19) {
            super.addSuppressed(cause, exception)
        } else {
            cause.addSuppressed(exception)
        }
    }

    // Build.VERSION.SDK_INT read by reflection; null when unavailable or not positive
    object SdkIntHolder {
        /**
         * Read once when the holder is first used; any reflection failure leaves version null.
         */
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
