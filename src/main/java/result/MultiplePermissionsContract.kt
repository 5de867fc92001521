/*
 * Turns a permission-request result Intent into a map from permission name to whether it was
 * granted. A non-OK result code, a null intent or a missing extra each yields an empty map.
 */
package result

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import java.util.ArrayList

class MultiplePermissionsContract : ResultContract() {
    override fun parseResult(intent: Intent?, resultCode: Int): Any {
        if (resultCode != Activity.RESULT_OK) return emptyMap<String, Boolean>()
        if (intent == null) return emptyMap<String, Boolean>()
        val permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS")
        val grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
        return if (grantResults != null && permissions != null) {
            val list: MutableCollection<Boolean> = ArrayList(grantResults.size)
            // PERMISSION_GRANTED is 0, so a result of 0 maps to true and any other code, such as
            // -1, maps to false.
            for (i in grantResults) {
                list.add(i == PackageManager.PERMISSION_GRANTED)
            }
            val first = permissions.filterNotNull()
            val second = list
            // zip pairs names and flags by index and stops at the shorter list. For example, names
            // [A, B] with results [0, -1] give {A=true, B=false}; with a repeated name, toMap
            // keeps the last value.
            first.zip(second).toMap()
        } else emptyMap<String, Boolean>()
    }
}
