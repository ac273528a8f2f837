package app.gallaza.ui

import androidx.lifecycle.MutableLiveData

/**
 * The camera's live state for the screens: connectivity while capturing (liveData), one-shot
 * camera events, the picked image's URI (cameraLiveData) and captured data (dataLiveData).
 */
class CameraHolder {
    @JvmField val liveData = MutableLiveData<Any?>()
    @JvmField val events = MutableLiveData<Any?>()
    @JvmField val cameraLiveData = MutableLiveData<android.net.Uri?>()
    @JvmField val dataLiveData = MutableLiveData<Any?>()

    /** Set when the user leaves the camera for the document picker. */
    @JvmField val cameraClosed = MutableLiveData<Boolean>(false)

    /**
     * cameraClosed under the name the session-timeout check reads (m_2 11): false while the user is
     * on the camera, so the app going to the background then ends the capture; true while the user
     * is away in the document picker, when the check only sets it back to false.
     */
    @JvmField val enabledState = cameraClosed

    /** While true, the instruction video's player is kept when its dialog is released. */
    @JvmField val playerRetained = MutableLiveData<Boolean>()

    /** True once a captured photo is on show. */
    @JvmField val hasCapturedImage = MutableLiveData<Boolean>()

    /** Whether the camera screen's capture controls can be used. */
    @JvmField val isCaptureEnabled = MutableLiveData<Boolean>()

    /** Set when the user asks to take the photo again. */
    @JvmField val retakeRequested = MutableLiveData<Boolean>()

    /** A failed document upload for the camera screen to show (an app.camera.results.FailureResult). */
    @JvmField val failureEvent = MutableLiveData<Any?>()

    /** Set to true when the document camera is to be shown again (after a retake). */
    @JvmField val cameraEvent = MutableLiveData<Boolean>()

    /** A photo validation failure of the liveness enrollment (an app.camera.results.FailureResult). */
    @JvmField val validationResult = MutableLiveData<Any?>()

    /** Set when the results screen is detached. */
    @JvmField val resultsClosedEvent = MutableLiveData<Any?>()
}
