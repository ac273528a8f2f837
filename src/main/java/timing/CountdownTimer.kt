package timing

import android.os.CountDownTimer
import countdown.NfcCountDownTimer

/**
 * Holds one NFC countdown; the listener runs when it ends. The countdown is not started here:
 * the screen starts it and cancels it.
 */
class CountdownTimer(listener: () -> Unit) {
    val countDownTimer: CountDownTimer = NfcCountDownTimer(TIMEOUT_MILLIS, listener)

    companion object {
        /** How long the screen waits for the document to be read: one minute. */
        const val TIMEOUT_MILLIS = 60000L
    }
}
