/*
 * Base screen for a camera capture step. It gets the activity's view models, keeps the capture in
 * a fragment-scoped CaptureState, and sends a confirmed photo or picked PDF to upload. It also
 * turns the liveness session's states into messages, dismissals or a failure result. onCreate
 * fetches the shared view models before onViewCreated attaches the observers; on recreation during
 * an upload, onViewCreated attaches the result observer again. uploadDocument and handleEvent meet
 * through captureState.isUploading: the flag blocks a second confirm until a failed enrollment or
 * a liveness error clears it.
 */
package app.gallaza.camerasession

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.camera.results.DefaultUiState
import app.camera.results.FailureResult
import capture.CaptureViewModel
import app.capture.outcome.CaptureImageOutcome
import capture.CaptureOutcome
import app.capture.outcome.CapturePdfOutcome
import capture.CaptureState
import gallaza.ui.fragments.FreemiumLogoFragment
import androidx.appcompat.app.AlertDialog
import session.ErrorResponse
import app.gallaza.ui.GallazaViewModel
import app.flow.BooleanEvent
import observer.ObserverAdapter
import app.liveness.LivenessViewModel
import app.liveness.events.LivenessEventListener
import app.liveness.observers.SdkController
import livenessstate.EnrollmentEvent
import livenessstate.LivenessErrorState
import livenessstate.LivenessIdleState
import livenessstate.LivenessState
import livenessstate.LivenessSuccessState
import androidx.core.content.ContextCompat
import app.view.sessions.SessionViews
import com.facetec.sdk.FaceTecSessionStatus
import com.gallaza.gallazaSdk.R
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import com.gallaza.gallazaSdk.camerasession.commoncamerasession.domain.model.PhotoValidationErrorIdentifierEnum
import com.gallaza.gallazaSdk.camerasession.commoncamerasession.domain.model.SkipAnalysisEnum
import com.gallaza.gallazaSdk.core.domain.models.GallazaUploadItem
import com.gallaza.gallazaSdk.core.presentation.view.GallazaMainActivity
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase

/**
 * Most lifecycle methods here are final, so subclasses can still override only onViewCreated,
 * onDestroyView, resetCaptureState and onLivenessStateChanged.
 */
open class BaseCameraSessionFragment : FreemiumLogoFragment(), LivenessEventListener, app.liveness2.GallazaEventCallback {
    /**
     * Set in onCreate from the host activity, and read by every other method, so nothing here may
     * run before onCreate.
     */
    lateinit var viewModel: GallazaViewModel
    /**
     * Copied from viewModel in onCreate; the calls go through ?., so a null value only skips the
     * log lines.
     */
    var loggingUseCase: GallazaInternalLoggingHandlerUseCase? = null
    /**
     * Taken from the activity's navigator in onViewCreated, so it is unset between onCreate and
     * onViewCreated.
     */
    lateinit var captureViewModel: CaptureViewModel

    /**
     * Its stateEvents stream carries the liveness states that observeUploadResult forwards to
     * handleEvent.
     */
    lateinit var viewModel2: LivenessViewModel

    /**
     * These three views are lateinit and are not assigned in this class; the subclass binds them
     * in onCreateView, and reading one earlier throws.
     */
    lateinit var closeIcon: ImageView
    lateinit var actionButton: Button
    lateinit var overlayView: View
    var sessionViews: SessionViews? = null

    /**
     * Lateinit and set by the subclass; resetCaptureState and uploadDocument read it for their log
     * lines, so they fail if called before it is set.
     */
    lateinit var sessionInfo: ErrorResponse

    /**
     * Set by the subclass; onDestroy dismisses its dialogs.
     */
    var cameraController: SdkController? = null

    /**
     * Holds the PDF error dialog so onDestroy can dismiss it and drop the reference.
     */
    var dialog: AlertDialog? = null

    /**
     * The host must be GallazaMainActivity, or the cast throws. LivenessViewModel is scoped to the
     * activity, so its state outlives this fragment's view and survives recreation.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel2 = ViewModelProvider(requireActivity()).get(LivenessViewModel::class.java)
        viewModel = (activity as GallazaMainActivity).viewModel
        loggingUseCase = viewModel.loggingUseCase
    }

    final override fun onDestroy() {
        super.onDestroy()
        // Both kinds of dialog are dismissed here so none stays showing once the fragment is gone.
        cameraController?.dismissDialogs()
        dialog?.dismiss()
        dialog = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        captureViewModel = (activity as GallazaMainActivity).navigator

        // initObservers attaches the result-event handler; sessionRestoreCheck then decides
        // whether the upload observer must be attached again.
        initObservers()
        sessionRestoreCheck(savedInstanceState)
        // The face step's liveness session runs on this screen when the flow starts it here.
        viewModel.livenessSessionEvents.observe(viewLifecycleOwner, GallazaLiveDataObserver(this, 1))
    }

    /**
     * The liveness session this screen started reports its states here too; the screen already
     * follows them through the liveness view model's stateEvents (observeUploadResult), so they are
     * not handled twice.
     */
    override fun onLivenessStateChanged(livenessState: LivenessState) {
    }

