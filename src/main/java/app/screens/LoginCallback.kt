/*
 * Handles the answer to a login request made from LoginFragment. On a successful login it saves
 * the user's details through DeviceInfo, including the password typed in the field. It then moves
 * to UserFragment if the stored login flag reads true at that point. A refused login shows the
 * server's error text, and a missing body or a transport failure ends in onFailure's generic
 * toast; both outcomes hide the shared progress bar.
 */
package app.screens

import android.content.Context
import android.view.View
import android.widget.Toast

import app.ui2.DeviceInfo

import com.fenrero.Pojos.User.LoginPojo.LoginPojo
import com.onesignal.ProgressBarManager

import ads.core.dq0
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class LoginCallback(val fragment: LoginFragment) : Callback<LoginPojo> {

    override fun onResponse(call: Call<LoginPojo>, response: Response<LoginPojo>) {
        // A screen left before the answer came has no context to save the session with.
        if (!fragment.isAdded) return
        // A null body, as on an error status, is passed to onFailure wrapped in HttpException, and
        // onResponse stops there.
        val hataMesajı = (response.body() ?: return onFailure(call, HttpException(response))).HataMesajı
        response.body()?.let { body ->
            if (body.GirisDurumu==true) {
                // liveChatBanMessage and ebeveynControl are forced with !!, so the save throws if
                // the server leaves either one null.
                DeviceInfo(
                    fragment.requireContext()
                ).saveUserInfo(
                    body.username,
                    fragment.passwordEditText.text.toString(),
                    body.PremiumDurumu,
                    body.PremiumBitisTarihi,
                    body.email,
                    body.token,
                    "${body.member_Ad} ${body.member_Soyad}",
                    body.rozet,
                    body.profileImage,
                    body.OkunmamisMangaBildirimSayisi,
                    body.liveChatBanControl,
                    body.liveChatBanMessage!!,
                    body.userID,
                    body.ebeveynControl!!
                )
                val context = fragment.requireContext()
                dq0.v = "Pref_Login"
                dq0.w = "Pref_Login"
                val sharedPreferences = context.getSharedPreferences("Pref_Login", Context.MODE_PRIVATE)
                // Eğer başarılıysa, UserFragment'e yönlendirme işlemini başlat
                if (sharedPreferences.getBoolean(dq0.w, false)) {
                    // Dismissing the keyboard for both fields before navigating keeps the soft
                    // keyboard from staying over the next screen.
                    fragment.hideKeyboard(
                        fragment.requireContext(),
                        fragment.passwordEditText
                    )
                    fragment.hideKeyboard(
                        fragment.requireContext(),
                        fragment.usernameEditText
                    )
                    fragment.listener.navigateTo(UserFragment())
                }
            } else {
                // Both branches show the server's message for the long duration.
                if (hataMesajı?.contains("doğrulama") == true) {
                    Toast.makeText(fragment.requireContext(), hataMesajı, Toast.LENGTH_LONG)
                        .show()
                } else {
                    Toast.makeText(fragment.requireContext(), hataMesajı, Toast.LENGTH_LONG)
                        .show()
                }
            }
            // Reading the property fails fast if the progress bar manager was never set
            fragment.progressBarManager
            ProgressBarManager.progressBar!!.visibility = View.INVISIBLE
        }

    }

    override fun onFailure(call: Call<LoginPojo>, t: Throwable) {
        if (!fragment.isAdded) return
        Toast.makeText(fragment.requireContext(), "Beklenmeyen bir hata meydana geldi.S4111", Toast.LENGTH_SHORT).show()
        // Reading the property fails fast if the progress bar manager was never set
        fragment.progressBarManager
        ProgressBarManager.progressBar!!.visibility = View.INVISIBLE
    }
}
