package resultflow

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.j0
import app.gallaza.camerasession.CameraSessionFragment
import callbacks.ActivityCallback
import controllers.ResultFlowController

/** The document photo result screen (DOCUMENT_PHOTO_RESULT_FRAGMENT) follows documentPhotoScreen. */
class PhotoResultNavigation(
    val store: j0?,
    val fragmentManager: FragmentManager,
    val controller: ResultFlowController,
    val onResultClosed: ActivityCallback,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        showResultScreen(fragmentManager, "DOCUMENT_PHOTO_RESULT_FRAGMENT", value, { CameraSessionFragment() }, onResultClosed)
    }
}
