/*
 * Performs one camera-fragment action per instance, chosen by actionId, and is posted to the UI
 * thread by callers such as ButtonClickHandler. It can stop or start recording, bind camera use
 * cases once the preview has a display, mark the camera active, or restart angle detection. Any
 * other id stops capture and shows a blocking alert.
 */
package app.camera.ui

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.flow.DismissClickListener
import androidx.core.content.ContextCompat
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum

// Runs one of the camera fragment's UI actions, selected by actionId.
class CaptureActionRunnable(
    val fragment: CameraFragment,
    val actionId: Int
) : Runnable {

    override fun run() {

        when (actionId) {
            RUN_CAMERA_BIND -> {

                // Binding needs the preview attached to a display; a null preview or display is
                // logged and passed to handleCameraError instead.
                if (fragment.previewView?.display != null) {
                    fragment.bindCameraUseCases()
                } else {

                    fragment.loggingHandler
                        ?.logEvent(
                            GallazaLoggingTypeEnum.CAMERALOG.tag,
                            "camerax_document_error_view_finder_display_null"
                        )

                    fragment.handleCameraError(
                        Throwable("viewFinderDisplayNull")
                    )
                }
            }

            STOP_RECORDING -> fragment.stopRecording()

            START_RECORDING -> {

                val partnerInfoEnum =
                    fragment.viewModel.partnerInfoHolder

                // Recording starts when there is no partner info or its check rejects the current
                // document type, the opposite condition from the recording path in
                // ButtonClickHandler.
                val shouldBlock =
                    partnerInfoEnum != null &&
                            partnerInfoEnum.check(
                                fragment.errorResponse.value()
                            )

                if (!shouldBlock) {
                    fragment.startRecording()
                }
            }

            START_AFTER_ERROR_RECORDING -> {

                // The retry after a camera error is the camera's start again, not the results
                // screen's continue event (uiLiveDataHolder.liveData), which a later results
                // screen would read as a retake to continue.
                fragment.viewModel.setCameraActive(true)
            }

            START_FRAME_ANALYSIS_BEFORE_FLASH_ENABLED -> {

                fragment.viewModel.angleDetector.startDetection(true)

                fragment.statusHolder?.show(
                    fragment.viewModel.angleDetector.currentModel,
                    ButtonsState.SESSION
                )
            }

            else -> {

                // Ids outside 0 to 4 stop capture and show an alert. setCancelable(false) keeps
                // back presses and outside taps from dismissing it. The button color is set after
                // show() because getButton returns null before the dialog is shown.
                fragment.captureViewModel.stop()

                fragment.dialog =
                    AlertDialog.Builder(
                        fragment.requireActivity(),
                        2132017451
                    ).apply {

                        setTitle(fragment.resources.getString(2131951899))

                        setMessage(fragment.resources.getString(2131951898))

                        setPositiveButton(
                            2131951923,
                            DismissClickListener(3)
                        )

                    }.create()

                fragment.dialog?.show()

                fragment.dialog?.setCancelable(false)

                fragment.dialog
                    ?.getButton(DialogInterface.BUTTON_POSITIVE)
                    ?.setTextColor(
                        ContextCompat.getColor(
                            fragment.requireActivity(),
                            2131099836
                        )
                    )

            }
        }
    }

    companion object {

        private const val STOP_RECORDING = 0
        private const val RUN_CAMERA_BIND = 1
        private const val START_RECORDING = 2
        private const val START_AFTER_ERROR_RECORDING = 3
        private const val START_FRAME_ANALYSIS_BEFORE_FLASH_ENABLED = 4
    }
}
