/*
 * Handles a notification alert's confirm button: takes the host context as NotificationListener,
 * stores it on the fragment, reports notifications read, then dismisses the held dialog.
 */
package app.screens

import android.view.View
import androidx.appcompat.app.AlertDialog
import kotlin.jvm.internal.Ref
import listeners.NotificationListener

class ConfirmAlertListener(
    val fragment: NotificationFragment,
    val alertHolder: Ref.ObjectRef<AlertDialog>
) : View.OnClickListener {
    override fun onClick(view: View?) {

        fragment.notificationListener =
            fragment.requireContext() as NotificationListener

        fragment.notificationListener!!.onNotificationsRead()

        alertHolder.element.dismiss()
    }

}
