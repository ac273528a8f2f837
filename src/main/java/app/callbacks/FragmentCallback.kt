package app.callbacks

import app.camera.ui.CameraFragment
import app.capture2.CapturedBitmap
import app.results.PhotoResult
import com.gallaza.gallazaSdk.camerasession.commoncamerasession.domain.model.CameraXPhotoTakingType

/**
 * The document camera's frame taken as the photo (kind 18): it is delivered as a photo taken from
 * the analysis frames.
 */
class FragmentCallback(@JvmField val fragment: CameraFragment, @JvmField val kind: Int) : (CapturedBitmap) -> Unit {
    override fun invoke(image: CapturedBitmap) {
        fragment.activity?.runOnUiThread {
            fragment.deliverResult(image, PhotoResult(CameraXPhotoTakingType.WITH_FRAMES))
        }
    }
}
