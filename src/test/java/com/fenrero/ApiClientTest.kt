/*
 * Checks the app's Retrofit client end to end against a throwaway local HTTP server. The test
 * starts the server on a free port and points the base-URL system property at it. It then enqueues
 * one version call and pumps Robolectric's paused main looper until the callback has stored a body
 * or ten seconds pass. The assertions check the parsed field, that the callback ran on the main
 * looper, and that the request path kept the base URL's path prefix. The finally block clears the
 * property and stops the server.
 */
package com.fenrero

import android.os.Looper
import androidx.lifecycle.ApiClientFactory
import com.fenrero.Pojos.User.VersionPojo.VersionPojo
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class ApiClientTest {

    /** One call through ApiClientFactory's client reaches the server named by the base-URL setting, and its callback gets the parsed Pojo on the main thread. */
    @Test fun callbackGetsParsedBodyOnMainThread() {
        // Port 0 lets the OS pick a free port, and the second 0 keeps the default backlog.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        var path: String? = null
        server.createContext("/") { exchange ->
            path = exchange.requestURI.path
            val body = """{"url_type":"http://127.0.0.1/img/","VersionControl":true}""".toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            // A positive length fixes Content-Length to the byte count of the body written below.
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        System.setProperty("fenrero.api.baseUrl", "http://127.0.0.1:${server.address.port}/api/WebApi/")
        try {
            var received: VersionPojo? = null
            var onMainThread = false
            ApiClientFactory.create().createService().checkVersion("key", "secret", "1.0").enqueue(object : Callback<VersionPojo> {
                override fun onResponse(call: Call<VersionPojo>, response: Response<VersionPojo>) {
                    // The comparison is true only if Retrofit posted the callback to the main
                    // looper rather than running it on a network thread.
                    onMainThread = Looper.myLooper() == Looper.getMainLooper()
                    received = response.body()
                }

                override fun onFailure(call: Call<VersionPojo>, t: Throwable) {
                    throw AssertionError(t)
                }
            })
            val deadline = System.currentTimeMillis() + 10_000
            // Robolectric's paused looper runs posted callbacks only when idled, so without idle()
            // the callback never runs and the loop waits out the deadline.
            while (received == null && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            assertEquals("http://127.0.0.1/img/", received?.url_type)
            assertTrue(onMainThread)
            // The !! throws if the server never saw a request.
            assertTrue(path!!.startsWith("/api/WebApi/"))
        } finally {
            System.clearProperty("fenrero.api.baseUrl")
            server.stop(0)
        }
    }
}
