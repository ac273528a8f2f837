package camera

import androidx.lifecycle.ViewModel
import com.gallaza.gallazaSdk.camerasession.commoncamerasession.domain.model.CameraXPhotoTakingType
import java.util.concurrent.ExecutorService

/**
 * The document camera's settings, kept per capture fragment as a ViewModel: the executor the
 * camera work runs on, the one frames are analysed on, and how a photo is taken.
 */
class CameraSettings : app.capture.CaptureViewModel() {
    @JvmField
    var executor: ExecutorService? = null

    @JvmField
    var analysisExecutor: ExecutorService? = null

    var photoTakingType: CameraXPhotoTakingType = CameraXPhotoTakingType.WITH_PICTURE

    /** Capture stops: no further frames are analysed; the next activation sets a new executor. */
    fun stop() {
        analysisExecutor?.shutdown()
        analysisExecutor = null
    }

    /**
     * The CameraX aspect ratio closest to a preview of the given size, in either orientation:
     * AspectRatio.RATIO_4_3 or AspectRatio.RATIO_16_9 (e.g. 1080 x 1440 gives 4:3, 1080 x 2200 gives 16:9).
     */
    fun aspectRatioFor(width: Int, height: Int): Int {
        val ratio = maxOf(width, height).toDouble() / minOf(width, height).coerceAtLeast(1)
        return if (Math.abs(ratio - 4.0 / 3.0) <= Math.abs(ratio - 16.0 / 9.0)) {
            androidx.camera.core.AspectRatio.RATIO_4_3
        } else {
            androidx.camera.core.AspectRatio.RATIO_16_9
        }
    }

    /** The take-photo button's state as the frame quality allows it. */
    val qualityStatus = androidx.lifecycle.MutableLiveData<camera.cropping.ButtonsState>()

    /** The screen has switched to tilted ("angle") shots; set once the angle models are loaded. */
    var angleDetectionActive: Boolean = false

    fun activateAngleDetection() {
        angleDetectionActive = true
    }

    /** The capture screen's state: app.state.DocumentCropState while a photo is being taken. */
    val cameraUiState = androidx.lifecycle.MutableLiveData<Any?>()


    /** The last frame-quality check: whether the preview held still enough for the step's capture. */
    var frameStable: Boolean = false

    fun isFrameStable(step: Any?): Boolean = step != null && frameStable
}
