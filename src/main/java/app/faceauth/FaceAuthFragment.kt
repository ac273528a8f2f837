/*
 * Runs the face-authentication camera step on top of the shared camera session, driven by the
 * activity's FaceAuthenticationViewModel. onViewCreated must run before the other overrides, since
 * it fetches the view model they all read. Back presses and the capture button icon branch on the
 * same test: onboarding skipped while in face-matching mode. A submit shows a blocking loader,
 * encodes the captured image off the main thread and passes it to LambdaAdapter in the session
 * scope. Without a captured image, it asks for a retake instead.
 */
package app.faceauth

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.capture.CapturedImage
import app.flow.BooleanEvent
import app.steps.StepItem
import session.ErrorResponse
import camerasession.ui.CameraSessionFragment
import com.gallaza.gallazaSdk.R
import com.gallaza.gallazaSdk.faceauthentication.domain.models.FaceAuthenticationMethod
import com.gallaza.gallazaSdk.faceauthentication.view.FaceAuthenticationActivity
import gallaza.face.viewmodel.FaceAuthenticationViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import android.graphics.Bitmap
import android.util.Base64
import java.io.ByteArrayOutputStream
import app.survey.ui2.LambdaAdapter

internal class FaceAuthFragment : CameraSessionFragment() {

    private var loadingDialog: AlertDialog? = null
    private lateinit var faceAuthViewModel: FaceAuthenticationViewModel

    override fun canCaptureExternally(): Boolean {
        // True only on API 26 or later with face authentication enabled; a null settingsV2 throws
        // here.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
            sessionController.settingsV2!!.faceAuthenticationInitialization.isFaceAuthentication
        ) {
            true
        } else {
            false
        }
    }

    override fun handleBackPressed() {
        // With onboarding skipped in face-matching mode, back runs the activity's confirm task; in
        // any other case it posts a true onboardingVisibleEvent.
        if (sessionController.settingsV2!!.faceAuthenticationInitialization.gallazaFaceAuthUISettings.skipOnBoardingView &&
            faceAuthViewModel.faceMatchingState.method == FaceAuthenticationMethod.FACE_MATCHING) {
            (activity as FaceAuthenticationActivity).confirmTaskLazy.value.execute()
        }
        else {
            faceAuthViewModel.onboardingVisibleEvent.value = BooleanEvent(true)
        }
    }

    public override fun disableCapture() {
        faceAuthViewModel.progressEvent.value = BooleanEvent(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assigns the lateinit view model that the other overrides read; the cast fails if the
        // host is not a FaceAuthenticationActivity.
        faceAuthViewModel = (activity as FaceAuthenticationActivity).provideViewModel()
        sessionInfo = ErrorResponse("FACE", null, null)

        if (sessionController.settingsV2!!.faceAuthenticationInitialization.gallazaFaceAuthUISettings.skipOnBoardingView &&
            faceAuthViewModel.faceMatchingState.method == FaceAuthenticationMethod.FACE_MATCHING) {
            captureButton?.setImageResource(R.drawable.i_camera_oval)
        }
    }

    override fun submitCapturedImage() {
        // Both capture flows are reset and every pending handler callback and message is dropped
        // before the submit goes on.
        captureViewModel!!.captureFlow.value = null
        captureViewModel!!.externalCaptureFlow.value = null
        mainHandler?.removeCallbacksAndMessages(null)

        // A loader that is already showing is reused, so repeated submits do not stack dialogs;
        // the user cannot cancel it.
        if (loadingDialog?.isShowing != true) {
            loadingDialog = AlertDialog.Builder(requireContext(), R.style.LoadingDialog)
                    .setView(layoutInflater.inflate(R.layout.d_loader, null))
                    .create()
                    .apply { setCancelable(false) }
            loadingDialog?.show()
        }

        captureState.capturedImage?.let { capturedImageBytes ->
            val capture = CapturedImage(capturedImageBytes)
            sessionController.coroutineScope.launch {
                // The photo goes for face matching as Base64 JPEG text (LambdaAdapter 7: dradaVan.submit).
                val selfie = withContext(Dispatchers.IO) {
                    val stream = ByteArrayOutputStream()
                    // The image is encoded as JPEG at quality 90, and Base64.DEFAULT output
                    // includes line breaks.
                    capture.bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream)
                    Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT)
                }
                // The session scope can outlive this fragment; without this check the submit
                // would find no activity after detach.
                if (isAdded) {
                    LambdaAdapter(this@FaceAuthFragment, 7).invoke(selfie)
                }
            }
        } ?: run {
            // With no captured image, the loader is dropped and capture starts over.
            loadingDialog?.dismiss()
            retakePhoto(null)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The loader is dismissed here so it does not outlive the fragment's view.
        loadingDialog?.dismiss()
    }

    /** The activity's face-authentication view model under the names LambdaAdapter 7 uses. */
    val dradaVan: FaceAuthenticationViewModel
        get() = faceAuthViewModel

    /**
     * Same view model as dradaVan, under a second name.
     */
    val sharedViewModel: FaceAuthenticationViewModel
        get() = faceAuthViewModel
}
