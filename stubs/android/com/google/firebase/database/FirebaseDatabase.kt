// Stand-in for the Firebase Realtime Database client (com.google.firebase:firebase-database is not
// served here): one in-memory tree of values per database URL. Values are kept as nested sorted
// maps of String, Long, Double and Boolean leaves; every write tells the registered listeners
// whose view changed, on the main looper, as the real client does.
package com.google.firebase.database

import android.os.Handler
import android.os.Looper
import java.util.TreeMap

class FirebaseDatabase private constructor() {
    private var root: Any? = null
    private val registrations = ArrayList<Registration>()
    private val mainHandler = Handler(Looper.getMainLooper())
    private var lastPushId = 0L

    fun getReference(path: String): DatabaseReference =
        DatabaseReference(this, path.split('/').filter { it.isNotEmpty() })

    internal fun read(path: List<String>): Any? = path.fold(root) { node, key -> (node as? Map<*, *>)?.get(key) }

    internal fun write(path: List<String>, value: Any?) {
        root = put(root, path, value)
        registrations.toList().forEach { it.deliverIfChanged() }
    }

    private fun put(node: Any?, path: List<String>, value: Any?): Any? {
        if (path.isEmpty()) return value
        @Suppress("UNCHECKED_CAST")
        val map = TreeMap((node as? Map<String, Any?>) ?: emptyMap())
        val child = put(map[path[0]], path.drop(1), value)
        if (child == null) map.remove(path[0]) else map[path[0]] = child
        return map.ifEmpty { null }
    }

    /** Chronological, unique child keys: fixed-width base-36 microsecond counter. */
    internal fun nextPushId(): String {
        lastPushId = maxOf(lastPushId + 1, System.currentTimeMillis() * 1000)
        return "-" + lastPushId.toString(36).padStart(12, '0')
    }

    internal fun register(query: Query, listener: ValueEventListener, once: Boolean) {
        Registration(query, listener, once).also { registrations.add(it) }.deliverIfChanged()
    }

    private inner class Registration(val query: Query, val listener: ValueEventListener, val once: Boolean) {
        var delivered = false
        var last: Any? = null

        fun deliverIfChanged() {
            val view = query.view()
            if (delivered && view == last) return
            delivered = true
            last = view
            if (once) registrations.remove(this)
            val snapshot = DataSnapshot(query.path.lastOrNull(), view)
            mainHandler.post { listener.onDataChange(snapshot) }
        }
    }

    companion object {
        private val instances = HashMap<String, FirebaseDatabase>()

        @JvmStatic
        fun getInstance(url: String): FirebaseDatabase = synchronized(instances) {
            instances.getOrPut(url) { FirebaseDatabase() }
        }
    }
}
