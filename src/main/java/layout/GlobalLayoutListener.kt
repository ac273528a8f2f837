package layout

import android.view.View
import android.view.ViewTreeObserver

/**
 * Runs [action] once, at the first global layout of [view] after it is registered, and then
 * unregisters itself, so the action sees the view's measured size.
 */
class GlobalLayoutListener(
    private val view: View,
    private val action: () -> Any?
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        action()
    }
}
