/*
 * Loads a manga's profile data and decides whether to show it at once or behind an adult-content
 * dialog. A server error text is shown as a toast. If that text contains the other-device phrase,
 * a series of values is first reset through dq0. For adult content, a stored boolean decides the
 * path: true binds the product and chapters directly, otherwise a dialog is shown. The dialog's
 * two listeners share a Ref holder that is filled with the dialog after it is created.
 */
package app.callbacks

import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import app.moderation.ui.DialogFactory
import com.fenrero.Activity.MangaProfileActivity
import com.fenrero.Pojos.Manga.MangaProductProfilePojo.ProductPojo
import com.fenrero.R
import ads.core.dq0
import kotlin.jvm.internal.Ref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MangaProductCallback(private val activity: MangaProfileActivity) :
    Callback<ProductPojo> {

    override fun onResponse(call: Call<ProductPojo>, response: Response<ProductPojo>) {

        val pojo: ProductPojo = response.body() ?:
                return Toast.makeText(activity, "İçeriğe Ulaşılamadı!", Toast.LENGTH_SHORT).show()

        val hataMesajı = pojo.hataMesajı
        // A non-null error text ends handling here, so nothing is bound.
        if (hataMesajı != null) {
            // Signed in from another device: reset the stored preferences
            if (hataMesajı.contains("bir başka cihazdan")) {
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
            return Toast.makeText(activity, hataMesajı, Toast.LENGTH_SHORT).show()
        }

        // With no product model, nothing is bound and no message is shown.
        if (pojo.proModel != null) {
            if (pojo.arti18Durumu) {
                dq0.v = "Pref_AdultWarning"
                dq0.w = "Pref_AdultWarning"

                val sharedPref = activity.getSharedPreferences("Pref_AdultWarning", Context.MODE_PRIVATE)
                // A missing key reads as false, so the dialog appears until the user confirms with
                // the checkbox ticked.
                val showAdultWarning = sharedPref.getBoolean(dq0.w, false)

                if (showAdultWarning) {
                    activity.bindProduct(pojo)
                    activity.showChapters(pojo.chapterModel, pojo.gecmisModel)
                } else {
                    // Filled in once the dialog is shown, read by both listeners
                    val adultDialogHolder = Ref.ObjectRef<AlertDialog>()
                    // The holder is still empty when both listeners are built. It is set only
                    // after showAdultWarningDialog returns, and both click handlers read
                    // holder.element.
                    val adultListener = AdultWarningListener(adultDialogHolder, activity, response)
                    val leaveListener = LeaveDialogListener(activity, adultDialogHolder)

                    try {
                        val alert = DialogFactory.showAdultWarningDialog(activity, adultListener, leaveListener)
                        adultDialogHolder.element = alert
                    } catch (e: Exception) {
                    }
                    
                }
            } else {
                activity.bindProduct(pojo)
                activity.showChapters(pojo.chapterModel, pojo.gecmisModel)
            }
        }
    }

    override fun onFailure(call: Call<ProductPojo>, t: Throwable) {
        Toast.makeText(activity, "S1031 -> Hata Kodu", Toast.LENGTH_SHORT).show()
    }

    /**
     * Confirms the warning. It stores whether the checkbox was ticked, then binds the product and
     * chapters from the same response that raised the dialog.
     */
    class AdultWarningListener(
        private val holder: Ref.ObjectRef<AlertDialog>,
        private val activity: MangaProfileActivity,
        private val response: Response<ProductPojo>): View.OnClickListener {

        override fun onClick(view: View?) {
            val checkBox = holder.element.findViewById<CheckBox>(R.id.checkBox_never)
            // A missing checkbox counts as unticked, so false is stored and the dialog appears
            // again on the next load.
            val showAdultWarning = (checkBox?.isChecked ?: false)

            dq0.w = "Pref_AdultWarning"
            dq0.v = "Pref_AdultWarning"

            val sharedPref = activity.getSharedPreferences("Pref_AdultWarning", Context.MODE_PRIVATE)

            val editor = sharedPref.edit()
            editor.putBoolean(dq0.w, showAdultWarning)
            // commit() writes synchronously, so the choice is saved before the binding below runs.
            editor.commit()

            val pojo: ProductPojo = response.body()!!
            activity.bindProduct(pojo)
            activity.showChapters(pojo.chapterModel, pojo.gecmisModel)
            holder.element.dismiss()
        }

    }

    /**
     * Leaves the screen through the activity's back handling, then dismisses the dialog. Nothing
     * is bound or stored on this path.
     */
    class LeaveDialogListener(
        private val activity: MangaProfileActivity,
        private val holder: Ref.ObjectRef<AlertDialog>): View.OnClickListener {
        override fun onClick(view: View) {
            activity.onBackPressed()
            holder.element.dismiss()
        }

    }
}
