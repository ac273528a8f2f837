package views

import android.view.View
import android.widget.TextView

/**
 * Look shared by the camera screens' controls.
 */
object ViewUtils {

    /**
     * Text controls show their text as written (no forced capitals) and without the extra font
     * padding, so labels and buttons line up with the screen's other texts. A null view is skipped.
     */
    @JvmStatic
    fun applyStyle(view: View?) {
        if (view is TextView) {
            view.isAllCaps = false
            view.includeFontPadding = false
        }
    }

    /**
     * Fades [view] in (shown first) or out over 300 ms; [onEnd] runs when the animation ends, so
     * a hidden view's container can be hidden after it.
     */
    @JvmStatic
    fun animateVisibility(view: View, visible: Boolean, onEnd: () -> Any?) {
        view.animate().cancel()
        if (visible) {
            view.alpha = 0f
            view.visibility = View.VISIBLE
        }
        view.animate()
            .alpha(if (visible) 1f else 0f)
            .setDuration(300L)
            .withEndAction {
                if (!visible) view.visibility = View.GONE
                onEnd()
            }
            .start()
    }

    /** The document review screen's name for [applyStyle]. */
    @JvmStatic
    fun setup(view: View?) = applyStyle(view)
}
