/*
 * Turns the document capture screen's clicks and observed values into fragment actions. Each
 * handler instance serves one actionId and is invoked with the click's or observer's argument. The
 * Boolean actions toggle the back button and the overlay. The capture action requests permissions,
 * starts a recording, or takes a frame-based or file-based picture. The picker action stops
 * recording and opens a PDF chooser, the document picker or an exit dialog, and the rest flip the
 * flash, switch the lens or run the back-press handler. The handler holds no state of its own:
 * every step reads and writes fields of the fragment, its view models and its host activity.
 */
package app.camera.ui

import android.content.Intent
import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.appcompat.app.AlertDialog
import app.analysis.FrameAnalyzer
import app.activity.bridge.BaseActivity
import app.callbacks.FragmentCallback
import app.dialogs.DialogActionListener
import app.document.MultiPageDocument
import app.state.DocumentCropState
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import com.gallaza.gallazaSdk.camerasession.commoncamerasession.domain.model.CameraXPhotoTakingType
import com.gallaza.gallazaSdk.core.presentation.view.GallazaMainActivity
import kotlin.jvm.internal.Lambda
import java.io.File
import app.camera.ui.CameraSessionFragment as DocumentCaptureFragment

// Handles the document capture screen's clicks and observed values, selected by actionId.
class ButtonClickHandler(
    val fragment: DocumentCaptureFragment,
    val actionId: Int
) : Lambda<Unit>(1), (Any?) -> Unit {

    /**
     * p1 carries no type, and each branch casts it to what its action expects. The caller must
     * therefore pair each actionId with the right value, and a mismatched non-null value throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?) {

        when (actionId) {
            SET_BACK_BUTTON_ENABLED -> {

                // A null emission is ignored, leaving the back button's enabled state as it was.
                val result =
                    p1 as Boolean?

                if (result != null) {
                    fragment.backButton.isEnabled =
                        result
                }
            }

            SET_OVERLAY_VISIBLE -> {

                val result =
                    p1 as Boolean?

                if (result != null) {
                    // INVISIBLE rather than GONE keeps the overlay's layout space, so neighbouring
                    // views do not shift when it toggles; null leaves it unchanged.
                    fragment.overlayView.visibility =
                        if (result) {
                            View.VISIBLE
                        } else {
                            View.INVISIBLE
                        }
                }
            }

            TAKE_PICTURE -> {

                // The guide and footer tints change first, before the activity and permission
                // checks, so every press reaching this branch recolors them even when nothing else
                // happens.
                val guideImageView =
                    fragment.guideImageView

                ImageViewCompat.setImageTintList(
                    guideImageView,
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            guideImageView.context,
                            2131099842
                        )
                    )
                )

                fragment.footerView.setBackgroundTintList(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            2131099841
                        )
                    )
                )

                // Without an attached activity the press ends after the tints, since the steps
                // below cast and use the activity.
                if (fragment.activity != null) {

                    // The log line embeds the current document type value, so each press records
                    // what was being captured.
                    fragment.loggingHandler
                        ?.logEvent(
                            GallazaLoggingTypeEnum.CAMERASESSION.tag,
                            "takePicturePressed - ${fragment.errorResponse.value()}"
                        )

                    // When any permission is missing, the capture view model is stopped, the host
                    // activity's flag is set and the request is launched through the fragment's
                    // launcher. This press takes no picture.
                    if (!fragment.permissionChecker.hasAll()) {

                        fragment.captureViewModel.stop()

                        (fragment.activity as BaseActivity).flag = true

                        fragment.permissionChecker.request(
                            fragment.permissionRequestLauncher
                        )

                    } else {

                        val partnerInfoEnum =
                            fragment.viewModel.partnerInfoHolder

                        // Recording starts when partner info exists and accepts the current
                        // document type, and the status holder is present with its flag cleared.
                        // The press then switches the holder into its recording look, starts
                        // recording and returns before angle detection is stopped or any photo is
                        // taken. A null holder or a set flag falls through to the photo path
                        // below.
                        if (partnerInfoEnum != null &&
                            partnerInfoEnum.check(
                                fragment.errorResponse.value()
                            )
                        ) {

                            val statusHolder =
                                fragment.statusHolder

                            if (statusHolder != null && !statusHolder.flag) {

                                (statusHolder.overlayImageView as ImageView)
                                    .visibility = View.INVISIBLE

                                (statusHolder.guideImageView as ImageView)
                                    .visibility = View.INVISIBLE

                                (statusHolder.statusText as TextView?)
                                    ?.text =
                                    statusHolder.context
                                        .getString(2131952025)

                                // Action 4 of CaptureActionRunnable restarts angle detection and
                                // shows the holder's status for the current model; posting it
                                // keeps that UI work on the main thread.
                                fragment.activity?.runOnUiThread(
                                    CaptureActionRunnable(
                                        fragment,
                                        4
                                    )
                                )

                                fragment.startRecording()

                                return
                            }
                        }

                        // Angle detection is stopped for every photo-taking type, including types
                        // the when below ignores.
                        fragment.viewModel
                            .angleDetector
                            .stopDetection(true)

                        when (fragment.cameraSettings
                            .photoTakingType) {

                            // Frame mode needs no file. The analyzer gets FragmentCallback 18 as
                            // its listener, then its enabled flag is cleared and its active flag
                            // set, so the listener is in place before the analyzer is marked
                            // active. With no analysis controller this branch captures nothing.
                            CameraXPhotoTakingType.WITH_FRAMES -> {

                                val controller =
                                    fragment.analysisController

                                if (controller != null) {

                                    val listener =
                                        FragmentCallback(
                                            fragment,
                                            18
                                        )

                                    val frames =
                                        controller.frames as FrameAnalyzer

                                    frames.listener =
                                        listener

                                    frames
                                        .enabled
                                        .set(false)

                                    frames
                                        .active
                                        .set(true)
                                }
                            }

                            CameraXPhotoTakingType.WITH_PICTURE -> {

                                // A fresh DocumentCropState replaces the camera UI state
                                // synchronously, so observers see the reset before
                                // PhotoSaveCallback delivers a result.
                                fragment.captureViewModel
                                    .cameraUiState
                                    .setValue(DocumentCropState())

                                val cacheDir =
                                    fragment.requireContext()
                                        .cacheDir

                                // Every file capture writes the same cache path, overwriting any
                                // earlier file; PhotoSaveCallback deletes it once the bitmap is
                                // delivered.
                                val photoFile =
                                    File(
                                        cacheDir,
                                        "document.jpg"
                                    )

                                val outputOptions =
                                    ImageCapture
                                        .OutputFileOptions
                                        .Builder(photoFile)
                                        .build()

                                // If imageCapture is null no picture is taken. Otherwise the save
                                // result arrives on fragment.executor through PhotoSaveCallback,
                                // which reads the same file object.
                                fragment.imageCapture
                                    ?.takePicture(
                                        outputOptions,
                                        fragment.executor,
                                        PhotoSaveCallback(
                                            fragment,
                                            photoFile
                                        )
                                    )
                            }

                            else -> Unit
                        }
                    }
                }
            }

            OPEN_FILE_PICKER -> {

                // Recording stops first, even when the fragment has no activity and nothing else
                // in this branch runs.
                fragment.stopRecording()

                if (fragment.activity != null) {

                    // Before any picker opens, progress is hidden, the camera state holder is set
                    // to true and the host activity's coordinator flag is cleared.
                    fragment.viewModel
                        .setProgressVisible(false)

                    fragment.viewModel
                        .cameraStateHolder
                        .cameraUiState
                        .setValue(true)

                    (fragment.activity as GallazaMainActivity)
                        .coordinator
                        .value
                        .flag = false

                    val documentType =
                        fragment.errorResponse

                    // Three cases follow. A multi-page document in an active session with
                    // isSecondaryActive set gets an exit dialog, and the same with
                    // isSecondaryActive clear gets a PDF chooser. Every other case goes to the
                    // document picker.
                    if (documentType
                            is MultiPageDocument &&
                        fragment.isSessionActive &&
                        fragment.isSecondaryActive
                    ) {

                        val context =
                            fragment.requireContext()

                        // The dialog is stored in the fragment's exitDialog before it is shown.
                        // The positive button runs DialogActionListener 0 with secondaryListener,
                        // and the negative one runs DialogActionListener 1 with primaryListener.
                        AlertDialog.Builder(
                            context,
                            2132017451
                        ).apply {

                            setTitle(
                                2131952031
                            )

                            setMessage(
                                2131952030
                            )

                            setPositiveButton(
                                context
                                    .getString(
                                        2131952033
                                    ),
                                DialogActionListener(
                                    0,
                                    fragment.secondaryListener
                                )
                            )

                            setNegativeButton(
                                context
                                    .getString(
                                        2131952032
                                    ),
                                DialogActionListener(
                                    1,
                                    fragment.primaryListener
                                )
                            )

                            val dialog = create()
                            fragment.exitDialog = dialog
                            dialog.show()
                        }

                    } else if (documentType
                            is MultiPageDocument &&
                        fragment.isSessionActive &&
                        !fragment.isSecondaryActive
                    ) {

                        // This branch opens nothing when documentPicker is null, although the
                        // chooser intent below does not use the picker.
                        if (fragment.viewModel
                                .documentPicker != null
                        ) {

                            val activity =
                                fragment.activity

                            // Both the type and the MIME_TYPES extra name only PDF, limiting the
                            // request to PDF files.
                            val intent =
                                Intent(
                                    "android.intent.action.GET_CONTENT"
                                )
                                    .setType(
                                        "application/pdf"
                                    )
                                    .putExtra(
                                        "android.intent.extra.MIME_TYPES",
                                        arrayOf(
                                            "application/pdf"
                                        )
                                    )

                            // Request code 104 lets the activity's onActivityResult tell this PDF
                            // result apart from the picker's 103; a null activity starts nothing.
                            activity
                                ?.startActivityForResult(
                                    intent,
                                    104
                                )
                        }

                    } else {

                        // All other cases open the document picker with request code 103; a null
                        // picker opens nothing.
                        fragment.viewModel
                            .documentPicker
                            ?.open(
                                fragment.activity,
                                103
                            )
                    }
                }
            }

            TOGGLE_FLASH -> {

                // Flash flips relative to flashEnabled, so two presses restore the original state.
                fragment.toggleFlash(
                    !fragment.flashEnabled
                )
            }

            SWITCH_CAMERA -> {

                // The footer is disabled and the guide dimmed to 40% opacity while the lens
                // switches.
                fragment.footerView
                    .isEnabled = false

                fragment.guideImageView
                    .setAlpha(0.4f)

                // Only a front lens switches to back; any other value, including back, switches to
                // front.
                if (fragment.lensFacing ==
                    CameraSelector.LENS_FACING_FRONT
                ) {

                    fragment.lensFacing =
                        CameraSelector.LENS_FACING_BACK

                    fragment.loggingHandler
                        ?.logEvent(
                            GallazaLoggingTypeEnum.CAMERALOG.tag,
                            "cameraX switched to back"
                        )

                } else {

                    fragment.lensFacing =
                        CameraSelector.LENS_FACING_FRONT

                    fragment.loggingHandler
                        ?.logEvent(
                            GallazaLoggingTypeEnum.CAMERALOG.tag,
                            "cameraX switched to front"
                        )

                    // Switching to front turns the flash off when the flash button is visible;
                    // switching to back leaves the flash as it was.
                    val flashButton =
                        fragment.flashButton

                    if (flashButton != null &&
                        flashButton.visibility ==
                        View.VISIBLE
                    ) {

                        fragment.toggleFlash(false)

                    }
                }

                // The rebind runs after lensFacing is updated, so it binds the newly chosen lens.
                fragment.bindCameraUseCases()
            }

            else -> {

                // Any actionId not listed, including negative values and 6 or more, runs the
                // back-press handler.
                fragment.backPressHandler.handle()
            }
        }
    }

    /**
     * Action ids 0 to 5 select the branches of invoke.
     */
    companion object {

        private const val SET_BACK_BUTTON_ENABLED =
            0

        private const val SET_OVERLAY_VISIBLE =
            1

        private const val TAKE_PICTURE =
            2

        private const val OPEN_FILE_PICKER =
            3

        private const val TOGGLE_FLASH =
            4

        private const val SWITCH_CAMERA =
            5
    }
}
