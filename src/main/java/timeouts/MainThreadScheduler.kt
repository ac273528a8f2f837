package timeouts

import android.os.Handler
import android.os.Looper

/**
 * Delayed work of the main screen (a step's timeout, a retry) posted on the main thread; the
 * activity removes whatever is still pending when it is destroyed.
 */
class MainThreadScheduler {
    val handler = Handler(Looper.getMainLooper())

    fun schedule(delayMillis: Long, task: Runnable) {
        handler.postDelayed(task, delayMillis)
    }
}
