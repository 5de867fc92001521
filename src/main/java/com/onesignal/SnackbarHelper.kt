package com.onesignal

import android.view.View
import android.widget.LinearLayout
import app.moderation.ui.SnackbarActionListener
import com.google.android.material.snackbar.Snackbar

/** The app's snackbar helper. */
object SnackbarHelper {
    /** Shows message on view for length; with actionText, its action runs action on view. */
    fun show(view: LinearLayout, message: String, length: Int, actionText: String?, action: (View) -> Unit) {
        val snackbar = Snackbar.make(view, message, length)
        if (actionText != null) {
            snackbar.setAction(actionText, SnackbarActionListener({ action(it as View) }, view))
        }
        snackbar.show()
    }
}
