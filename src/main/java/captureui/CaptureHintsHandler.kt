package captureui

import android.content.Context
import android.view.View
import com.gallaza.gallazaSdk.camerasession.documentscamerasession.documentangledetection.domain.models.JalnoTixDetectionModelEnum

/**
 * The document camera's hint and status views during tilted ("angle") capture: the guide and the
 * document template, which the guided path hides, the hint and animated frame it shows, and the
 * status text. [flag] is set while a guided capture is under way, so a second press of the
 * capture button does not start another; a reset clears it.
 */
class CaptureHintsHandler(
    @JvmField val context: Context,
    @JvmField val hintView: Any?,
    @JvmField val topHintView: Any?,
    @JvmField val statusText: Any?,
    @JvmField val overlayImageView: Any?,
    @JvmField val guideImageView: Any?,
    @JvmField val animatedImageView: Any?,
    @JvmField val viewModel: Any?,
    @JvmField val captureViewModel: Any?,
) {
    @JvmField
    var flag: Boolean = false

    /** The tilt the user is asked for now; null before the first show. */
    @JvmField
    var currentModel: JalnoTixDetectionModelEnum? = null

    /**
     * Starts the guided capture for [model]: the hint and the animated frame are shown, and the
     * handler stays flagged until a reset. [state] is the capture buttons' state at that moment.
     */
    fun show(model: JalnoTixDetectionModelEnum?, state: Any?) {
        flag = true
        currentModel = model
        (hintView as View?)?.visibility = View.VISIBLE
        (animatedImageView as View?)?.visibility = View.VISIBLE
    }
}
