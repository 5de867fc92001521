package com.onesignal

import android.content.Context
import android.widget.ProgressBar

/** A scrambled name for the login screen's progress holder: w is the progress bar shown while a login runs. */
class p0_2(val context: Context) {
    companion object {
        @JvmField
        var w: ProgressBar? = null
    }
}
