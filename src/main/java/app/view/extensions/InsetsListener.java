/*
 * Lets a window-insets listener be written as onApplyInsets alone; AndroidX calls
 * onApplyWindowInsets, which forwards to it.
 */
package app.view.extensions;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/** A window-insets listener whose handling method is onApplyInsets. */
public interface InsetsListener extends OnApplyWindowInsetsListener {
    WindowInsetsCompat onApplyInsets(View view, WindowInsetsCompat insets);

    @Override
    default WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Whatever onApplyInsets returns goes back to the caller as is.
        return onApplyInsets(view, insets);
    }
}
