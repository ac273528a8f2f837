package uithread

import app.camera.ui.CameraFragment
import resultdata.ScanResultData
import scanresult.ScanResultListener

/**
 * Hands a captured document image and what goes with it (kind 18) to the document photo result
 * screen, which follows the view model's documentPhotoScreen; runs on the UI thread.
 */
class ResultDispatcher(
    @JvmField val fragment: CameraFragment,
    @JvmField val image: ScanResultListener,
    @JvmField val data: ScanResultData,
    @JvmField val kind: Int
) : Runnable {
    override fun run() {
        fragment.sessionViewModel.photoResults.documentPhotoScreen.setValue(Pair(image, data))
    }
}
