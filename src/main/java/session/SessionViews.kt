package session

import android.view.ViewGroup

/**
 * The views a document recognition session draws into and the screen's listeners it calls back:
 * the container holding the preview, the overlay layer with the detected outlines, and the
 * listeners for frames, status texts, results, state changes and errors. The screen clears all of
 * them when it goes away, so the session holds nothing of it.
 */
class SessionViews {
    var container: ViewGroup? = null
    var overlayLayer: OverlayLayer? = null
    var frameListener: ((Any?) -> Unit)? = null
    var statusListener: ((Any?) -> Unit)? = null
    var resultListener: ((Any?) -> Unit)? = null
    var stateListener: ((Any?) -> Unit)? = null
    var errorListener: ((Throwable) -> Unit)? = null
}
