package app.moderation.ui

import android.text.TextUtils
import com.google.android.gms.common.internal.Preconditions
import com.google.firebase.FirebaseApp
import com.google.firebase.database.DatabaseException
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.FirebaseDatabaseComponent
import com.google.firebase.database.core.utilities.ParsedUrl
import com.google.firebase.database.core.utilities.Utilities

object DatabaseProvider {
    var database: FirebaseDatabase? = null

    object DatabaseInitializer {
        fun initialize() {
            val app = FirebaseApp.d()
            app.b()
            var url = app.c.c
            if (url == null) {
                app.b()
                if (app.c.g == null) {
                    throw DatabaseException("Failed to get FirebaseDatabase instance: Can't determine Firebase Database URL. Be sure to include a Project ID in your configuration.")
                }
                app.b()
                url = "https://${app.c.g}-default-rtdb.firebaseio.com"
            }
            database = synchronized(FirebaseDatabase::class.java) {
                if (TextUtils.isEmpty(url)) {
                    throw DatabaseException("Failed to get FirebaseDatabase instance: Specify DatabaseURL within FirebaseApp or from your getInstance() call.")
                }
                val component: FirebaseDatabaseComponent = app.c(FirebaseDatabaseComponent::class.java)
                Preconditions.j(component, "Firebase Database component is not present.")
                val parseUrl: ParsedUrl = Utilities.d(url)
                if (!parseUrl.b.isEmpty()) {
                    throw DatabaseException("Specified Database URL '$url' is invalid. It should point to the root of a Firebase Database but it includes a path: ${parseUrl.b.toString()}")
                }
                component.a(parseUrl.a)
            }
        }
    }
}
