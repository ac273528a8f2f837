/*
 * Keeps the document photo result screen in step with the value it is given, through
 * showResultScreen with this screen's own tag and fragment class name.
 */
package resultflow

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.FragmentScreens
import callbacks.ActivityCallback
import controllers.ResultFlowController

/**
 * The document photo result screen (app.gallaza.camerasession.CameraSessionFragment, tag
 * DOCUMENT_PHOTO_RESULT_FRAGMENT) follows the view model's documentPhotoScreen.
 */
class PhotoResultNavigation(
    val store: FragmentScreens?,
    val fragmentManager: FragmentManager,
    val controller: ResultFlowController,
    val onResultClosed: ActivityCallback,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // The tag is how a later call finds the fragment this one added, so it must stay the same
        // from call to call.
        showResultScreen(
            fragmentManager,
            "DOCUMENT_PHOTO_RESULT_FRAGMENT",
            "app.gallaza.camerasession.CameraSessionFragment",
            value,
            onResultClosed,
        )
    }
}
