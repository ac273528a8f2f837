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
}
