/*
 * Runs the app's Retrofit ApiService against a fresh StubServer for each test and stops the server
 * afterwards. An OkHttp interceptor copies the text of each reply into last. json() then gets the
 * reply in two forms: the Pojo that Gson builds through the app's interface, and a JsonObject
 * parsed from that same text. assertShape uses reflection on the Pojo's class to require every key
 * it maps. Within one test, the calls share server state, such as tokens, badges, comments and
 * notifications, so their order matters.
 */
package com.fenrero

import api.ApiService
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubserver.StubServer
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.WildcardType
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/** The stub web API through the app's own ApiService (its HTTP form), on the seed accounts of stubs/server/seed.json. */
class StubServerTest {
    private lateinit var server: StubServer
    private lateinit var api: ApiService
    /**
     * Text of the latest reply, set during execute(), so json() must read it before the next call
     * starts.
     */
    private var last = ""

    @Before
    fun setUp() {
        server = StubServer.start(0)
        // peekBody copies up to 1 MiB (1,048,576 bytes) without consuming the body, so the Gson
        // converter still reads the whole stream; a longer reply would be cut short here and fail
        // to parse.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request()).also { last = it.peekBody(1L shl 20).string() }
        }.build()
        api = Retrofit.Builder().baseUrl(server.baseUrl).client(client).addConverterFactory(GsonConverterFactory.create())
            .build().create(ApiService::class.java)
    }

    @After
    fun tearDown() = server.stop()

    /** Runs [call], checks that the reply carries every (non-null) field of the Pojo the app parses it into, and returns the JSON. */
    private fun <T : Any> json(call: Call<T>): JsonObject {
        // Retrofit gives a null body for a non-2xx reply, so the !! fails the test there.
        val pojo = call.execute().body()!!
        return JsonParser.parseString(last).asJsonObject.also { assertShape(it, pojo.javaClass, pojo.javaClass.simpleName) }
    }

    private fun assertShape(j: JsonObject, type: Class<*>, path: String) {
        for (f in type.declaredFields) {
            val key = f.getAnnotation(SerializedName::class.java)?.value ?: f.name
            // Skips static members, the client-only LOCAL flags and the NULLABLE keys the server
            // may omit.
            if (Modifier.isStatic(f.modifiers) || key in LOCAL || key in NULLABLE) continue
            // A key sent as JSON null fails just like a missing one.
            assertTrue("$path.$key missing", j.has(key) && !j[key].isJsonNull)
            val arg = (f.genericType as? ParameterizedType)?.actualTypeArguments?.get(0)
            // Unwraps a wildcard argument such as ? extends X to X. An argument that is not a
            // plain class gives null, and then no recursion happens.
            val elem = ((arg as? WildcardType)?.upperBounds?.get(0) ?: arg) as? Class<*>
            if (f.type.name.startsWith("com.fenrero.Pojos")) assertShape(j[key].asJsonObject, f.type, "$path.$key")
            else if (elem?.name?.startsWith("com.fenrero.Pojos") == true) j[key].asJsonArray.forEach { assertShape(it.asJsonObject, elem, "$path.$key[]") }
        }
    }

    private companion object {
        /**
         * UI state that lives only in the app and never comes from the server.
         */
        val LOCAL = setOf("isExpanded", "isSelected")
        /** Fields that the app declares nullable and the server leaves out: error texts on success, contents on refusal. */
        val NULLABLE = setOf("HataMesajı", "Message", "RozetMessage", "YCeviri1", "imageList", "InformationModel", "digerBolumler")
    }

    private fun login(user: String, password: String, device: String = "device-1") =
        json(api.login("k", "s", user, password, device))

    /**
     * Undoes the server's picture-path encryption: Base64-decode, then AES/CBC/PKCS5Padding with
     * the app's Keys. Key, IV and result use Kotlin's default UTF-8.
     */
    private fun decrypt(s: String): String {
        val c = Cipher.getInstance("AES/CBC/PKCS5Padding")
        c.init(Cipher.DECRYPT_MODE, SecretKeySpec(Keys.key().toByteArray(), "AES"), IvParameterSpec(Keys.iv().toByteArray()))
        return String(c.doFinal(Base64.getDecoder().decode(s)))
    }

    @Test
    fun loginChecksThePasswordAndASecondSignInEndsTheFirstSession() {
        // A wrong password gets a refusal with the error text, not an HTTP error.
        val wrong = login("ayse", "yanlis")
        assertFalse(wrong["GirisDurumu"].asBoolean)
        assertEquals("Kullanıcı adı veya şifre hatalı.", wrong["HataMesajı"].asString)

        val first = login("ayse", "ayse1234")
        assertTrue(first["GirisDurumu"].asBoolean)
        val token = first["token"].asString
        // controlLogin with the token that login just issued answers that same token.
        assertEquals(token, json(api.controlLogin("k", "s", "ayse", "ayse1234", token, "null", "device-1"))["token"].asString)

        // Signing in from device-2 replaces the token, so device-1's check with its old token is
        // refused.
        login("ayse", "ayse1234", "device-2")
        val replaced = json(api.controlLogin("k", "s", "ayse", "ayse1234", token, "null", "device-1"))
        assertFalse(replaced["GirisDurumu"].asBoolean)
        assertTrue(replaced["HataMesajı"].asString.contains("bir başka cihazdan"))
        assertEquals("Çıkış yapıldı.", json(api.logout("k", "s", "ayse"))["message"].asString)
    }

    @Test
    fun aLockedChapterOpensOnlyWithVipOrABadge() {
        val zeynep = login("zeynep", "zeynep123")["token"].asString
        // The test relies on zeynep having neither VIP nor badges, so the locked chapter 1003 is
        // refused.
        val refused = json(api.getDownloadMangaChapter("k", "s", 1003, "zeynep", zeynep))
        assertFalse(refused.has("imageList"))
        assertTrue(refused["Message"].asString.contains("VIP veya Rozet"))
        // Even with rozetState true, she has no badge to spend.
        assertTrue(json(api.getMangaChapter("k", "s", 1012, "zeynep", true, zeynep)).has("HataMesajı"))

        // mehmet has two badges: a download spends one, the reader spends one only when told to.
        val mehmet = login("mehmet", "mehmet123")["token"].asString
        val chapter = json(api.getDownloadMangaChapter("k", "s", 1003, "mehmet", mehmet))
        // Two badges minus the one the download spent leaves 1.
        assertEquals(1, chapter["Rozet"].asInt)
        assertEquals("Content/pages/1003/1.png", decrypt(chapter["imageList"].asJsonArray[0].asJsonObject["Resim"].asString))
        // With rozetState false, the locked chapter is refused and no badge is spent.
        assertTrue(json(api.getMangaChapter("k", "s", 1012, "mehmet", false, mehmet)).has("HataMesajı"))
        val read = json(api.getMangaChapter("k", "s", 1012, "mehmet", true, mehmet))
        assertNull(read["HataMesajı"])
        assertEquals(0, read["Rozet"].asInt)
        // Index 2 is page 3, and the reader's encrypted path carries a .enc suffix.
        assertEquals("Content/pages/1012/3.png.enc", decrypt(read["InformationModel"].asJsonArray[2].asJsonObject["PictureEncrypted"].asString))
    }

    @Test
    fun aCommentIsCountedAndOnlyItsAuthorOrAnAdminDeletesIt() {
        // A blank text is refused after trimming, but the reply still carries the current count,
        // which serves as the baseline.
        val before = json(api.postMangaComment("k", "s", "zeynep", 1001, "  "))
        assertEquals("Yorum boş olamaz.", before["Message"].asString)
        val posted = json(api.postMangaComment("k", "s", "zeynep", 1001, "Çok güzel bölüm"))
        assertNull(posted["Message"])
        assertEquals(before["yorumSayisi"].asInt + 1, posted["yorumSayisi"].asInt)
        // The newest top-level comment comes first, at index 0.
        val comment = posted["yorumModel"].asJsonObject["mangaBolumYorumModel"].asJsonArray[0].asJsonObject
        assertEquals("Çok güzel bölüm", comment["Yorum"].asString)

        val id = comment["ChapterCommentID"].asInt
        val reply = json(api.replyMangaComment("k", "s", "mehmet", 1001, id, "Katılıyorum"))
        // A reply adds to the same chapter's count.
        assertEquals(posted["yorumSayisi"].asInt + 1, reply["yorumSayisi"].asInt)
        assertEquals("Bu yorumu silme yetkiniz yok.", json(api.deleteMangaComment("k", "s", id, "mehmet"))["message"].asString)
        // Deleting the comment also removes its reply, so the count returns to the baseline.
        assertEquals("Yorum silindi.", json(api.deleteMangaComment("k", "s", id, "admin"))["message"].asString)
        assertEquals(before["yorumSayisi"].asInt, json(api.getMangaChapter("k", "s", 1001, "", false, ""))["totalComment"].asInt)

        // The reply told zeynep; opening it answers the unread count as an integer string.
        val notices = json(api.getNotifications("k", "s", "zeynep"))
        // Only the reply made a notice for zeynep, so one is unread.
        assertEquals(1, notices["OkunmamisBildirimSayisi"].asInt)
        val notice = notices["BildirimModel"].asJsonArray[0].asJsonObject["BildirimID"].asInt
        // Opening marks it read, which leaves "0".
        assertEquals("0", json(api.reportMessage("k", "s", notice, "zeynep"))["message"].asString)
    }

    @Test
    fun parentalControlLeavesAdultTitlesOutOfTheLists() {
        // Asks for page 1 with 100 per page, so title 104 is in the list whenever zeynep may see
        // it.
        fun ids() = json(api.getPopularMangaList("k", "s", 1, 100, "zeynep"))["getPopulerMangaListResult"].asJsonArray
            .map { it.asJsonObject["ProductID"].asInt }
        assertFalse(104 in ids())
        // isActive false turns zeynep's parental control off, despite the call's name.
        json(api.updateNotificationSetting("k", "s", "zeynep", false))
        assertTrue(104 in ids())
    }
}
