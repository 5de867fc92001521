// StubServer: a small working replacement of the app's web API server (the real one can't be had
// here), for running and testing the app on this machine. It answers every api.ApiService method
// (a form-encoded POST to /api/WebApi/<method>) with JSON computed from the request and the state in
// memory, which starts from seed.json beside this file; any other GET path is a placeholder PNG
// (or GIF) image (covers, pages, avatars). Page paths are encrypted with the key and IV of
// page-keys.properties. Run: see README.md ("Run the stub server").
package stubserver

import com.google.gson.GsonBuilder
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import javax.imageio.ImageIO

class StubServer private constructor(private val http: HttpServer, val store: Store) {
    private val api = Api(store)
    private val gson = GsonBuilder().disableHtmlEscaping().create()
    private val images = HashMap<Int, ByteArray>()

    val port: Int get() = http.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port$API"

    fun stop() = http.stop(0)

    private fun serve(ex: HttpExchange) {
        try {
            val path = ex.requestURI.path
            val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
            // A reader page (".enc") is sent as the app's loadPageImage reads it: the image's Base64, encrypted like page paths.
            if (path.endsWith(".enc")) return send(ex, 200, "text/plain", store.encrypt(java.util.Base64.getEncoder().encodeToString(image(path, false))).toByteArray())
            if (!path.startsWith(API)) {
                val gif = path.endsWith(".gif")
                return send(ex, 200, if (gif) "image/gif" else "image/png", image(path, gif))
            }
            val base = "http://" + (ex.requestHeaders.getFirst("Host") ?: "127.0.0.1:$port") + "/"
            val out = synchronized(api) { api.handle(path.removePrefix(API).trim('/'), Req(form(ex.requestURI.rawQuery) + form(body), base)) }
            if (out == null) send(ex, 404, JSON, gson.toJson(mapOf("message" to "Bilinmeyen metot: $path")).toByteArray())
            else send(ex, 200, JSON, gson.toJson(out).toByteArray())
        } catch (e: Exception) {
            send(ex, 500, JSON, gson.toJson(mapOf("message" to e.toString())).toByteArray())
        }
    }

    private fun send(ex: HttpExchange, code: Int, type: String, bytes: ByteArray) {
        ex.responseHeaders.set("Content-Type", type)
        ex.sendResponseHeaders(code, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    /** A solid placeholder (PNG, or GIF for a .gif path) whose colour follows the path, pages lighter than covers and avatars. */
    private fun image(path: String, gif: Boolean): ByteArray {
        val rgb = if (path.contains("/pages/")) 0xE8E2D0 else PALETTE[(path.hashCode() and 0x7fffffff) % PALETTE.size]
        return images.getOrPut(if (gif) -rgb else rgb) {
            val img = BufferedImage(120, 170, BufferedImage.TYPE_INT_RGB)
            for (x in 0 until img.width) for (y in 0 until img.height) img.setRGB(x, y, rgb)
            ByteArrayOutputStream().also { ImageIO.write(img, if (gif) "gif" else "png", it) }.toByteArray()
        }
    }

    companion object {
        const val API = "/api/WebApi/"
        private const val JSON = "application/json; charset=utf-8"
        private val PALETTE = intArrayOf(0x3F51B5, 0x009688, 0xE91E63, 0xFF9800, 0x795548, 0x607D8B)

        /** Starts on 127.0.0.1:[port] (0 = any free port) with the seed data of `fenrero.stub.dir` (default stubs/server). */
        @JvmStatic
        fun start(port: Int): StubServer {
            val store = Store(File(System.getProperty("fenrero.stub.dir", "stubs/server")))
            val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
            val server = StubServer(http, store)
            http.createContext("/") { server.serve(it) }
            http.start()
            return server
        }

        fun form(s: String?): Map<String, String> = s.orEmpty().split('&').filter { '=' in it }
            .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }

        @JvmStatic
        fun main(args: Array<String>) {
            System.setProperty("java.awt.headless", "true")
            val server = start(args.firstOrNull()?.toInt() ?: 8080)
            println("Stub web API at ${server.baseUrl} (images under http://127.0.0.1:${server.port}/); Ctrl-C stops it.")
            Thread.currentThread().join()
        }
    }
}
