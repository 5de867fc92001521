package app.screens

import android.content.Context
import android.view.View
import android.widget.Toast

import app.ui2.DeviceInfo

import com.fenrero.Pojos.User.LoginPojo.LoginPojo
import com.onesignal.p0_2

import ads.core.dq0
import vc.b_2
import vc.d_2
import vc.z_2

class LoginCallback(val fragment: LoginFragment) : d_2<LoginPojo> {

    override fun a(call: b_2<LoginPojo>, response: z_2<LoginPojo>) {
        val hataMesajı = response.b!!.HataMesajı
        response.b?.let { rb ->
            if (rb.GirisDurumu==true) {
                DeviceInfo(
                    fragment.X()
                ).saveLoginData(
                    rb.username,
                    fragment.passwordEditText.text.toString(),
                    rb.PremiumDurumu,
                    rb.PremiumBitisTarihi,
                    rb.email,
                    rb.token,
                    "${rb.member_Ad} ${rb.member_Soyad}",
                    rb.rozet,
                    rb.profileImage,
                    rb.OkunmamisMangaBildirimSayisi,
                    rb.liveChatBanControl,
                    rb.liveChatBanMessage!!,
                    rb.userID,
                    rb.ebeveynControl!!
                )
                val context = fragment.X()
                dq0.v = "Pref_Login"
                dq0.w = "Pref_Login"
                val sharedPreferences = context.getSharedPreferences("Pref_Login", Context.MODE_PRIVATE)
                // Eğer başarılıysa, UserFragment'e yönlendirme işlemini başlat
                if (sharedPreferences.getBoolean(dq0.w, false)) {
                    fragment.hideKeyboard(
                        fragment.X(),
                        fragment.passwordEditText
                    )
                    fragment.hideKeyboard(
                        fragment.X(),
                        fragment.edt_username
                    )
                    fragment.listener.showFragment(UserFragment())
                }
            } else {
                if (hataMesajı?.contains("doğrulama") == true) {
                    Toast.makeText(fragment.X(), hataMesajı, Toast.LENGTH_LONG)
                        .show()
                } else {
                    Toast.makeText(fragment.X(), hataMesajı, Toast.LENGTH_LONG)
                        .show()
                }
            }
            // Reading the property fails fast if the progress bar manager was never set
            fragment.progressBarManager
            p0_2.w!!.visibility = View.INVISIBLE
        }

    }

    override fun b(call: b_2<LoginPojo>, t: Throwable) {
        Toast.makeText(fragment.X(), "Beklenmeyen bir hata meydana geldi.S4111", Toast.LENGTH_SHORT).show()
        // Reading the property fails fast if the progress bar manager was never set
        fragment.progressBarManager
        p0_2.w!!.visibility = View.INVISIBLE
    }
}
