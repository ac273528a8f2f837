package ui

import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.gallaza.gallazaSdk.R

/**
 * Watches a screen's scroll view being attached and detached (kind 1: the confirmation screen).
 * Once attached, the help arrow shows whether more content lies below; once detached, the screen's
 * scroll listener (when the screen is a ScrollChangeOwner) is taken off the view tree so it
 * doesn't outlive the view.
 */
class ScrollViewAttachListener(val target: Any, val kind: Int) : View.OnAttachStateChangeListener {

    /** A screen that listens to its scroll view's scrolling. */
    interface ScrollChangeOwner {
        val scrollChangeListener: ViewTreeObserver.OnScrollChangedListener
    }

    override fun onViewAttachedToWindow(v: View) {
        if (kind == 1) {
            val help = (target as Fragment).view?.findViewById<ImageView>(R.id.confirmation_iv_help) ?: return
            help.visibility = if (v.canScrollVertically(1)) View.VISIBLE else View.GONE
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
        if (kind == 1 && target is ScrollChangeOwner) {
            v.viewTreeObserver.removeOnScrollChangedListener(target.scrollChangeListener)
        }
    }
}
