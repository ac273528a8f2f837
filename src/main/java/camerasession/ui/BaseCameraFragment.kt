/*
 * Base fragment for camera screens that holds the session view model, its logging use case and the
 * activity-scoped capture view model. onCreate reads the session view model from the hosting
 * BaseActivity, and onViewCreated looks up the capture view model and observes the session state.
 * sendUploadItem drops outcomes without an image, then logs the step and hands a bitmap upload to
 * the session view model. onCreate must run before onViewCreated and sendUploadItem, because both
 * dereference gallazaViewModel with !!.
 */
package camerasession.ui

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import app.activity.bridge.BaseActivity
import app.capture2.ViewModelHostFragment
import app.gallaza.ui.GallazaViewModel
import app.liveness.observers.SdkController
import app.survey.ui2.LambdaAdapter
import capture.CaptureViewModel
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import com.gallaza.gallazaSdk.camerasession.commoncamerasession.domain.model.SkipAnalysisEnum
import com.gallaza.gallazaSdk.core.domain.models.GallazaUploadItem
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase
import observer.ObserverAdapter
import capture.CaptureOutcome
import outcome.CapturedFrame
import outcome.CapturedPhoto
import session.ErrorResponse

open class BaseCameraFragment :
    ViewModelHostFragment() {
    /**
     * Null until onCreate copies it from the session view model; the ?. calls below skip logging
     * while it is null.
     */
    var loggingUseCase: GallazaInternalLoggingHandlerUseCase? = null
    /**
     * Assigned by subclasses; onDestroyView drops every callback still queued on it.
     */
    var mainHandler: Handler? = null

    var captureButton: ImageView? = null
    var confirmButton: Button? = null
    var retakeButton: View? = null
    var previewImage: ImageView? = null
    var gallazaViewModel: GallazaViewModel? = null
    var captureViewModel: CaptureViewModel? = null
    var photoCaptureHelper: SdkController? = null
    /**
     * Supplies currentStep() for log text; sendUploadItem dereferences it with !!, so a subclass
     * must set it before a confirm can reach that call.
     */
    var sessionInfo: ErrorResponse? = null

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The host activity must be a BaseActivity, or this cast throws ClassCastException.
        gallazaViewModel = (activity as BaseActivity).getViewModel()
        loggingUseCase = gallazaViewModel!!.getLoggingUseCase()
    }


    /**
     * These final overrides only delegate to super, and they stop subclasses from overriding
     * onStart, onResume, onPause, onStop and onCreate.
     */
    final override fun onStart() {
        super.onStart()
    }
    override fun onDestroyView() {
        super.onDestroyView()
        (activity as BaseActivity).setSupportActionBar(null)

        // Dialogs are dismissed here because the views they belong to are being torn down.
        photoCaptureHelper?.dismissDialogs()
        // A null token removes every pending callback and message on this handler, so none runs
        // against a destroyed view.
        mainHandler?.removeCallbacksAndMessages(null)
    }

    final override fun onResume() {
        super.onResume()
    }

    final override fun onPause() {
        super.onPause()
    }

    final override fun onStop() {
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Scoped to the activity, so every fragment of that activity gets the same
        // CaptureViewModel instance.
        captureViewModel = ViewModelProvider(requireActivity()).get(CaptureViewModel::class.java)
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed
        // rather than the fragment.
        gallazaViewModel!!.viewModelState.stateLiveData.observe(viewLifecycleOwner, ObserverAdapter(9, LambdaAdapter(this, 6)))
    }

    fun sendUploadItem(
        capturedOutcome: CaptureOutcome?,
        isImageUploaded: Boolean,
        skipAnalysisEnum: SkipAnalysisEnum,
        sessionKey: String?
    ) {
        // Nothing is uploaded when the outcome holds no image
        val hasCrashed = when (capturedOutcome) {
            is CapturedPhoto -> capturedOutcome.image == null
            is CapturedFrame -> capturedOutcome.image == null
            else -> false
        }
        // A null outcome also returns early, so nothing is logged and nothing is uploaded.
        if (hasCrashed || capturedOutcome == null) {
            return
        }
        loggingUseCase?.logEvent(GallazaLoggingTypeEnum.CAMERASESSION.tag, "confirmButtonPressed - ${sessionInfo!!.currentStep()}")

        // For example, a CapturedPhoto with a non-null image and isImageUploaded false becomes a
        // BitmapUpload(outcome, false), passed along with the given skip flag and session key.
        gallazaViewModel!!.uploadItem(
            GallazaUploadItem.BitmapUpload(capturedOutcome, isImageUploaded),
            skipAnalysisEnum,
            sessionKey
        )
    }

    /** The session view model under the name the face screen uses; set in onCreate. */
    val sessionController: GallazaViewModel
        get() = gallazaViewModel!!
}
