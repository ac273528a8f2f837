package app.ui

import android.os.Handler
import androidx.lifecycle.MutableLiveData

/**
 * A runnable posted for a screen, chosen by kind. 14: the instruction dialog's hint ticker: it
 * counts up once a second on the dialog's counter (which picks the hint shown) and posts itself
 * again, until the dialog's handler is cleared.
 */
class DelayedAction(val target: Any, val kind: Int) : Runnable {

    /** A screen with a counter that its hints follow and the handler the ticks run on. */
    interface CounterHost {
        val handler: Handler
        val lifecycleRegistry: MutableLiveData<Any?>
    }

    override fun run() {
        when (kind) {
            14 -> {
                val host = target as CounterHost
                val count = (host.lifecycleRegistry.value as? Int) ?: -1
                host.lifecycleRegistry.value = count + 1
                host.handler.postDelayed(DelayedAction(target, 14), 1000L)
            }
        }
    }
}
