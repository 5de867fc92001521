package app.screens

import android.content.Context
import android.widget.Toast

import com.fenrero.Pojos.User.ProfileSettingsPojo.ProfileSettings

import ads.core.dq0
import vc.b_2
import vc.d_2
import vc.z_2

class ParentalControlCallback(val fragment: UserFragment, val enabled: Boolean) :
    d_2<ProfileSettings> {

    override fun a(call: b_2<ProfileSettings>, response: z_2<ProfileSettings>) {
        val context = fragment.requireContext()
        dq0.w = "Pref_ebevenyKontrol"
        dq0.v = "Pref_ebevenyKontrol"
        with(context.getSharedPreferences("Pref_ebevenyKontrol", Context.MODE_PRIVATE).edit()) {
            putBoolean(dq0.w, enabled)
            commit()
        }
        Toast.makeText(fragment.requireContext(), response.b?.message, Toast.LENGTH_LONG).show()
    }

    override fun b(call: b_2<ProfileSettings>, t: Throwable) {
        // Failures are ignored
    }
}
