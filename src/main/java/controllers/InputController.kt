package controllers

import android.os.Handler
import android.os.Looper

/**
 * Takes text typed into a field and hands it to [onText]; callers post the hand-over on [handler]
 * (DispatchLambda 14 waits 50 ms) so that it runs after the field has finished updating.
 */
class InputController(private val onText: (String) -> Unit) {
    @JvmField val handler: Handler = Handler(Looper.getMainLooper())

    /** The latest text handed on, or null before the first. */
    var lastText: String? = null
        private set

    fun handleText(text: String) {
        lastText = text
        onText(text)
    }
}
