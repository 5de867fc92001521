package result

import android.content.Intent
import androidx.activity.result.ActivityResult

/**
 * Contract that wraps the result code and the returned data into an [ActivityResult].
 */
class ActivityResultWrapper : ResultContract() {
    /**
     * Any result code and a null intent are wrapped exactly as given.
     */
    override fun parseResult(intent: Intent?, resultCode: Int):
        Any {
        return ActivityResult(resultCode, intent)
    }
}
