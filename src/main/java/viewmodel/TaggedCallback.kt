/*
 * One class implements six interfaces. Each method casts target, and usually its argument, to the
 * type it needs, so an instance works only with the methods that fit what target holds. The
 * secondary constructors choose tag 1 for a g00 and tag 6 for an nn2, while the Int constructor
 * builds a fresh collection as target. Only f_5 branches on tag. b and zza both lock on the he1
 * target while they change its y field.
 */
package viewmodel

import android.database.sqlite.SQLiteDatabase
import android.os.RemoteException
import h4.y1_2
import j4.c1_2
import java.util.concurrent.ConcurrentHashMap
import ads.core.ax0
import ads.core.c30
import ads.core.ea0
import ads.core.g00
import ads.core.he1
import ads.core.js0
import ads.core.l81
import ads.core.le1
import ads.core.lq1
import ads.core.m00
import ads.core.nn2
import ads.core.nr0
import ads.core.oa0
import ads.core.on2
import ads.core.qo1
import ads.core.ra0
import ads.core.rz
import ads.core.ta0
import ads.core.u50
import ads.core.z81
import ads.core.zm0
import ads.core.zt0
import kc.g0_2

/**
 * Shared callback whose behaviour is selected by [tag]; [target] holds the object it works on.
 */
class TaggedCallback(
    @JvmField val tag: Int,
    @JvmField val target: Any?
) : ra0, js0, lq1, zm0, le1, ax0 {

    /**
     * Tag 1 selects the engine branch of f_5.
     */
    constructor(engine: g00) : this(1, engine)

    /**
     * Tag 6 falls to f_5's else branch, which only casts the value to on2.
     */
    constructor(source: nn2) : this(6, source)

    // Tag 7 holds a concurrent map, tag 8 an ordered set, any other tag a list.
    constructor(tag: Int) : this(
        tag,
        when (tag) {
            7 -> ConcurrentHashMap<Any, Any>()
            8 -> LinkedHashSet<Any>()
            else -> ArrayList<Any>()
        }
    )

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun unregister(callback: g0_2) {
        (target as MutableSet<g0_2>).remove(callback)
    }

    /**
     * Storing the session and calling b() on it happen under one lock on the holder, so zza cannot
     * clear y between the two steps.
     */
    override fun b(value: Any?) {
        val session = value as zt0
        val holder = target as he1
        synchronized(holder) {
            holder.y = session
            holder.y.b()
        }
    }

    override fun f_5(value: Any?) {
        when (tag) {
            // Obtains a new m00 from the rz value and passes it to the engine's r field, cast to
            // oa0.
            1 -> {
                val engineSource = value as rz
                c1_2.k("Getting a new session for JS Engine.")
                val engine: ta0 = target as g00
                val session: m00 = engineSource.i()
                (engine.r as oa0).a(session)
            }
            // Passes the u50 target to the nr0 value's C0.
            2 -> {
                val listener = target as u50
                (value as nr0).C0(listener)
            }
            else -> value as on2
        }
    }

    @Throws(qo1::class)
    override fun zza_3(): y1_2? {
        val source = target as z81
        try {
            return (source.b as c30).a()
        } catch (e: RemoteException) {
            // A RemoteException is wrapped in qo1, the only exception this method declares.
            throw qo1(e)
        }
    }

    override fun zza() {
        val holder = target as he1
        synchronized(holder) {
            holder.y = null
        }
    }

    /**
     * Hands the database and the ea0 target to l81.e and always returns null.
     */
    override fun f(value: Any?): Any? {
        val listener = target as ea0
        l81.e(value as SQLiteDatabase, listener)
        return null
    }
}
