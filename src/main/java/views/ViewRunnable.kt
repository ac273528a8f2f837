package views

import android.view.View

/** Turns a view that a click disabled back on (posted by the click, ClickListener kind 1). */
class ViewRunnable(val view: View, val kind: Int) : Runnable {
    override fun run() {
        view.isEnabled = true
    }
}
