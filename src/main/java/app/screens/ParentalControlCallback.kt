/*
 * Handles the server's answer to a parental control change made from UserFragment. Only when a
 * body comes back is the requested enabled value saved locally and the server's message shown;
 * otherwise a generic error toast appears.
 */
package app.screens

import android.content.Context
import android.widget.Toast

import com.fenrero.Pojos.User.ProfileSettingsPojo.ProfileSettings

import ads.core.dq0
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class ParentalControlCallback(val fragment: UserFragment, val enabled: Boolean) :
    Callback<ProfileSettings> {

    override fun onResponse(call: Call<ProfileSettings>, response: Response<ProfileSettings>) {
        // Without a body, as on an error status, the server took no setting and none is stored.
        if (response.body() == null) return onFailure(call, HttpException(response))
        val context = fragment.requireContext()
        dq0.w = "Pref_ebevenyKontrol"
        dq0.v = "Pref_ebevenyKontrol"
        // commit writes synchronously on this thread, so the new value is stored before the toast
        // is shown.
        with(context.getSharedPreferences("Pref_ebevenyKontrol", Context.MODE_PRIVATE).edit()) {
            putBoolean(dq0.w, enabled)
            commit()
        }
        Toast.makeText(fragment.requireContext(), response.body()?.message, Toast.LENGTH_LONG).show()
    }

    override fun onFailure(call: Call<ProfileSettings>, t: Throwable) {
        Toast.makeText(fragment.requireContext(), "Beklenmeyen bir hata meydana geldi.", Toast.LENGTH_SHORT).show()
    }
}
