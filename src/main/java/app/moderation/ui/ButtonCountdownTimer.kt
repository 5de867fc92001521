/*
 * Counts down six seconds in one-second ticks on a button's label, then labels it "Kapat" and
 * enables it; start() must be called by the user of this class.
 */
package app.moderation.ui

import android.os.CountDownTimer
import android.widget.Button

class ButtonCountdownTimer(val button: Button) : CountDownTimer(6000, 1000) {
    override fun onFinish() {
        button.text = "Kapat"
        button.isEnabled = true
    }

    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates, so 4999 ms remaining shows as 4.
        val remainingSeconds = millisUntilFinished / 1000
        button.text = remainingSeconds.toString()
    }
}
