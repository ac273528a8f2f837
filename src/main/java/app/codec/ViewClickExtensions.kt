package app.codec

import android.view.View

/** Binds a click action to the view (the screens' back and close buttons). */
fun View.setUpClickListener(action: (View) -> Unit) {
    setOnClickListener { v -> action(v) }
}

/** A click on the view runs [action] with the clicked view (ViewClickBinder.bind for Kotlin callers). */
fun View.bind(action: Function1<*, *>) {
    @Suppress("UNCHECKED_CAST")
    ViewClickBinder.bind(this, action as Function1<Any?, Any?>)
}
