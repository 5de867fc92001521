// Stand-in for the Firebase Realtime Database client's Query and DatabaseReference (the client is
// not served here): a path into FirebaseDatabase's in-memory tree, with the ordering, filter and
// limit the app uses, and writes that go through Gson (see DataSnapshot.kt).
package com.google.firebase.database

open class Query internal constructor(
    internal val database: FirebaseDatabase,
    internal val path: List<String>,
    private val orderChild: String? = null,
    private val equalValue: Any? = null,
    private val lastCount: Int? = null,
) {
    fun orderByChild(child: String): Query = Query(database, path, child, equalValue, lastCount)

    fun equalTo(value: Boolean): Query = Query(database, path, orderChild, value, lastCount)

    fun limitToLast(limit: Int): Query = Query(database, path, orderChild, equalValue, limit)

    fun addValueEventListener(listener: ValueEventListener) = database.register(this, listener, false)

    fun addListenerForSingleValueEvent(listener: ValueEventListener) = database.register(this, listener, true)

    /** The value this query sees now: the node, or its children filtered, ordered and limited. */
    internal fun view(): Any? {
        val node = database.read(path)
        if (orderChild == null || node !is Map<*, *>) return node
        fun childOf(e: Map.Entry<Any?, Any?>) = (e.value as? Map<*, *>)?.get(orderChild)
        fun rank(v: Any?) = when (v) { null -> 0; false -> 1; true -> 2; is Number -> 3; is String -> 4; else -> 5 }
        var entries = node.entries.filter { equalValue == null || childOf(it) == equalValue }
            .sortedWith(compareBy({ rank(childOf(it)) }, { (childOf(it) as? Number)?.toDouble() },
                { childOf(it) as? String }, { it.key as String }))
        if (lastCount != null) entries = entries.takeLast(lastCount)
        return entries.associateTo(LinkedHashMap()) { it.key to it.value }.ifEmpty { null }
    }
}

class DatabaseReference internal constructor(database: FirebaseDatabase, path: List<String>) : Query(database, path) {
    fun child(pathString: String): DatabaseReference =
        DatabaseReference(database, path + pathString.split('/').filter { it.isNotEmpty() })

    fun push(): DatabaseReference = DatabaseReference(database, path + database.nextPushId())

    /** Null removes the node; ServerValue.TIMESTAMP anywhere in the value becomes the time now. */
    fun setValue(value: Any?) = database.write(path, DataSnapshot.toTree(value))
}
