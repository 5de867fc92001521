/*
 * Handles the anime profile reply. A clean reply either shows the profile and its chapter list at
 * once or, for adult-flagged content, first puts up a warning dialog that cannot be cancelled. An
 * error reply is toasted, and one particular error also triggers a run of dq0 calls before the
 * toast.
 */
package app.callbacks

import android.view.LayoutInflater
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.fenrero.Activity.AnimeProfileActivity
import com.fenrero.Pojos.news.AnimeProductProfilePojo.AnimeProductProfilePojo
import com.fenrero.R
import ads.core.dq0
import kotlin.jvm.internal.Ref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class AnimeProfileCallback(
    private val activity: AnimeProfileActivity
) : Callback<AnimeProductProfilePojo> {

    override fun onResponse(
        call: Call<AnimeProductProfilePojo>,
        response: Response<AnimeProductProfilePojo>
    ) {
        // A null or empty hataMesaji means success; any other text takes the error path below. An
        // error status (no body) is reported as a failure.
        val error = (response.body() ?: return onFailure(call, HttpException(response))).hataMesaji
        if (error == null || error == "") {
            // A clean reply without detail data does nothing at all.
            if (response.body()!!.animeDetayModel != null) {
                if (response.body()!!.arti18Durumu) {
                    val dialogView = LayoutInflater.from(activity)
                        .inflate(R.layout.custom_alert_adultwarning, null)
                    // The dialog sits in a Ref holder that both button listeners receive, so both
                    // work on the same dialog instance.
                    val holder = Ref.ObjectRef<Any?>()
                    holder.element = AlertDialog.Builder(activity).create()
                    val continueButton = dialogView.findViewById<Button>(R.id.alert_btn_goahead)
                    val backButton = dialogView.findViewById<Button>(R.id.alert_btn_back)
                    (holder.element as AlertDialog).setCancelable(false)
                    // The continue listener receives the whole response along with the activity
                    // and holder, while the back listener gets 0 in place of the response.
                    continueButton.setOnClickListener(
                        ResponseClickListener(activity, response, holder)
                    )
                    backButton.setOnClickListener(ProfileClickListener(0, activity, holder))
                    (holder.element as AlertDialog).setView(dialogView)
                    (holder.element as AlertDialog).show()
                } else {
                    // Without the adult flag, profile and chapters are shown straight away, and
                    // the chapter list is fed both the chapter and history models.
                    activity.showProfile(response.body()!!)
                    activity.showChapters(response.body()!!.bolumModel, response.body()!!.gecmisModel)
                }
            }
            // This return keeps the error toast below from running after a clean reply.
            return
        }

        // When the error contains this phrase, the dq0 calls below run before the toast; any other
        // error only shows the toast.
        if (error.contains("bir başka cihazdan")) {
            // The calls run in the listed order, each given the activity and an empty string,
            // false or 0, except p, which gets only the activity.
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

    override fun onFailure(call: Call<AnimeProductProfilePojo>, error: Throwable) {
        // An error without a message is shown by its kind.
        Toast.makeText(activity, error.message ?: error.toString(), Toast.LENGTH_SHORT).show()
    }
}
