/*
 * Click handler that dismisses whatever dialog alertHolder holds at click time, so the holder must
 * be filled first.
 */
package app.screens

import android.view.View
import androidx.appcompat.app.AlertDialog
import kotlin.jvm.internal.Ref

class DismissAlertListener(
    val alertHolder: Ref.ObjectRef<AlertDialog>
): View.OnClickListener {
    override fun onClick(view: View?) {
        alertHolder.element.dismiss()
    }

}
