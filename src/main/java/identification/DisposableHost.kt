package identification

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase
import events.Event

/** The liveness (zoom) session's result, kept until the session is finished. */
class ZoomSession {
    @JvmField var zoomResult: Any? = null
}

/** The view-model side of the zoom session that the main activity's observer host watches. */
open class ZoomSessionViewModel(private val logger: GallazaInternalLoggingHandlerUseCase) {
    /** True once the identification may go on (DispatchLambda 15 posts the zoom results then). */
    val identificationEvents = MutableLiveData<Boolean>()
    val cameraSession = ZoomSession()
    /** Posted when the zoom session has been finished. */
    val zoomSessionFinished = MutableLiveData<Event>()

    fun getLogger(): GallazaInternalLoggingHandlerUseCase = logger

    open fun finishZoomSession() {
        val result = cameraSession.zoomResult
        cameraSession.zoomResult = null
        zoomSessionFinished.value = Event(result)
    }
}

/** The camera screen's loading indicator, shown while an event holds true. */
class CameraLoadingController {
    val showLoading = MutableLiveData<Event>()
}

/**
 * The main activity's observer of identification events for the zoom session (ObserverRouter 7
 * observes [ZoomSessionViewModel.identificationEvents] with it); [release] stops the observation.
 */
class DisposableHost(
    @JvmField val viewModel: ZoomSessionViewModel,
    @JvmField val lifecycleOwner: LifecycleOwner,
    @JvmField val cameraController: CameraLoadingController
) {
    var released = false
        private set

    fun release() {
        if (released) return
        released = true
        viewModel.identificationEvents.removeObservers(lifecycleOwner)
    }
}
