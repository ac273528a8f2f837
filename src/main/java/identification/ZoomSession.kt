package identification

import androidx.lifecycle.MutableLiveData
import events.Event

/** The zoom (liveness) session's result, kept until the identification ends and it is posted. */
class ZoomSession {
    @JvmField var zoomResult: Any? = null
}

/** The camera screen's loading indicator, shown while the last event holds true. */
class CameraLoadingController {
    val showLoading = MutableLiveData<Event>()
}

/**
 * The camera screen's loading indicator that the main activity's observer host hides once the
 * zoom results are posted (DispatchLambda 15); it is the view model's zoom loading state.
 */
val DisposableHost.cameraController: CameraLoadingController
    get() = viewModel.zoomLoading
