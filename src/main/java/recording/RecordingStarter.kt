package recording

import app.camera.ui.CameraFragment
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum

/**
 * Starts the recording of a capture on the camera screen (kind 1): the screen and the session's
 * video recorder are marked as recording. [requiresBackside] tells that the step itself asks for it.
 */
class RecordingStarter(
    @JvmField val fragment: CameraFragment,
    @JvmField val requiresBackside: Boolean,
    @JvmField val kind: Int
) : Runnable {
    override fun run() {
        // A screen that has gone away records nothing.
        if (!fragment.isAdded) return
        fragment.recordingActive = true
        fragment.sessionViewModel.videoRecorder.isRecording = true
        fragment.loggingHandler.logEvent(
            GallazaLoggingTypeEnum.CAMERALOG.tag,
            if (requiresBackside) "recording required by the step" else "recording the identification"
        )
    }
}
