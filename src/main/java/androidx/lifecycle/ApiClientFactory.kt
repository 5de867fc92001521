package androidx.lifecycle

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewParent

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import androidx.core.view.ViewCompat
import api.ApiService
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.CornerTreatment
import com.google.android.material.shape.CutCornerTreatment
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.gson.Gson
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

open class ApiClientFactory {

    companion object {
        @JvmField
        val r = ApiClientFactory()
        @JvmField
        val s = ApiClientFactory()
        @JvmField
        val t = ApiClientFactory()

        /** Sums the elevation of all parent views and hands it to the drawable when it changed. */
        @JvmStatic
        fun setParentAbsoluteElevation(view: View, delegate: MaterialShapeDrawable) {
            if (delegate.isElevationOverlayEnabled) {
                var totalScrollOffset = 0f
                var parent: ViewParent? = view.parent
                // Walks up while the parent is a View and stops at the first non-View parent, such
                // as the window root.
                while (parent is View) {
                    totalScrollOffset += ViewCompat.getElevation(parent)
                    parent = parent.parent
                }
                // This is an exact float comparison, so the elevation is set only when the summed value
                // actually changes.
                if (delegate.parentAbsoluteElevation != totalScrollOffset) {
                    delegate.parentAbsoluteElevation = totalScrollOffset
                }
            }
        }

        /** Picks the treatment for the given corner family; anything but CUT gets [RoundedCornerTreatment]. */
        @JvmStatic
        fun createCornerTreatment(cornerFamily: Int): CornerTreatment {
            when (cornerFamily) {
                CornerFamily.ROUNDED -> return RoundedCornerTreatment()
                CornerFamily.CUT -> return CutCornerTreatment()
            }
            return RoundedCornerTreatment()
        }

        /** Builds the web API client with its timeouts, base URL and JSON converter. */
        @JvmStatic
        fun create(): ApiClient {
            val builder = OkHttpClient.Builder()
            builder.connectTimeout(20L, TimeUnit.SECONDS)
            builder.writeTimeout(20L, TimeUnit.SECONDS)
            builder.readTimeout(30L, TimeUnit.SECONDS)
            val client = builder.build()
            val baseUrl = System.getProperty("fenrero.api.baseUrl", "https://service.example/api/WebApi/").toHttpUrl()
            val segments = baseUrl.pathSegments
            // The base URL must end in '/', which leaves an empty last path segment;
            // "/api/WebApi/" gives segments [api, WebApi, ""], while "/api/WebApi" would throw.
            if ("" == segments[segments.size - 1]) {
                val json = Gson()
                // Callbacks run on the main thread, as with the Android platform's own executor.
                val mainThread = Handler(Looper.getMainLooper())
                return ApiClient(
                    Retrofit.Builder().client(client).baseUrl(baseUrl)
                        .addConverterFactory(GsonConverterFactory.create(json))
                        .callbackExecutor { mainThread.post(it) }
                        .build()
                )
            } else {
                throw IllegalArgumentException("baseUrl must end in /: $baseUrl")
            }
        }
    }

    fun c(task: Any?): Any {
        // Always returns -1, whatever the task.
        return -1
    }
}

/** The web API client that [ApiClientFactory.create] builds; createService creates the one [ApiService]. */
class ApiClient(val retrofit: Retrofit) {
    fun createService(): ApiService = retrofit.create(ApiService::class.java)
}
