package app.lambda

import android.app.Activity
import android.view.View
import android.widget.TextView
import app.gallaza.ui.GallazaViewModel
import captureui.CaptureHintsHandler

/**
 * The document camera's steps of a guided (tilted) capture. Kind 9 runs on the UI thread when the
 * angle session timed out: the guide and template come back, the hint and animated frame go, and
 * the capture goes on without guidance. Kind 16 runs when the detected tilt's frame has faded
 * out: detection starts again and the next tilt is shown.
 */
class StatusRunnable(
    @JvmField val holder: CaptureHintsHandler,
    @JvmField val activity: Activity?,
    @JvmField val kind: Int
) : Runnable, () -> Unit {
    override fun run() {
        invoke()
    }

    override fun invoke() {
        if (kind == 9) {
            (holder.guideImageView as View?)?.visibility = View.VISIBLE
            (holder.overlayImageView as View?)?.visibility = View.VISIBLE
            (holder.hintView as View?)?.visibility = View.INVISIBLE
            (holder.animatedImageView as View?)?.visibility = View.INVISIBLE
            holder.flag = false
            (holder.statusText as TextView?)?.text = holder.context.getString(2131952035)
        } else {
            val detector = (holder.viewModel as GallazaViewModel).angleDetector
            detector.startDetection(false)
            holder.show(detector.currentModel, null)
        }
    }
}
