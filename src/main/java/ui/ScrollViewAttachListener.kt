package ui

import android.view.View
import app.confirmation.ui.ConfirmationFragment

/**
 * Watches a screen's scroll view being attached and detached (kind 1: the confirmation screen).
 * Once attached, the help arrow shows whether more content lies below; once detached, the screen's
 * scroll listener is taken off the view tree so it doesn't outlive the view.
 */
class ScrollViewAttachListener(val target: Any, val kind: Int) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        if (kind == 1) {
            val fragment = target as ConfirmationFragment
            fragment.helpImage.visibility = if (fragment.scrollView.canScrollVertically(1)) View.VISIBLE else View.GONE
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
        if (kind == 1) {
            val fragment = target as ConfirmationFragment
            v.viewTreeObserver.removeOnScrollChangedListener(fragment.scrollChangeListener)
        }
    }
}
