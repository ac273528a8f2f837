package insets

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Hands the insets on to [view] unchanged and, once the view is laid out with them (the keyboard shown or
 * hidden), runs [onApplyWindowInsets].
 */
class WindowInsetsListener(
    private val view: View,
    private val onApplyWindowInsets: () -> Any?,
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        view.post { onApplyWindowInsets() }
        return ViewCompat.onApplyWindowInsets(v, insets)
    }
}
