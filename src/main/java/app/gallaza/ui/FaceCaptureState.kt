package app.gallaza.ui

import androidx.lifecycle.MutableLiveData
import app.flow.BooleanEvent
import instruction.InstructionState

/**
 * The face camera's capture state on the session view model: whether a capture or its processing
 * runs, whether the top image shows (detectionEvents), whether the close button is enabled
 * (captureEvents), and a pause of the face detection (an event holding true).
 */
class FaceCaptureState {
    @JvmField val isCapturing = MutableLiveData<Boolean>()
    @JvmField val isProcessing = MutableLiveData<Boolean>()
    @JvmField val detectionEvents = MutableLiveData<Boolean>()
    @JvmField val captureEvents = MutableLiveData<Boolean>()
    @JvmField val pauseDetectionEvent = MutableLiveData<BooleanEvent>()
}

/** The capture screen's instruction and close-button state. */
class PhotoState {
    @JvmField val photoEvents = MutableLiveData<InstructionState>()
}

/** Requests from the capture screens to leave the flow for another screen. */
class NavigationState {
    @JvmField val openProviderSelection = MutableLiveData<BooleanEvent>()
}
