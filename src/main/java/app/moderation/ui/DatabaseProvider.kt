/*
 * Holds a process-wide FirebaseDatabase that stays null until DatabaseInitializer.initialize()
 * runs. initialize takes the URL from the default FirebaseApp's options, or builds one from the
 * project ID, and stores the instance for that URL.
 */
package app.moderation.ui

import android.text.TextUtils
import com.google.firebase.FirebaseApp
import com.google.firebase.database.DatabaseException
import com.google.firebase.database.FirebaseDatabase

object DatabaseProvider {
    var database: FirebaseDatabase? = null

    object DatabaseInitializer {
        fun initialize() {
            // FirebaseApp.getInstance() throws IllegalStateException if the default app is not yet
            // initialized, so Firebase setup must come first.
            val app = FirebaseApp.getInstance()
            var url = app.options.databaseUrl
            if (url == null) {
                if (app.options.projectId == null) {
                    throw DatabaseException("Failed to get FirebaseDatabase instance: Can't determine Firebase Database URL. Be sure to include a Project ID in your configuration.")
                }
                url = "https://${app.options.projectId}-default-rtdb.firebaseio.com"
            }
            // Locking on the FirebaseDatabase class serializes concurrent initialize calls while
            // the instance is fetched.
            database = synchronized(FirebaseDatabase::class.java) {
                if (TextUtils.isEmpty(url)) {
                    throw DatabaseException("Failed to get FirebaseDatabase instance: Specify DatabaseURL within FirebaseApp or from your getInstance() call.")
                }
                FirebaseDatabase.getInstance(url!!)
            }
        }
    }
}
