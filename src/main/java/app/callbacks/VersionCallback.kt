package app.callbacks

import android.accounts.NetworkErrorException
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.lifecycle.f0_2
import api.ApiService
import com.fenrero.Activity.MainActivity
import com.fenrero.Activity.SplashScreenActivity
import com.fenrero.Pojos.User.VersionPojo.VersionPojo
import com.onesignal.OneSignal
import ads.core.dq0
import vc.b_2
import vc.d_2
import vc.z_2
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class VersionCallback(val splashScreenActivity: SplashScreenActivity) : d_2<VersionPojo?> {
    override fun a(call: b_2<VersionPojo?>, response: z_2<VersionPojo?>) {
        splashScreenActivity.modeFrame.visibility = View.GONE

        if (response.b != null) {
            splashScreenActivity.versionText.text = "Kullanılan Sürüm: ${splashScreenActivity.currentVersion}"

            if (splashScreenActivity.currentVersion != response.b?.versionName) {
                splashScreenActivity.updateStateText.text = "Uygulamayı Güncellemeniz Gerekmekte! \n Güncel Sürüm ${response.b?.versionName}"
            } else {
                splashScreenActivity.updateStateText.text = "Uygulama Güncel!"
            }

            if (response.b?.versionControl!!) {
                val urlType = response.b?.url_type!!
                dq0.w = "url"
                dq0.v = "url"
                val sharedPreferences = splashScreenActivity.getSharedPreferences("url", Context.MODE_PRIVATE)
                val edit = sharedPreferences.edit()
                edit.putString(dq0.w, urlType)
                edit.commit()

                val context = splashScreenActivity.currentActivity!!
                dq0.v = "Pref_Login"
                dq0.w = "Pref_Login"
                if (context.getSharedPreferences("Pref_Login", Context.MODE_PRIVATE).getBoolean(dq0.w, false)) {
                    OneSignal.initWithContext(splashScreenActivity)
                    OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID")

                    val notificationPlayerId = OneSignal.getDeviceState()?.userId ?: "null"

                    val androidId = Settings.Secure.getString(splashScreenActivity.contentResolver, Settings.Secure.ANDROID_ID)

                    val apiService = f0_2.b().b() as ApiService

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

                    apiService.controlLogin(
                        "API_USER_PLACEHOLDER",
                        "API_KEY_PLACEHOLDER",
                        username,
                        password,
                        token,
                        notificationPlayerId,
                        androidId
                    ).e(LoginCallback(splashScreenActivity))
                } else {
                    splashScreenActivity.startActivity(Intent(splashScreenActivity.currentActivity!!, MainActivity::class.java))
                }
            } else {
                splashScreenActivity.mainLayout.visibility = View.VISIBLE
                splashScreenActivity.updateButton.visibility = View.VISIBLE
                splashScreenActivity.apkDownloadUrl = response.b?.aPKLink // APK indirme linkini kaydet
                splashScreenActivity.fallbackUrl = response.b?.aPKPageLink // Yedek URL'yi kaydet
                Toast.makeText(splashScreenActivity.currentActivity!!, "Versiyon Doğrulanamadı,Uygulamayı Güncelleyin!", Toast.LENGTH_SHORT).show()
            }
        } else {
            splashScreenActivity.mainLayout.visibility = View.VISIBLE
            splashScreenActivity.logoImage.visibility = View.GONE
            splashScreenActivity.modeFrame.visibility = View.GONE
            splashScreenActivity.serverErrorLayout.visibility = View.VISIBLE
        }
    }

    override fun b(call: b_2<VersionPojo?>, t: Throwable) {
        when {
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
                Toast.makeText(splashScreenActivity, "Beklenmeyen bir hata meydana geldi.S1", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
