/*
 * Keeps the face result screen in step with the value it is given, through showResultScreen with
 * this screen's own tag and fragment class name.
 */
package resultflow

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.FragmentScreens
import callbacks.ActivityCallback
import controllers.ResultFlowController

/**
 * The face result screen (camerasession.ui.CameraSessionFragment, tag FACE_CAMERA_RESULT_FRAGMENT)
 * follows the view model's faceResultScreen.
 */
class FaceResultNavigation(
    val store: FragmentScreens?,
    val fragmentManager: FragmentManager,
    val controller: ResultFlowController,
    val onResultClosed: ActivityCallback,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // A non-null value adds the screen unless it is already added, and null removes it and
        // then runs onResultClosed.
        showResultScreen(
            fragmentManager,
            "FACE_CAMERA_RESULT_FRAGMENT",
            "camerasession.ui.CameraSessionFragment",
            value,
            onResultClosed,
        )
    }
}
