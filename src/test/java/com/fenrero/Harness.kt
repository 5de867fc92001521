package com.fenrero

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.provider.Settings
import androidx.lifecycle.ApiClientFactory
import api.ApiService
import app.ui2.DeviceInfo
import com.fenrero.Pojos.User.LoginPojo.LoginPojo
import com.google.firebase.FirebaseApp
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.util.Properties

/** What the device does for the app in tests: one stub server per JVM, the settings, Firebase's provider. */
object Harness {
    val server: StubServer by lazy {
        val keys = Properties().apply { java.io.File("stubs/server/page-keys.properties").inputStream().use { load(it) } }
        keys.forEach { (k, v) -> System.setProperty(k as String, v as String) }
        StubServer.start(0).also { System.setProperty("fenrero.api.baseUrl", it.baseUrl) }
    }

    /** Starts the server (once) and runs FirebaseInitProvider's part, as a device does before any activity. */
    fun boot() {
        System.setProperty("fenrero.api.baseUrl", server.baseUrl) // again: a test of its own server may have cleared it
        val app = RuntimeEnvironment.getApplication()
        // A device always has an ANDROID_ID; Robolectric leaves it unset.
        if (Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID) == null)
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
    }

    /** As the splash screen's version check leaves the device: the server's image base stored under "url". */
    fun storeImageBase() {
        RuntimeEnvironment.getApplication().getSharedPreferences("url", 0).edit()
            .putString("url", server.baseUrl.substringBefore("api/")).commit()
    }

    /** A signed-in session as a precondition: the login call and the save that LoginCallback makes. */
    fun login(user: String, password: String): LoginPojo {
        boot()
        val app = RuntimeEnvironment.getApplication()
        val androidId = Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        val rb = ApiClientFactory.create().createService().login("k", "s", user, password, androidId).execute().body()!!
        check(rb.GirisDurumu == true) { "login $user: ${rb.HataMesajı}" }
        DeviceInfo(app).saveUserInfo(rb.username, password, rb.PremiumDurumu, rb.PremiumBitisTarihi, rb.email, rb.token,
            "${rb.member_Ad} ${rb.member_Soyad}", rb.rozet, rb.profileImage, rb.OkunmamisMangaBildirimSayisi,
            rb.liveChatBanControl, rb.liveChatBanMessage!!, rb.userID, rb.ebeveynControl!!)
        return rb
    }

    /** Runs [block] while every API call answers 404, as a server refusing it does (the stub server knows no method
     *  under "gone/"), then points the app back at the server. */
    fun withErrorStatus(block: () -> Unit) {
        val base = System.getProperty("fenrero.api.baseUrl")
        System.setProperty("fenrero.api.baseUrl", base + "gone/")
        try { block() } finally { System.setProperty("fenrero.api.baseUrl", base) }
    }

    /** Lets the main looper (its clock in step, so layout frames come) and the HTTP calls run until [done] holds or [ms] pass. */
    fun idleUntil(ms: Long = 30_000, done: () -> Boolean = { false }): Boolean {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    /** Taps tab [index] once [pager] shows its first page, as a person does (a smooth scroll asked for before
     *  the pager's first layout stops at once, and its page never comes). */
    fun selectTab(tabs: com.google.android.material.tabs.TabLayout, pager: androidx.viewpager2.widget.ViewPager2, index: Int) {
        idleUntil(10_000) { (pager.getChildAt(0) as androidx.recyclerview.widget.RecyclerView).childCount > 0 }
        tabs.getTabAt(index)!!.select()
    }

    /** The texts a person sees on the activity's screen. */
    fun visibleTexts(activity: Activity): List<String> = texts(activity.window.decorView)

    fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        v is TextView && v.text.isNotBlank() -> listOf(v.text.toString())
        else -> emptyList()
    }
}
