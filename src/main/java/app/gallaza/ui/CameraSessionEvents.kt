package app.gallaza.ui

import androidx.lifecycle.MutableLiveData
import app.flow.BooleanEvent

/**
 * What the document camera screen shows, as the view model decides it: whether the detection
 * overlay is visible, whether the back button is enabled, whether the session's dialog and the
 * loading state are showing, and one-shot session events.
 */
class CameraSessionEvents {
    val detectionStatus = MutableLiveData<Boolean>()
    val componentStatus = MutableLiveData<Boolean>()
    val dialogVisible = MutableLiveData<Boolean>()
    val loadingVisible = MutableLiveData<Boolean>()
    val events = MutableLiveData<BooleanEvent>()
}
