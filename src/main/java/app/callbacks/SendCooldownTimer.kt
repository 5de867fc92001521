/*
 * Runs an eight-second cooldown on the send button, showing the seconds left on each one-second
 * tick and re-enabling the button when done.
 */
package app.callbacks

import android.os.CountDownTimer
import com.fenrero.Activity.AnimeWatchingActivity

class SendCooldownTimer(
    private val activity: AnimeWatchingActivity
) : CountDownTimer(8000L, 1000L) {

    override fun onFinish() {
        activity.sendButton.isEnabled = true
        activity.sendButton.text = "Gönder"
    }

    override fun onTick(millisUntilFinished: Long) {
        // Integer division floors, so 7400 ms left shows as 7.
        activity.sendButton.text = (millisUntilFinished / 1000).toString()
    }
}
