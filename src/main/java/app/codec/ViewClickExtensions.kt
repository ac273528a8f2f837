package app.codec

import android.view.View

/** Binds a click action to the view (the screens' back and close buttons). */
fun View.setUpClickListener(action: (View) -> Unit) {
    setOnClickListener { v -> action(v) }
}
