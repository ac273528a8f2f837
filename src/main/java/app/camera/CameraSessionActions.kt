/*
 * Dispatches camera-screen UI callbacks by the index fixed at construction. Index 0 enables or
 * disables the close button, 1 applies an InstructionState to the screen, 2 restyles the shutter
 * and takes a photo, 3 stops recording and closes the camera, 4 flips the face camera's lens and
 * rebinds it, and any other index shows the preview. Every branch reads and writes views and
 * view-model state of the one fragment it holds, so Android requires these calls on the main
 * thread.
 */
package app.camera

import android.view.View
import app.activity.bridge.BaseActivity
import android.content.res.ColorStateList
import android.widget.TextView
import androidx.camera.core.processing.d_2
import androidx.constraintlayout.widget.ConstraintLayout
import com.gallaza.gallazaSdk.R
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import com.gallaza.gallazaSdk.idenfycore.models.documentTypeData.Step
import com.gallaza.gallazaSdk.idenfycore.presentation.models.InstructionEnum
import androidx.core.content.ContextCompat
import instruction.InstructionState
import kotlin.jvm.internal.Lambda

// One class serves several UI callbacks of the camera screen; the action index picks which one runs.
class CameraSessionActions(@JvmField val fragment: CameraSessionFragment, @JvmField val action: Int) :
   Lambda<Unit>(1),
   (Any?) -> Unit {
   /**
    * The argument's meaning depends on the index: a Boolean for 0, an InstructionState for 1, and
    * ignored for the rest. A null argument makes 0 and 1 do nothing.
    */
   override fun invoke(arg: Any?) {
      when (this.action) {
         0 -> {
            // A non-null value of another type throws ClassCastException here, since the nullable
            // cast only lets null through.
            val enabled = arg as Boolean?
            if (enabled != null) {
               this.fragment.closeButton.setEnabled(enabled)
            }
         }
         1 -> {
            val state = arg as InstructionState?
            if (state != null) {
               val fragment = this.fragment
               // Face authentication always hides the help image, whatever instruction the state
               // carries.
               if (fragment.viewModel.settings.faceAuthenticationInitialization.isFaceAuthentication) {
                  fragment.helpImage.setVisibility(View.GONE)
               } else {
                  val viewModel = fragment.viewModel
                  val requested = state.instruction
                  // When the view model says instructions are skipped, the requested instruction
                  // is replaced, so even a DOCUMENT_GENERIC request hides the help image.
                  val instruction = if (viewModel.viewModelState.shouldSkipInstructions()) InstructionEnum.INSTRUCTION_NOT_NEEDED else requested
                  // Any other instruction leaves the help image's visibility as it was.
                  when (instruction) {
                     InstructionEnum.INSTRUCTION_NOT_NEEDED -> fragment.helpImage.setVisibility(View.GONE)
                     InstructionEnum.DOCUMENT_GENERIC, InstructionEnum.FACE_GENERIC -> fragment.helpImage.setVisibility(View.VISIBLE)
                     else -> {}
                  }
               }

               // The view is looked up again on each state and stored on the fragment. If the
               // layout lacks it, the field becomes null and the text is not set.
               val instructionText = fragment.rootView.findViewById<TextView>(R.id.instruction_text)
               fragment.instructionText = instructionText
               if (instructionText != null) {
                  instructionText.setText(fragment.getString(R.string.face_play_not_active))
               }

               fragment.statusText.setText(fragment.getString(R.string.camera_status_texts_gray_default_text))
               // The cast requires topImage to sit directly inside a ConstraintLayout.
               val layoutParams = fragment.topImage.getLayoutParams() as ConstraintLayout.LayoutParams
               val parent = fragment.topImage.getParent() as ConstraintLayout
               val width = parent.getWidth()
               val height = parent.getHeight()
               // Margins take the parent's current size: a 1080 by 1920 parent gives left and
               // right 1080 and top and bottom 1920. Before layout, both sizes read 0.
               layoutParams.setMargins(width, height, width, height)
               fragment.topImage.setLayoutParams(layoutParams)
               // With no activity attached, the back and close buttons keep their current
               // visibility.
               if (fragment.getActivity() != null) {
                  fragment.backButton?.setVisibility(View.VISIBLE)
                  // The back button is shown first and then hidden again for face authentication
                  // or external capture, so these two cases win.
                  if (fragment.viewModel.settings.faceAuthenticationInitialization.isFaceAuthentication || fragment.isExternalCaptureEnabled()) {
                     fragment.backButton?.setVisibility(View.GONE)
                  }

                  if (state.closeButtonVisible) {
                     fragment.closeButton.setVisibility(View.VISIBLE)
                  } else {
                     fragment.closeButton.setVisibility(View.GONE)
                  }
               }

               val captureViewModel = fragment.captureViewModel
               // View.post queues the task to run later on the UI thread, after this callback
               // returns. With no view, nothing is queued.
               val view = fragment.getView()
               val overlayView = fragment.overlayView
               if (view != null) {
                  view.post(d_2(captureViewModel, view, overlayView, 10))
               }
            }
         }
         2 -> {
            val fragment = this.fragment
            // The shutter is restyled to its enabled colors before the activity check, so this
            // happens even on a detached fragment.
            CameraSessionFragment.tintImageView(fragment.takePictureIcon, R.color.camera_button_inner_enabled)
            fragment.takePictureButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(fragment.requireContext(), R.color.camera_button_enabled)))
            // The log entry and the capture both need an attached activity. Otherwise the press
            // only changes colors.
            if (fragment.getActivity() != null) {
               fragment.loggingHandler?.logEvent(GallazaLoggingTypeEnum.CAMERASESSION.tag, "takePicturePressed - " + Step.FACE.jsonName)
               fragment.capturePhoto()
            }
         }
         3 -> {
            val fragment = this.fragment
            // Recording stops before the activity check, so it stops even when no activity is
            // attached.
            fragment.stopRecording()
            fragment.viewModel.verificationResultHolder
            if (fragment.getActivity() != null) {
               // The activity must be a BaseActivity, or the cast two lines below throws.
               fragment.viewModel.setCameraActive(false)
               fragment.viewModel.cameraHolder.cameraClosed.setValue(true)
               (fragment.getActivity() as BaseActivity).snackbarPresenter.wasShown = false
               fragment.viewModel.snappingState?.j(fragment.getActivity(), 103)
            }
         }
         4 -> {
            // Only a FaceCameraFragment may be given action 4; any other fragment fails this cast.
            val faceFragment = this.fragment as FaceCameraFragment
            // The switch button is disabled and the frame dimmed while the camera is rebound.
            faceFragment.rightImage.setEnabled(false)
            faceFragment.frameImage.setAlpha(0.4F)
            // 0 becomes 1, and every other value, 1 included, becomes 0.
            faceFragment.lensFacing = if (faceFragment.lensFacing == 0) 1 else 0
            faceFragment.bindCamera()
         }
         else -> {
            // Every index other than 0 to 4, negative ones included, lands here.
            this.fragment.previewController.show()
         }
      }
   }
}
