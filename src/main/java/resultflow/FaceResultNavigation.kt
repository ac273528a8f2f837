package resultflow

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.j0
import callbacks.ActivityCallback
import camerasession.ui.CameraSessionFragment
import controllers.ResultFlowController

/** The face result screen (FACE_CAMERA_RESULT_FRAGMENT) follows faceResultScreen. */
class FaceResultNavigation(
    val store: j0?,
    val fragmentManager: FragmentManager,
    val controller: ResultFlowController,
    val onResultClosed: ActivityCallback,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        showResultScreen(fragmentManager, "FACE_CAMERA_RESULT_FRAGMENT", value, { CameraSessionFragment() }, onResultClosed)
    }
}
