package app.ui.extensions

import android.os.SystemClock
import android.view.View

/**
 * Runs [action] on a click of this view; a second click within 500 ms of the last handled one is
 * ignored, so a double tap does not run the action twice.
 */
fun View.setOnClickAction(action: () -> Unit) {
    var lastClick = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= 500L) {
            lastClick = now
            action()
        }
    }
}