    private fun initObservers() {
        // Each result event goes to handleGoBack together with the activity's view model and this
        // fragment; the observer stops with the view.
        viewModel.viewModelState.setResultEvent.observe(viewLifecycleOwner) {
            viewModel.handleGoBack(it, (activity as GallazaMainActivity).viewModel, this)
        }
    }

    private fun sessionRestoreCheck(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) { /*Fresh launch*/
            return
        }
        // CaptureState survives recreation, so a flag still set means an upload was running when
        // the view was rebuilt.
        if (captureState.isUploading) {
            observeUploadResult()
            return
        }
    }

    open fun resetCaptureState() {
        loggingUseCase?.logEvent(GallazaLoggingTypeEnum.CAMERASESSION.tag, "retakeButtonPressed - " + sessionInfo.describe())

        viewModel.postCameraVisible(false)

        viewModel.setCameraActive(true)
        viewModel.uiLiveDataHolder.retakeEvent.value = BooleanEvent(false)

        // With all three cleared, an outcome with null data offered to uploadDocument is dropped
        // by its first check.
        captureState.capturedBitmap = null
        captureState.capturedFile = null
        captureState.pendingDocument = null
    }

    /**
     * Returns early when the outcome has no data and no PDF is pending, or when an upload is
     * already marked running. A null scanResult passes the first check and stops only at the
     * bitmap branch. A pending PDF takes priority over the photo.
     */
    fun uploadDocument(scanResult: CaptureOutcome?, hasSuccessSubmit: Boolean, skipAnalysisEnum: SkipAnalysisEnum) {
        when (scanResult) {
            is CaptureImageOutcome -> if (scanResult.data == null && captureState.pendingDocument == null) return
            is CapturePdfOutcome -> if (scanResult.data == null && captureState.pendingDocument == null) return
        }

        if (captureState.isUploading) { /*Confirm or reject button can be clicked multiple times before captureViewModel disables them*/
            return
        }

        loggingUseCase?.logEvent(GallazaLoggingTypeEnum.CAMERASESSION.tag, "confirmButtonPressed - " + sessionInfo.describe())

        // The upload is marked running and its result watched only when the flow settings allow
        // the current state, are non-empty and a skip was requested. Otherwise the upload still
        // goes out, but the flag stays false.
        if (viewModel.flowSettingsHolder?.isAllowed(viewModel.currentFlowState.value) == true && skipAnalysisEnum != SkipAnalysisEnum.NotSkip && viewModel.flowSettingsHolder?.isEmpty() == false) {
            captureState.isUploading = true

            viewModel.setProgressVisible(false)

            observeUploadResult()
        }

        if (captureState.pendingDocument != null) {
            // A null path shows the error dialog instead of uploading.
            val pdfPath: String? = viewModel.storageDirProvider.encode(captureState.pendingDocument)

            if (pdfPath != null) {
                // Only Success is passed on for a PDF. For example, NotSkip stays NotSkip, Success
                // stays Success, and any other value is sent as NotSkip.
                viewModel.uploadItem(GallazaUploadItem.PdfUpload(pdfPath), if (skipAnalysisEnum != SkipAnalysisEnum.Success) SkipAnalysisEnum.NotSkip else skipAnalysisEnum, null)
            } else {
                dialog = AlertDialog.Builder(requireActivity(), R.style.gallaZa_App_AlertDialogStyle)
                    .setTitle(resources.getString(R.string.scan_unable_to_process_pdf_title)).setMessage(resources.getString(R.string.scan_unable_to_process_pdf_message))
                    .setPositiveButton(android.R.string.ok) { _: DialogInterface?, _: Int -> }.create()

                // getButton returns the button only once the dialog is shown, so show comes before
                // the colour is set.
                dialog!!.show()

                dialog?.setCancelable(false)

                dialog?.getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.com_gallaza_secondary_color))
            }
        } else {
            // With no pending PDF, a null scanResult ends the call here without an upload.
            viewModel.uploadItem(GallazaUploadItem.BitmapUpload(scanResult ?: return, hasSuccessSubmit), skipAnalysisEnum, null)
        }
    }

    /**
     * The view lifecycle owner that last received the liveness observer; it is compared by
     * identity, so each new view gets exactly one observer.
     */
    private var uploadResultOwner: LifecycleOwner? = null

    /**
     * The first call for a view adds the observer, tied to that view's lifecycle and removed when
     * the view is destroyed; later calls for the same view add none.
     */
    fun observeUploadResult() {
        // Progress is hidden on every call, even when the observer is already attached.
        viewModel.setProgressVisible(false)
        if (uploadResultOwner === viewLifecycleOwner) return
        uploadResultOwner = viewLifecycleOwner

        val livenessState = viewModel2.stateEvents

        // Only the session's liveness states, not the vendor set-up's (Loading, Failed), as ObserverRouter's liveness kinds.
        livenessState.observe(viewLifecycleOwner, ObserverAdapter(livenessState, Observer<Any?> { if (it is LivenessState) handleEvent(it) }))
    }

    /**
     * Success shows its message. A failed enrollment clears the upload flag and posts a
     * FailureResult. An error clears the flag, then resets and dismisses the session controller.
     * Idle and other states change nothing.
     */
    final override fun handleEvent(livenessEvent: LivenessState?) {
        if (livenessEvent is LivenessSuccessState) {
            (activity as? GallazaMainActivity)?.sessionController?.showMessage(livenessEvent.value)
        } else if (livenessEvent is EnrollmentEvent) {
            (activity as? GallazaMainActivity)?.sessionController?.dismiss()

            // A null response, or one whose success is not false, only dismisses the controller
            // and leaves the upload flag as it was.
            val response = livenessEvent.response
            if (response != null && response.success == false) {
                captureState.isUploading = false

                val resultEvent = viewModel.cameraHolder.failureEvent

                val messages = response.errorMessage
                val canContinue = response.canContinue
                val canRetry = response.canRetry
                var errorId: PhotoValidationErrorIdentifierEnum? = null

                // valueOf throws for a name that is not in the enum; the throw is caught, so an
                // unknown identifier leaves errorId null.
                val errorIdentifier = response.errorIdentifier
                if (errorIdentifier != null) {
                    try {
                        errorId = PhotoValidationErrorIdentifierEnum.valueOf(errorIdentifier)
                    } catch (ignored: Exception) {
                    }
                }

                // The server's message and its continue and retry flags pass through unchanged.
                resultEvent.value = FailureResult(messages, canContinue, canRetry, errorId, DefaultUiState)
            }
        } else if (livenessEvent is LivenessIdleState) {
        } else if (livenessEvent is LivenessErrorState) {
            // Clearing the flag lets the next confirm start a new upload.
            captureState.isUploading = false

            (activity as? GallazaMainActivity)?.sessionController?.reset()

            (activity as? GallazaMainActivity)?.sessionController?.dismiss()
        }
    }

    /**
     * The session controller is released before the base view teardown.
     */
    override fun onDestroyView() {
        (activity as GallazaMainActivity).sessionController?.release()

        super.onDestroyView()
    }

    final override fun onStart() {
        super.onStart()
    }

    final override fun onResume() {
        super.onResume()

        (activity as GallazaMainActivity).sessionController?.reset()

        // Resuming while an upload is marked running shows an interruption message after the
        // controller reset.
        if (captureState.isUploading) {
            // Message resource for the FaceTec status of a session interrupted by leaving the app
            val status = FaceTecSessionStatus.CONTEXT_SWITCH
            // With status set to the context-switch value just above, this when takes its else
            // resource.
            val messageRes = when (status) {
                FaceTecSessionStatus.REVERSE_PORTRAIT_NOT_ALLOWED, FaceTecSessionStatus.LANDSCAPE_MODE_NOT_ALLOWED -> 2131951906
                FaceTecSessionStatus.TIMEOUT -> 2131951907
                else -> 2131951905
            }
            (activity as GallazaMainActivity).sessionController?.showMessage(messageRes)
        }
    }

    final override fun onPause() {
        super.onPause()
    }

    final override fun onStop() {
        super.onStop()
    }

    /**
     * Progress shows only where the flow settings allow the current state. The capture is then
     * cleared, and true is posted to cameraHolder.cameraEvent.
     */
    fun retake() {
        if (viewModel.flowSettingsHolder?.isAllowed(viewModel.currentFlowState.value) == true) {
            viewModel.setProgressVisible(true)
        }

        resetCaptureState()

        viewModel.cameraHolder.cameraEvent.value = true
    }

    /**
     * The screen's capture: image, picked document and upload flag. Scoped to this fragment, so it
     * survives configuration changes.
     */
    val captureState: CaptureState by lazy { ViewModelProvider(this).get(CaptureState::class.java) }
}
