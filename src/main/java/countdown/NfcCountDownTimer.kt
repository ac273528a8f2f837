package countdown

import android.os.CountDownTimer

/** The NFC screen's countdown: when the time runs out without being cancelled, onTimeout runs once. */
class NfcCountDownTimer(
    millisInFuture: Long,
    private val onTimeout: () -> Unit
) : CountDownTimer(millisInFuture, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
    }

    override fun onFinish() {
        onTimeout()
    }
}
