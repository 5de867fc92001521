// Stand-in for the Firebase Realtime Database client's snapshot, listener, error and server-value
// types (the client is not served here). Objects are turned into the value tree and back with Gson,
// so the app's Pojos are filled by their field names (or @SerializedName).
package com.google.firebase.database

import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.ToNumberPolicy
import java.util.TreeMap

class DataSnapshot internal constructor(val key: String?, val value: Any?) {
    val children: Iterable<DataSnapshot>
        get() = (value as? Map<*, *>)?.map { DataSnapshot(it.key as String, it.value) } ?: emptyList()

    fun <T> getValue(valueType: Class<T>): T? = value?.let { gson.fromJson(gson.toJsonTree(it), valueType) }

    internal companion object {
        private val gson = GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()

        fun toTree(value: Any?): Any? = value?.let { tree(gson.toJsonTree(it)) }

        private fun tree(e: JsonElement): Any? = when {
            e.isJsonNull -> null
            e.isJsonArray -> tree(gson.toJsonTree(e.asJsonArray.withIndex().associate { it.index.toString() to it.value }))
            e.isJsonObject -> {
                val o = e.asJsonObject
                if (o.size() == 1 && o.has(".sv")) System.currentTimeMillis()
                else TreeMap<String, Any?>().apply { o.entrySet().forEach { (k, v) -> tree(v)?.let { put(k, it) } } }.ifEmpty { null }
            }
            e.asJsonPrimitive.isBoolean -> e.asBoolean
            e.asJsonPrimitive.isString -> e.asString
            else -> e.asNumber.let { n -> if (n.toDouble() % 1.0 == 0.0) n.toLong() else n.toDouble() }
        }
    }
}

interface ValueEventListener {
    fun onDataChange(snapshot: DataSnapshot)

    fun onCancelled(error: DatabaseError)
}

/** Only the type is used: this in-memory database never cancels a listener. */
class DatabaseError private constructor()

class DatabaseException(message: String) : RuntimeException(message)

object ServerValue {
    @JvmField
    val TIMESTAMP: Map<String, String> = mapOf(".sv" to "timestamp")
}
