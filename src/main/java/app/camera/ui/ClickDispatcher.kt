package app.camera.ui

import android.view.View

/**
 * The document camera's instruction buttons: next (kind 5) leaves the instruction and the capture
 * goes on; close (kind 6) is a back press of the screen.
 */
class ClickDispatcher(@JvmField val fragment: CameraSessionFragment, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 5) {
            fragment.documentSessionHelper?.release()
            fragment.onSessionReady()
        } else {
            fragment.handleBackPressed()
        }
    }
}
