package com.onesignal

import android.view.View
import android.widget.LinearLayout
import app.moderation.ui.SnackbarActionListener
import com.google.android.material.snackbar.Snackbar

/** A scrambled name for the app's snackbar helper. */
object u0_2 {
    /** Shows message on view for length; with actionText, its action runs action on view. */
    fun d(view: LinearLayout, message: String, length: Int, actionText: String?, action: (View) -> Unit) {
        val snackbar = Snackbar.make(view, message, length)
        if (actionText != null) {
            snackbar.setAction(actionText, SnackbarActionListener({ action(it as View) }, view))
        }
        snackbar.show()
    }
}
