/*
 * Serves as a click handler on the splash screen that asks the system for storage write
 * permission. The answer comes back to the activity's permission result callback under request
 * code 0.
 */
package app.callbacks

import android.Manifest
import android.view.View
import com.fenrero.Activity.SplashScreenActivity

class StoragePermissionAction(
    private val activity: SplashScreenActivity
) : (View) -> Unit {

    /**
     * On click, passes only WRITE_EXTERNAL_STORAGE with code 0 to ActivityCompat.requestPermissions.
     */
    override fun invoke(view: View) {
        val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        androidx.core.app.ActivityCompat.requestPermissions(
            activity,
            permissions,
            0
        )
    }
}
