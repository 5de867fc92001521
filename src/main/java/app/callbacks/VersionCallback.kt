/*
 * Runs the splash screen's next step after the version check. With a body, it shows the installed
 * version and whether an update is needed. It then branches on `versionControl`: when true, it
 * saves `url_type` and either re-checks the stored login through `controlLogin` and
 * `LoginCallback`, or goes straight to `MainActivity`; when false, it reveals the update controls
 * and keeps the APK links on the activity. A missing body shows the server-error layout. Request
 * failures are sorted by exception type into toasts, and most of them also offer connection
 * options.
 */
package app.callbacks

import android.accounts.NetworkErrorException
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ApiClientFactory
import api.ApiService
import com.fenrero.Activity.MainActivity
import com.fenrero.Activity.SplashScreenActivity
import com.fenrero.Pojos.User.VersionPojo.VersionPojo
import com.onesignal.OneSignal
import ads.core.dq0
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class VersionCallback(val splashScreenActivity: SplashScreenActivity) : Callback<VersionPojo?> {
    override fun onResponse(call: Call<VersionPojo?>, response: Response<VersionPojo?>) {
        // Hidden first so that it is gone on both the body and no-body paths.
        splashScreenActivity.frm_mode.visibility = View.GONE

        if (response.body() != null) {
            splashScreenActivity.currentVersionText.text = "Kullanılan Sürüm: ${splashScreenActivity.currentVersion}"

            // This is a plain string inequality, so any difference, including a null
            // `versionName`, shows the update message. The message alone does not block the app;
            // only `versionControl` decides that.
            if (splashScreenActivity.currentVersion != response.body()?.versionName) {
                splashScreenActivity.updateStateText.text = "Uygulamayı Güncellemeniz Gerekmekte! \n Güncel Sürüm ${response.body()?.versionName}"
            } else {
                splashScreenActivity.updateStateText.text = "Uygulama Güncel!"
            }

            // A null `versionControl` throws here, after the version texts have already been set.
            if (response.body()?.versionControl!!) {
                val urlType = response.body()?.url_type!!
                dq0.w = "url"
                dq0.v = "url"
                val sharedPreferences = splashScreenActivity.getSharedPreferences("url", Context.MODE_PRIVATE)
                val edit = sharedPreferences.edit()
                edit.putString(dq0.w, urlType)
                // `commit` writes synchronously, so the URL type is stored before the login
                // request or navigation that follows.
                edit.commit()

                val context = splashScreenActivity.currentActivity!!
                dq0.v = "Pref_Login"
                dq0.w = "Pref_Login"
                // The stored flag defaults to false, so a device with no saved login goes directly
                // to `MainActivity`.
                if (context.getSharedPreferences("Pref_Login", Context.MODE_PRIVATE).getBoolean(dq0.w, false)) {
                    OneSignal.initWithContext(splashScreenActivity)
                    OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID")

                    // When there is no device state or user id, the literal text "null" is sent as
                    // the player id.
                    val notificationPlayerId = OneSignal.getDeviceState()?.userId ?: "null"

                    val androidId = Settings.Secure.getString(splashScreenActivity.contentResolver, Settings.Secure.ANDROID_ID)

                    // Username, password and token are each read from their own preference file,
                    // with an empty string when unset, and sent with the player id and
                    // `ANDROID_ID`.
                    val apiService = ApiClientFactory.create().createService()

                    val usernameContext = splashScreenActivity.currentActivity!!
                    dq0.v = "Pref_Username"
                    dq0.w = "Pref_Username"
                    val username = usernameContext.getSharedPreferences("Pref_Username", Context.MODE_PRIVATE).getString(dq0.w, "").toString()

                    val passwordContext = splashScreenActivity.currentActivity!!
                    dq0.w = "Pref_Password"
                    dq0.v = "Pref_Password"
                    val password = passwordContext.getSharedPreferences("Pref_Password", Context.MODE_PRIVATE).getString(dq0.w, "").toString()

                    val tokenContext = splashScreenActivity.currentActivity!!
                    dq0.w = "Pref_Token"
                    dq0.v = "Pref_Token"
                    val token = tokenContext.getSharedPreferences("Pref_Token", Context.MODE_PRIVATE).getString(dq0.w, "").toString()

                    // `LoginCallback` takes over from here and starts `MainActivity` itself, so
                    // this branch does not navigate directly.
                    apiService.controlLogin(
                        "API_USER_PLACEHOLDER",
                        "API_KEY_PLACEHOLDER",
                        username,
                        password,
                        token,
                        notificationPlayerId,
                        androidId
                    ).enqueue(LoginCallback(splashScreenActivity))
                } else {
                    splashScreenActivity.startActivity(Intent(splashScreenActivity.currentActivity!!, MainActivity::class.java))
                }
            } else {
                // The splash screen stays open with the update button showing; both links may be
                // null because they are read with safe calls.
                splashScreenActivity.lnr.visibility = View.VISIBLE
                splashScreenActivity.btn_update.visibility = View.VISIBLE
                splashScreenActivity.apkDownloadUrl = response.body()?.aPKLink // APK indirme linkini kaydet
                splashScreenActivity.fallbackUrl = response.body()?.aPKPageLink // Yedek URL'yi kaydet
                Toast.makeText(splashScreenActivity.currentActivity!!, "Versiyon Doğrulanamadı,Uygulamayı Güncelleyin!", Toast.LENGTH_SHORT).show()
            }
        } else {
            // Reached when the response has no body, for example on an error status.
            splashScreenActivity.lnr.visibility = View.VISIBLE
            splashScreenActivity.logoImage.visibility = View.GONE
            splashScreenActivity.frm_mode.visibility = View.GONE
            splashScreenActivity.serverErrorLayout.visibility = View.VISIBLE
        }
    }

    override fun onFailure(call: Call<VersionPojo?>, t: Throwable) {
        when {
            // Order matters: the SSL case inspects the cause, the timeout and unknown-host cases
            // test the exception itself, and a network error is matched on the cause.
            t.cause is javax.net.ssl.SSLHandshakeException -> {
                Toast.makeText(splashScreenActivity.currentActivity!!, "SSL Hatası, Tekrar Deneyiniz!", Toast.LENGTH_SHORT).show()
                splashScreenActivity.showConnectionOptions()
            }
            t is SocketTimeoutException -> {
                Toast.makeText(splashScreenActivity.currentActivity!!, "Zaman Aşımı, Tekrar Deneyin!", Toast.LENGTH_SHORT).show()
                splashScreenActivity.showConnectionOptions()
            }
            t.cause is NetworkErrorException || t is UnknownHostException -> {
                Toast.makeText(splashScreenActivity.currentActivity!!, "İnternet Bağlantınızı Kontrol Edin!", Toast.LENGTH_SHORT).show()
                splashScreenActivity.showConnectionOptions()
            }
            else -> {
                // Unmatched errors only show a toast, without connection options, using the
                // activity itself as the context rather than `currentActivity`.
                Toast.makeText(splashScreenActivity, "Beklenmeyen bir hata meydana geldi.S1", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
