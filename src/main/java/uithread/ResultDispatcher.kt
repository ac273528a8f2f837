package uithread

import android.util.Size
import app.camera.ui.CameraFragment
import app.results.CapturedBitmapResult
import capture.CaptureViewModel
import com.gallaza.gallazaSdk.camerasession.commoncamerasession.presentation.model.PhotoToCroppingType
import resultdata.ScanResultData
import scanresult.ScanResultListener

/**
 * Hands a captured document image and what goes with it (kind 18) to the cropping: the capture
 * view model cuts it (a recognised document to its rectangle, a plain photo kept whole, both turned
 * upright) for the document photo result screen, which follows the view model's
 * documentPhotoScreen and shows the cropped photo; runs on the UI thread.
 */
class ResultDispatcher(
    @JvmField val fragment: CameraFragment,
    @JvmField val image: ScanResultListener,
    @JvmField val data: ScanResultData,
    @JvmField val kind: Int
) : Runnable {
    override fun run() {
        if (fragment.activity == null) {
            return
        }
        val type = if (data is CapturedBitmapResult) PhotoToCroppingType.DOCUMENT_RECTANGLE else PhotoToCroppingType.DOCUMENT_NO_RECTANGLE
        val size = fragment.previewSize
        CaptureViewModel.cropPhoto(fragment.cameraViewModel, image, Size(size.width, size.height), type, fragment.aspectRatio, null, 32, (data as? CapturedBitmapResult)?.cropRect)
        fragment.sessionViewModel.photoResults.documentPhotoScreen.setValue(Pair(image, data))
    }
}
