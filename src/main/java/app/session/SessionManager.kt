package app.session

import android.os.CountDownTimer
import app.gallaza.ui.GallazaViewModel

/** The identification session's countdown as the screens reach it (the view model's session timer). */
class SessionManager(@JvmField val viewModel: GallazaViewModel) {
    /** The user is active: the countdown starts over. */
    fun restart() {
        val timer = viewModel.pendingQueue.timer as? CountDownTimer ?: return
        timer.cancel()
        timer.start()
    }

    fun stop() {
        (viewModel.pendingQueue.timer as? CountDownTimer)?.cancel()
    }
}
