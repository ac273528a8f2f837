package camera

import androidx.lifecycle.ViewModel
import com.gallaza.gallazaSdk.camerasession.commoncamerasession.domain.model.CameraXPhotoTakingType
import java.util.concurrent.ExecutorService

/**
 * The document camera's settings, kept per capture fragment as a ViewModel: the executor the
 * camera work runs on, the one frames are analysed on, and how a photo is taken.
 */
class CameraSettings : ViewModel() {
    var executor: ExecutorService? = null

    var analysisExecutor: ExecutorService? = null

    var photoTakingType: CameraXPhotoTakingType = CameraXPhotoTakingType.WITH_PICTURE

    /** Capture stops: no further frames are analysed; the next activation sets a new executor. */
    fun stop() {
        analysisExecutor?.shutdown()
        analysisExecutor = null
    }
}
