package app.callbacks

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.fenrero.Activity.AnimeProfileActivity
import com.fenrero.Pojos.news.AnimeProductProfilePojo.AnimeProductProfilePojo
import com.fenrero.R
import ec.e_2
import ads.core.dq0
import app.kotlin.AlertHolder
import kotlin.jvm.internal.Ref

class AnimeProfileCallback(
    private val activity: AnimeProfileActivity
) : vc.d_2<AnimeProductProfilePojo> {

    override fun a(
        call: vc.b_2<AnimeProductProfilePojo>,
        response: vc.z_2<AnimeProductProfilePojo>
    ) {
        // A null or empty hataMesaji means success; any other text takes the error path below.
        val error = response.b.hataMesaji
        if (error == null || error == "") {
            // Success without animeDetayModel shows nothing.
            if (response.b.animeDetayModel != null) {
                // Adult content waits behind a dialog that cannot be cancelled, and both buttons
                // receive the shared holder.
                if (response.b.arti18Durumu) {
                    val dialogView = LayoutInflater.from(activity)
                        .inflate(R.layout.custom_alert_adultwarning, null)
                    // Ref.ObjectRef gives the listeners one shared mutable reference to the
                    // dialog.
                    val holder = AlertHolder<Any?>()
                    holder.element = AlertDialog.Builder(activity).a()
                    val continueButton = dialogView.findViewById<View>(R.id.alert_btn_goahead) as Button
                    val backButton = dialogView.findViewById<View>(R.id.alert_btn_back) as Button
                    (holder.element as AlertDialog).setCancelable(false)
                    continueButton.setOnClickListener(
                        ResponseClickListener(activity, response, holder)
                    )
                    backButton.setOnClickListener(ProfileClickListener(0, activity, holder))
                    (holder.element as AlertDialog).e(dialogView)
                    (holder.element as AlertDialog).show()
                } else {
                    activity.showProfile(response.b)
                    activity.showChapters(response.b.bolumModel, response.b.gecmisModel)
                }
            }
            return
        }

        // When e_2.e matches this phrase, the dq0 calls below run before the toast; any other
        // error only shows the toast.
        if (e_2.e(error, "bir başka cihazdan")) {
            dq0.m(activity, "")
            dq0.k(activity, "")
            dq0.i(activity, false)
            dq0.n(activity, false)
            dq0.o(activity, "")
            dq0.h(activity, "")
            dq0.q(activity, "")
            dq0.j(activity, "")
            dq0.l(activity, 0)
            dq0.g(activity, "")
            dq0.r(activity, 0)
            dq0.p(activity)
            dq0.b(activity, "")
            dq0.d(activity, false)
            dq0.s(activity, "")
            dq0.e(activity, false)
        }
        Toast.makeText(activity, error, Toast.LENGTH_SHORT).show()
    }

    override fun b(call: vc.b_2<AnimeProductProfilePojo>, error: Throwable) {
        // The !! throws NullPointerException when the Throwable has no message.
        Toast.makeText(activity, error.message!!, Toast.LENGTH_SHORT).show()
    }
}
