package com.fenrero

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import androidx.fragment.app.Fragment
import app.image.ImageHelper
import app.screens.ForgetPasswordFragment
import app.screens.LoginFragment
import app.screens.SignRootFragment
import app.screens.SignUpDetailFragment
import app.screens.SignUpFragment
import app.screens.UserFragment
import com.fenrero.Activity.MainActivity
import com.fenrero.Activity.MangaProfileActivity
import com.fenrero.Activity.SplashScreenActivity
import android.widget.Button
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import androidx.lifecycle.ApiClientFactory
import api.ApiService

/** Jobs J1-J10 (start-up and session), through the app's own screens against the stub server. */
@RunWith(RobolectricTestRunner::class)
class SessionJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private fun pref(name: String) = app.getSharedPreferences(name, Context.MODE_PRIVATE)
    private fun toast() = ShadowToast.getTextOfLatestToast()?.toString()

    /** As the splash screen leaves it: the server's base URL stored under "url". */
    @Before fun boot() {
        Harness.boot()
        Harness.storeImageBase()
    }

    /** The main screen on its account tab (SignRootFragment); returns the screen it shows. */
    private fun accountTab(): Pair<MainActivity, () -> Fragment> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Harness.selectTab(main.tabLayout, main.viewPager, 2)
        Harness.idleUntil(2000)
        return main to { (main.lstFragment[2] as SignRootFragment).getCurrentFragment() }
    }

    /** Logged out, ayse's name and password typed on the account tab and login tapped; returns as [accountTab] does. */
    private fun sendLogin(): Pair<MainActivity, () -> Fragment> {
        pref("Pref_Login").edit().putBoolean("Pref_Login", false).commit()
        val (main, current) = accountTab()
        val login = current() as LoginFragment
        login.usernameEditText.setText("ayse")
        login.passwordEditText.setText("ayse1234")
        login.requireView().findViewById<Button>(R.id.ftLogin_btn_Login).performClick()
        return main to current
    }

    private fun startSplash(): SplashScreenActivity {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        assertTrue(Harness.idleUntil { shadowOf(splash).peekNextStartedActivity() != null })
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        return splash
    }

    /** J1: the splash screen asks the server for the version, shows it and goes on into the main screen. */
    @Test fun j1_startChecksVersionAndOpensMain() {
        pref("Pref_Login").edit().putBoolean("Pref_Login", false).commit()
        val splash = startSplash()
        assertEquals("Kullanılan Sürüm: 1.0", splash.currentVersionText.text.toString())
        assertEquals("Uygulama Güncel!", splash.updateStateText.text.toString())
        assertTrue(pref("url").getString("url", "")!!.startsWith("http://127.0.0.1"))
    }

    /** J1 error paths: a server answering with an error shows the server-error layout; a refused connection only says so. */
    @Test fun j1_serverErrorAndNoNetwork() {
        val base = System.getProperty("fenrero.api.baseUrl")
        try {
            System.setProperty("fenrero.api.baseUrl", base + "gone/")
            val broken = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
            assertTrue(Harness.idleUntil { broken.serverErrorLayout.visibility == android.view.View.VISIBLE })
            val closed = java.net.ServerSocket(0).use { it.localPort }
            System.setProperty("fenrero.api.baseUrl", base.replace(Regex(":[0-9]+/"), ":$closed/"))
            val refused = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
            assertTrue(Harness.idleUntil { toast() == "Beklenmeyen bir hata meydana geldi.S1" })
            assertEquals(android.view.View.GONE, refused.serverErrorLayout.visibility)
        } finally {
            System.setProperty("fenrero.api.baseUrl", base)
        }
    }

    /** J2: a version below the server's minimum shows the update button; once storage is allowed it downloads the server's APK. */
    @Test fun j2_outdatedAppDownloadsTheServersApk() {
        val version = Harness.server.store.db.version
        version.minimum = "9.0"
        try {
            val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
            assertTrue(Harness.idleUntil { splash.btn_update.visibility == android.view.View.VISIBLE })
            assertEquals("Versiyon Doğrulanamadı,Uygulamayı Güncelleyin!", toast())
            splash.btn_update.performClick()
            val asked = shadowOf(splash).lastRequestedPermission
            assertEquals(0, asked.requestCode)
            shadowOf(app).grantPermissions(*asked.requestedPermissions)
            splash.onRequestPermissionsResult(0, asked.requestedPermissions, intArrayOf(android.content.pm.PackageManager.PERMISSION_GRANTED))
            val uris = app.getSystemService(android.app.DownloadManager::class.java).query(android.app.DownloadManager.Query()).use { c ->
                generateSequence { if (c.moveToNext()) c.getString(c.getColumnIndexOrThrow(android.app.DownloadManager.COLUMN_URI)) else null }.toList() }
            assertEquals(listOf(Harness.server.baseUrl.substringBefore("api/") + "Content/apk/fenrero-1.0.apk"), uris)
        } finally {
            version.minimum = "1.0"
        }
    }

    /** J3: going on offline from the splash screen opens the main screen with a notice. */
    @Test fun j3_continueOffline() {
        // A first start: no version check has stored the image base yet
        pref("url").edit().clear().commit()
        ImageHelper.baseUrl = null
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        splash.btn_keepofline.performClick()
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertEquals("İnternete Bağlanılamadı, Çevrimdışı Aktif !", toast())
        val (_, current) = accountTab()
        assertTrue(current() is LoginFragment)
    }

    /** J3 retry: "Tekrar Bağlan" sends the version check again: still unreachable, the options show again; the server back, main opens. */
    @Test fun j3_reconnectRetriesTheVersionCheck() {
        pref("Pref_Login").edit().putBoolean("Pref_Login", false).commit()
        val base = System.getProperty("fenrero.api.baseUrl")
        try {
            // A host name that doesn't resolve, looked up directly rather than through the tests' closed proxy
            System.setProperty("http.nonProxyHosts", "localhost|127.*|[::1]|*.invalid")
            System.setProperty("fenrero.api.baseUrl", "http://fenrero-server.invalid/api/")
            val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
            assertTrue(Harness.idleUntil { toast() == "İnternet Bağlantınızı Kontrol Edin!" })
            ShadowToast.reset()
            splash.btn_connect.visibility = android.view.View.GONE
            splash.btn_connect.performClick()
            assertTrue(Harness.idleUntil { splash.btn_connect.visibility == android.view.View.VISIBLE })
            assertEquals("İnternet Bağlantınızı Kontrol Edin!", toast())
            assertEquals(null, shadowOf(splash).peekNextStartedActivity())
            System.setProperty("fenrero.api.baseUrl", base)
            splash.btn_connect.performClick()
            assertTrue(Harness.idleUntil { shadowOf(splash).peekNextStartedActivity() != null })
            assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
            assertEquals(null, shadowOf(splash).peekNextStartedActivity())
        } finally {
            System.setProperty("fenrero.api.baseUrl", base)
            System.clearProperty("http.nonProxyHosts")
        }
    }

    /** J4: with stored credentials the splash signs in again silently and refreshes the stored account. */
    @Test fun j4_silentReLoginRefreshesSession() {
        Harness.login("ayse", "ayse1234")
        pref("Pref_Email").edit().putString("Pref_Email", "").commit()
        startSplash()
        assertTrue(pref("Pref_Login").getBoolean("Pref_Login", false))
        assertEquals("ayse@fenrero.example", pref("Pref_Email").getString("Pref_Email", ""))
    }

    /** J4 error path: a token replaced by another sign-in ends the stored session, shows why, still opens main. */
    @Test fun j4_reLoginWithStaleTokenClearsSession() {
        Harness.login("ayse", "ayse1234")
        pref("Pref_Token").edit().putString("Pref_Token", "stale").commit()
        startSplash()
        assertFalse(pref("Pref_Login").getBoolean("Pref_Login", true))
        assertTrue(toast()!!.contains("bir başka cihazdan"))
    }

    /** J5: typing a username and password on the account tab and tapping login stores the session and shows the user screen. */
    @Test fun j5_loginShowsUserScreen() {
        val (_, current) = sendLogin()
        assertTrue(Harness.idleUntil { current() is UserFragment })
        assertTrue(pref("Pref_Login").getBoolean("Pref_Login", false))
        assertEquals("ayse1234", pref("Pref_Password").getString("Pref_Password", ""))
    }

    /** J5: the screen turns while the login call runs; its late answer finds no screen. */
    @Test fun j5_turningWhileLoginRunsDoesNotCrash() {
        val (main, _) = sendLogin()
        main.recreate()
        Harness.idleUntil(3_000)
    }

    /** J5 rules: empty fields are refused before any call; a wrong password shows the server's message and stays. */
    @Test fun j5_emptyFieldsAndWrongPassword() {
        pref("Pref_Login").edit().putBoolean("Pref_Login", false).commit()
        val (_, current) = accountTab()
        val login = current() as LoginFragment
        val button = login.requireView().findViewById<Button>(R.id.ftLogin_btn_Login)
        button.performClick()
        assertEquals("Boş", toast())
        login.usernameEditText.setText("ayse")
        login.passwordEditText.setText("wrong")
        button.performClick()
        assertTrue(Harness.idleUntil { toast() != "Boş" })
        assertEquals("Kullanıcı adı veya şifre hatalı.", toast())
        assertTrue(current() is LoginFragment)
        assertFalse(pref("Pref_Login").getBoolean("Pref_Login", false))

        // A tap on the eye icon at the password field's right edge shows the password; a second one hides it.
        val field = login.passwordEditText
        fun tapEye() = listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)
            .forEach { field.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, it, field.right - 5f, field.height / 2f, 0)) }
        val masked = field.inputType
        tapEye()
        assertEquals(android.text.InputType.TYPE_CLASS_TEXT, field.inputType)
        tapEye()
        assertEquals(masked, field.inputType)
    }

    /** J6: both sign-up steps create the account and lead back to the login screen; the new account can sign in. */
    @Test fun j6_signUpCreatesAccount() {
        pref("Pref_Login").edit().putBoolean("Pref_Login", false).commit()
        val (_, current) = accountTab()
        current().requireView().findViewById<android.view.View>(R.id.ftLogin_txt_signUp).performClick()
        assertTrue(Harness.idleUntil { current() is SignUpDetailFragment })
        val detail = current() as SignUpDetailFragment
        detail.signUpButton.performClick()
        assertEquals("Boş Alanları Doldurunuz", toast())
        detail.nameField.setText("Can"); detail.surnameField.setText("Demir"); detail.adultCheckBox.isChecked = true
        detail.signUpButton.performClick()
        assertTrue(Harness.idleUntil { current() is SignUpFragment })
        val step2 = current() as SignUpFragment
        step2.usernameField.setText("can_d"); step2.emailField.setText("can@fenrero.example")
        step2.passwordField.setText("can12345"); step2.passwordAgainField.setText("other")
        step2.nextButton.performClick()
        assertEquals("Şifreler Uyumlu Değil!", toast())
        step2.passwordAgainField.setText("can12345")
        step2.nextButton.performClick()
        assertTrue(Harness.idleUntil { current() is LoginFragment })
        assertEquals("Kayıt Başarılı !", toast())
        Harness.login("can_d", "can12345")
    }

    /** J7: a known e-mail requests the reset and returns to login; an unknown one shows the server's message. */
    @Test fun j7_resetPassword() {
        pref("Pref_Login").edit().putBoolean("Pref_Login", false).commit()
        val (_, current) = accountTab()
        current().requireView().findViewById<android.view.View>(R.id.ftLogin_txt_forgetPassword).performClick()
        assertTrue(Harness.idleUntil { current() is ForgetPasswordFragment })
        val forget = current() as ForgetPasswordFragment
        forget.emailField.setText("nobody@nowhere.example")
        forget.requireView().findViewById<Button>(R.id.ftForgetPassword_btn_Accept).performClick()
        assertTrue(Harness.idleUntil { toast() != null })
        assertTrue(current() is ForgetPasswordFragment)
        forget.emailField.setText("ayse@fenrero.example")
        forget.requireView().findViewById<Button>(R.id.ftForgetPassword_btn_Accept).performClick()
        assertTrue(Harness.idleUntil { current() is LoginFragment })
    }

    /** J8: logging out from the user screen clears the session and shows the login screen. */
    @Test fun j8_logout() {
        Harness.login("ayse", "ayse1234")
        val (_, current) = accountTab()
        val user = current() as UserFragment
        user.requireView().findViewById<android.view.View>(R.id.ftUserScreen_btn_LogOut).performClick()
        assertTrue(Harness.idleUntil { current() is LoginFragment })
        assertFalse(pref("Pref_Login").getBoolean("Pref_Login", true))
        assertEquals("", pref("Pref_Username").getString("Pref_Username", "x"))
        assertEquals("", pref("Pref_Token").getString("Pref_Token", "x"))
    }

    /** J9: a sign-in on another device makes the next manga page load clear the local session. */
    @Test fun j9_otherDeviceSignOut() {
        Harness.login("mehmet", "mehmet123")
        ApiClientFactory.create().createService().login("k", "s", "mehmet", "mehmet123", "other-device").execute()
        Robolectric.buildActivity(MangaProfileActivity::class.java,
            Intent(app, MangaProfileActivity::class.java).putExtra("productid", 101)).setup()
        assertTrue(Harness.idleUntil { !pref("Pref_Login").getBoolean("Pref_Login", true) })
        assertEquals("", pref("Pref_Username").getString("Pref_Username", "x"))
        assertTrue(toast()!!.contains("bir başka cihazdan"))
    }

    /** J10: the splash screen leaves no history (the system finishes it once it hands over), so on the main screen
     *  the first back press only warns and the second within two seconds leaves the app. */
    @Test fun j10_doubleBackExits() {
        val splash = startSplash()
        assertTrue(app.packageManager.getActivityInfo(splash.componentName, 0).flags and ActivityInfo.FLAG_NO_HISTORY != 0)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.onBackPressed()
        assertEquals("Çıkmak İçin Bir Daha Basın", toast())
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }
}
