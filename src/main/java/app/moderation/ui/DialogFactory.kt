/*
 * Builds and shows two AlertDialogs with custom layouts, transparent window backgrounds and a
 * sliding animation, and returns each shown dialog. The caller's listeners are attached straight
 * to buttons in the inflated layouts. Because of that, a tap does not dismiss the dialog by
 * itself; closing it is left to those listeners or to the caller holding the returned dialog.
 */
package app.moderation.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import androidx.appcompat.app.AlertDialog
import app.callbacks.MangaProductCallback.AdultWarningListener
import app.callbacks.MangaProductCallback.LeaveDialogListener
import com.fenrero.Activity.MangaProfileActivity
import com.fenrero.R

object DialogFactory {

    /**
     * Shows the adult-content warning; it is not cancelable, so back press and outside touches do
     * nothing and only the go-ahead and back buttons act.
     */
    @SuppressLint("MissingInflatedId")
    fun showAdultWarningDialog(
        activity: MangaProfileActivity,
        adultWarningListener: AdultWarningListener,
        leaveListener: LeaveDialogListener
    ): AlertDialog {
        val layoutInflater = LayoutInflater.from(activity)
        // Inflating with a null parent drops the root's layout params, so the dialog decides the
        // view's size.
        val view = layoutInflater.inflate(R.layout.custom_alert_adultwarning, null)

        val alertDialog: AlertDialog = AlertDialog.Builder(activity).create()
        alertDialog.setCancelable(false)

        // A transparent background lets the layout's own drawable form the visible shape instead
        // of the default dialog frame.
        alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val okButton = view.findViewById<Button>(R.id.alert_btn_goahead)
        val leaveButton = view.findViewById<Button>(R.id.alert_btn_back)
        val checkBoxNever = view.findViewById<CheckBox>(R.id.checkBox_never)

        // Both listener types are passed to setOnClickListener, so they must implement
        // View.OnClickListener.
        okButton.setOnClickListener(adultWarningListener)

        leaveButton.setOnClickListener(leaveListener)

        alertDialog.setView(view)
        if (alertDialog.window != null) {
            // The animation style is set before show() so it also covers the enter transition.
            alertDialog.window!!.attributes.windowAnimations = R.style.SlidingDialogAnimation
        }
        alertDialog.show()
        return alertDialog
    }

    @JvmStatic
    fun showAreYouSureDialog(
        context: Context,
        yesListener: View.OnClickListener,
        noListener: View.OnClickListener
    ): AlertDialog {
        val alertDialog: AlertDialog
        val layoutInflater = LayoutInflater.from(context)
        val view = layoutInflater.inflate(R.layout.custom_alert_areusure, null)

        alertDialog = AlertDialog.Builder(context).create()

        val yesButton = view.findViewById<Button>(R.id.alert_btn_yes)
        val noButton = view.findViewById<Button>(R.id.alert_btn_no)

        yesButton.setOnClickListener(yesListener)

        noButton.setOnClickListener(noListener)

        alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog.setView(view)
        if (alertDialog.window != null) {
            alertDialog.window!!.attributes.windowAnimations = R.style.SlidingDialogAnimation
        }
        alertDialog.show()
        return alertDialog
    }
}
