/*
 * Pairs a Context with a Callback whose only method, onResult, takes no arguments.
 */
package app.moderation.ui

import android.content.Context

class CallbackHolder(val context: Context, val callback: Callback) {
    interface Callback {
        fun onResult()
    }
}
