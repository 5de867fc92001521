/*
 * Handles a click in one of two ways chosen by actionId: 0 copies the IBAN shown by a
 * BankInfoFragment to the clipboard and confirms with a toast, and any other id dismisses an
 * AlertDialog kept in a Ref.ObjectRef. actionTarget must be the matching type for the id, or the
 * cast throws ClassCastException.
 */
package app.screens

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import kotlin.jvm.internal.Ref

class ActionClickListener(
    val actionId: Int,
    private val actionTarget: Any?
): View.OnClickListener {
    override fun onClick(v: View?) {

        when(actionId) {

            0 -> {

                // The plain-text clip is labelled "iban" and carries whatever txtIban shows at the
                // moment of the click.
                val bankInfoFragment = actionTarget as BankInfoFragment
                val myClipboard = bankInfoFragment.requireContext().getSystemService(
                    Context.CLIPBOARD_SERVICE
                ) as ClipboardManager
                val myClip = ClipData.newPlainText(
                    "iban",
                    bankInfoFragment.txtIban.text
                )
                myClipboard.setPrimaryClip(myClip)
                Toast.makeText(
                    bankInfoFragment.context,
                    "IBAN kopyalandı!",
                    Toast.LENGTH_SHORT
                ).show()
            }
            else -> {

                // Going through the holder lets the dialog be stored after this listener is built;
                // element must be set by the time of the click, as a null element fails the
                // non-null cast.
                val alertHolder = actionTarget as Ref.ObjectRef<*>
                val dialog: androidx.appcompat.app.AlertDialog =
                    alertHolder.element as androidx.appcompat.app.AlertDialog
                dialog.dismiss()

            }
        }
    }

}
