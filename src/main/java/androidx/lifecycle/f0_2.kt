package androidx.lifecycle

import android.view.View
import android.view.ViewParent

import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.TimeUnit

import s5.ja_2
import z5.f1_2

open class f0_2 : d1.a_2.b_2<Any>, b3.l_2, d6.a_2, f1_2 {

    override fun zza_2(): Any {
        return ja_2.s.zza().q()
    }

    companion object {
        @JvmField
        val r = f0_2()
        @JvmField
        val s = f0_2()
        @JvmField
        val t = f0_2()

        /** Sums the elevation of all parent views and hands it to the drawable when it changed. */
        @JvmStatic
        fun d(view: View, delegate: c7.f_2) {
            val listener = delegate.r.b
            if (listener != null && listener.a) {
                var totalScrollOffset = 0f
                var parent: ViewParent? = view.parent
                // Walks up while the parent is a View and stops at the first non-View parent, such
                // as the window root.
                while (parent is View) {
                    val parentView = parent as View
                    totalScrollOffset += o0.f0_2.i_2.i(parentView)
                    parent = parent.parent
                }
                val state = delegate.r
                // This is an exact float comparison, so n() is called only when the summed value
                // actually changes.
                if (state.m != totalScrollOffset) {
                    state.m = totalScrollOffset
                    delegate.n()
                }
            }
        }

        /** Picks the treatment for the given type; anything but 1 gets [c7.h_2]. */
        @JvmStatic
        fun a(createMethod: Int): e0.b_2 {
            when (createMethod) {
                0 -> return c7.h_2()
                1 -> return c7.d_2()
            }
            return c7.h_2()
        }

        /** Builds the web API client with its timeouts, base URL and JSON converter. */
        @JvmStatic
        fun b(): vc.b0_2 {
            val builder = kc.w_2.b_2()
            val timeout_ = lc.b_2.c(20L, TimeUnit.SECONDS)
            builder.s = timeout_
            builder.u = lc.b_2.c(20L, TimeUnit.SECONDS)
            builder.t = lc.b_2.c(30L, TimeUnit.SECONDS)
            val client = kc.w_2(builder)
            val platform = vc.w_2.a
            val converterFactories = ArrayList<Any?>()
            val callAdapterFactories = ArrayList<Any?>()
            val url_ = kc.s_2.a_2()
            url_.b(null, "https://service.example/api/WebApi/")
            val baseUrl = url_.a()
            val segments = baseUrl.f
            // The base URL must end in '/', which leaves an empty last path segment;
            // "/api/WebApi/" gives segments [api, WebApi, ""], while "/api/WebApi" would throw.
            if ("" == segments[segments.size - 1]) {
                val json = s9.h_2()
                converterFactories.add(wc.a_2(json))
                val callbackExecutor_ = platform.b()
                val list = ArrayList<Any?>(callAdapterFactories)
                // The call adapters are any supplied ones (none here) followed by the platform
                // defaults for the callback executor.
                list.addAll(platform.a(callbackExecutor_))
                // The capacity is one built-in converter plus the added converters plus the
                // platform count. The order is kept: vc.a_2 first, then the JSON converter, then
                // the platform defaults.
                val newlist = ArrayList<Any?>(1 + converterFactories.size + platform.d())
                newlist.add(vc.a_2())
                newlist.addAll(converterFactories)
                newlist.addAll(platform.c())
                // The lists are wrapped unmodifiable, so the built client's factory lists cannot
                // be changed afterwards.
                val converterFactory = Collections.unmodifiableList(newlist)
                val callFactory = Collections.unmodifiableList(list)
                return vc.b0_2(client, baseUrl, converterFactory, callFactory, callbackExecutor_)
            } else {
                throw IllegalArgumentException("baseUrl must end in /: $baseUrl")
            }
        }
    }

    override fun c(task: d6.i_2): Any {
        // Always returns -1, whatever the task.
        return -1
    }
}
