package com.onesignal

import android.content.Context
import android.widget.ProgressBar

/** The login screen's progress holder: progressBar is the progress bar shown while a login runs. */
class ProgressBarManager(val context: Context) {
    companion object {
        @JvmField
        var progressBar: ProgressBar? = null
    }
}
