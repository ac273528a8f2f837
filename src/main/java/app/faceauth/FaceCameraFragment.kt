/*
 * Runs the face-authentication camera screen on top of CameraSessionFragment. On view creation it
 * takes the host activity's face-auth view model, sets up a single FACE step on a passport
 * document selection, publishes the camera screen state and resets the capture session. When
 * external capture is on (API 26+ and face authentication in settings), a FrameAnalyzer feeds the
 * liveness controller and CameraX use-case binding is skipped. In that mode the controller's
 * status callback freezes the preview and shows a loading dialog that blocks recording. In frame
 * mode with frames left, captured photos are uploaded through the view model, which then
 * re-enables capture. Camera errors are retried after 300 ms.
 */
package app.faceauth

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.camera.core.CameraSelector
import androidx.core.view.doOnLayout
import androidx.lifecycle.MutableLiveData
import app.camera.CameraSessionFragment
import instruction.InstructionDialog as CameraUiController
import app.capture2.CaptureDataWrapper
import app.capture2.CapturedBitmap
import app.document.DocumentCode
import events.Event
import gallaza.face.viewmodel.FaceAuthenticationViewModel
import app.framecapture.FrameAnalyzer
import app.steps.DocumentSelection
import app.steps.NamedStep
import app.steps.StepAction
import app.steps.StepCapture
import app.steps.StepsConfig
import app.steps.VerificationStep
import app.uimodel.ButtonText
import app.uimodel.CameraScreenState
import app.uimodel.HintText
import app.uimodel.TitleText
import app.photo.PhotoTakingResult as ResultCallback
import app.util.dp
import com.gallaza.gallazaSdk.R
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import com.gallaza.gallazaSdk.faceauthentication.domain.models.FaceAuthenticationMethod
import com.gallaza.gallazaSdk.faceauthentication.view.FaceAuthenticationActivity
import com.gallaza.gallazaSdk.idenfycore.models.documentTypeData.DocumentTypeEnum
import com.gallaza.gallazaSdk.idenfycore.presentation.models.InstructionEnum
import kotlinx.coroutines.launch
import androidx.appcompat.app.AlertDialog
import androidx.camera.lifecycle.ProcessCameraProvider

class FaceCameraFragment : CameraSessionFragment() {
    /**
     * Set to the host activity's faceAuthViewModel in onViewCreated. Because it is lateinit, any
     * use before that throws, for example in enableCapture or handleBackPress.
     */
    lateinit var dradaVan: FaceAuthenticationViewModel
    /**
     * Null until observeCameraStatus first runs; dismissed in onDestroyView.
     */
    var loadingDialog: AlertDialog? = null
    /**
     * Looked up only when onboarding is skipped under face matching; otherwise it stays null.
     */
    var closeButton2: ImageView? = null

    override fun isExternalCaptureEnabled(): Boolean {
        // Below API 26 external capture is off whatever the settings say. From API 26 on,
        // settingsV2 must already be loaded, since it is dereferenced with !!.
        if (Build.VERSION.SDK_INT >= 26) return verificationViewModel.settingsV2!!.faceAuthenticationInitialization.isFaceAuthentication
        else return false
    }

    override fun observeCameraStatus() {
        super.observeCameraStatus()
        // Both liveness LiveData values are set to null before the overlay and dialog appear, so
        // observers receive null rather than the previous frame or result.
        livenessController.capturedFrameEvent.setValue(null)
        livenessController.livenessEvent.setValue(null)

        // Freeze the last preview frame on screen while the result is processed
        ImageView(context).apply {
            // When previewView is null, the bitmap and params are null and addView is skipped, so
            // no overlay is shown.
            setImageBitmap(previewView?.bitmap)
            layoutParams = previewView?.layoutParams
        }.let { previewView?.addView(it) }

        val dialog: Dialog? = loadingDialog
        // A new dialog is built only when none exists or the previous one is no longer showing, so
        // repeated status callbacks do not stack dialogs.
        if (dialog == null || !dialog.isShowing) {
            val builder = AlertDialog.Builder(requireContext(), R.style.GallazaAlertDialog)
            builder.setView(layoutInflater.inflate(R.layout.gallaza_frame_loading_dialog, null))
            val created = builder.create()
            loadingDialog = created
            // The dialog is not cancelable, so only onDestroyView closes it. While it shows,
            // startRecording returns early.
            created.setCancelable(false)
            loadingDialog?.show()
        }
    }

    override fun enableCapture() {
        // Does not call the base method; capture is re-enabled by posting a progress event to the
        // shared view model. deliverPhoto passes this as the upload completion.
        dradaVan.progressEvent.setValue(Event(true))
    }

    /**
     * Left empty, so the base close-button update never runs. The back button on this screen is
     * wired in onViewCreated.
     */
    override fun updateCloseButton() {}

    override fun initController() {
        previewController = CameraUiController(
            requireContext(),
            viewLifecycleOwner,
            layoutInflater,
            verificationViewModel,
            loggingHandler
        )
        // The third FrameAnalyzer argument decides which entry point handles frames. True makes it
        // work only on frames passed to process, the FrameProcessor side handed to
        // livenessController.start, whose callback runs observeCameraStatus; frames from analyze
        // are then closed. False does the reverse.
        if (isExternalCaptureEnabled()) {
            val analyzer = FrameAnalyzer(this, verificationViewModel.isFaceDetectionEnabled(), true, loggingHandler)
            frameAnalyzer = analyzer
            livenessController.start(previewView, this, analyzer) { observeCameraStatus() }
        } else {
            frameAnalyzer = FrameAnalyzer(this, verificationViewModel.isFaceDetectionEnabled(), false, loggingHandler)
        }
    }

    override fun startRecording() {
        // Recording is not restarted while the processing dialog is on screen.
        if (loadingDialog?.isShowing == true) return
        super.startRecording()
    }

    override fun handleBackPress() {
        // Requires a FaceAuthenticationActivity host. When onboarding is skipped under face
        // matching, back runs the activity's confirm-dialog task and returns. In every other case
        // the onboarding screen is requested through onboardingVisibleEvent.
        if (verificationViewModel.settingsV2!!.faceAuthenticationInitialization.gallazaFaceAuthUISettings.skipOnBoardingView) {
            if (dradaVan.authConfig.method == FaceAuthenticationMethod.FACE_MATCHING) {
                (activity as FaceAuthenticationActivity)
                    .confirmDialogTask
                    .value
                    .execute()
                return
            }
        }
        dradaVan.onboardingVisibleEvent.setValue(Event(true))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.gallaza_face_camera_fragment, container, false).also {
            // rootView is stored and the views are bound before the view is returned, so later
            // lifecycle methods can use them.
            rootView = it
            bindViews(it)
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This is the only place in this class that closes the loading dialog.
        loadingDialog?.dismiss()
    }

    override fun onResume() {
        super.onResume()
        verificationViewModel.faceAuthHolder.let {
            // In frame mode with frames still to capture, the left and right side images are
            // hidden each time the screen resumes.
            if (it.isFrameMode && it.frameCount > 0) {
                leftImage.visibility = View.INVISIBLE
                rightImage.visibility = View.INVISIBLE
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val authViewModel = (activity as FaceAuthenticationActivity).faceAuthViewModel
        dradaVan = authViewModel
        // currentStep must be set before the screen state below, which reads its name.
        currentStep = NamedStep("FACE")

        // Face authentication runs as a single face step on a passport flow
        val stepsHolder = verificationViewModel.stepsHolder
        val documentType = DocumentTypeEnum.PASSPORT
        val documentCode = DocumentCode("PASSPORT")
        val documentSelection = DocumentSelection(documentType, documentCode)
        val steps = arrayListOf<VerificationStep>(NamedStep("FACE"))
        arrayListOf<VerificationStep>(NamedStep("FACE"))
        val faceStep = NamedStep("FACE")
        val stepActions = arrayListOf<StepAction>(StepCapture(faceStep))
        stepsHolder.config = StepsConfig(documentSelection, steps, stepActions, 0)

        // The cast assumes uiState exposes a MutableLiveData here; any other LiveData type would
        // throw ClassCastException.
        val screenState = verificationViewModel.uiState.cameraScreenState as MutableLiveData<CameraScreenState>
        val stepName = currentStep.name()
        val title = TitleText(2131952216, 2131952209)
        val subtitle = TitleText(2131952218, 2131952209)
        val hint = HintText(2131952434)
        val buttonTextRes: Int? = 2131952086
        val button = ButtonText(buttonTextRes, null)
        val instruction = InstructionEnum.INSTRUCTION_NOT_NEEDED
        screenState.setValue(
            CameraScreenState(1.4367816f, instruction, stepName, title, subtitle, hint, button, false, false, false, false)
        )

        verificationViewModel.captureSession.reset()

        // Only face matching with skipped onboarding gets the extra back button and the face-frame
        // image on bottomImage. The back button is shown only when language selection is needed.
        if (verificationViewModel.settingsV2!!.faceAuthenticationInitialization.gallazaFaceAuthUISettings.skipOnBoardingView) {
            if (dradaVan.authConfig.method == FaceAuthenticationMethod.FACE_MATCHING) {
                closeButton2 = view.findViewById(R.id.gallaza_face_authentication_back_button)

                if (verificationViewModel.isLanguageSelectionNeeded()) {
                    closeButton2?.visibility = View.VISIBLE
                    closeButton2?.setOnClickListener { handleBackPress() }
                }

                bottomImage.setImageResource(R.drawable.gallaza_ic_user_document_face_frame)
            }
        }

        // Compared to false explicitly, so a null cameraFlag behaves like true and adds no hint
        // image.
        if (dradaVan.authConfig.cameraFlag == false) {
            val context = requireContext()
            phoneOrientationImage = ImageView(context).apply {
                setImageResource(R.drawable.gallaza_ic_phone_horizontal)
            }

            // Place the hint image once the root view has its final height
            this.view?.doOnLayout { root ->
                val width: Int = 100.dp
                val height: Int = 50.dp
                val params: ViewGroup.MarginLayoutParams = LinearLayout.LayoutParams(width, height)
                // Places the image near 85% of the root's height: a 2000 px root gives a 1700 px
                // top margin minus 58.dp.
                val margin = (root.measuredHeight * 0.85).toInt() - 58.dp
                params.setMargins(8.dp, margin, 0, 0)

                phoneOrientationImage?.layoutParams = params
                // An alpha of 130 out of 255 leaves the hint about half transparent.
                phoneOrientationImage?.imageAlpha = 130
                coordinatorLayout.addView(phoneOrientationImage)
            }
        }
    }

    override fun bindUseCases(selector: CameraSelector, h: Int, w: Int, provider: ProcessCameraProvider, display: Size) {
        // With external capture enabled, no CameraX use cases are bound and the base method is not
        // called.
        if (isExternalCaptureEnabled()) return
        super.bindUseCases(selector, h, w, provider, display)
    }

    override fun deliverPhoto(photo: CapturedBitmap, type: ResultCallback) {
        val viewModel = verificationViewModel
        // Only frame mode with frameCount above zero uploads the photo, on verificationViewModel's
        // coroutine scope, and enableCapture runs when the upload calls back. Frame mode with zero
        // frames, and non-frame mode, fall through to the base delivery.
        if (viewModel.faceAuthHolder.isFrameMode) {
            if (viewModel.faceAuthHolder.frameCount > 0) {
                val captureData = CaptureDataWrapper(photo)
                val onUploaded = { enableCapture() }
                viewModel.coroutineScope.launch {
                    viewModel.uploadFaceAuthFrame(captureData, onUploaded)
                }
                return
            }
        }

        super.deliverPhoto(photo, type)
    }

    override fun handleError(trace: Throwable) {
        // Matched by exact message text. These photo errors are logged every time and retried
        // after 300 ms without touching the retry counter.
        val isPhotoError = trace.message == "Can't take photo"
        val empty = ""
        if (isPhotoError) {
            loggingHandler?.logEvent(
                GallazaLoggingTypeEnum.CAMERALOG.tag,
                trace.message ?: empty,
                trace
            )
            // If handler is null, no retry is posted on this or the other paths.
            handler?.postDelayed({ retryCapture() }, 300L)
            return
        }

        // Retries silently until the sixth failure, then logs it and starts counting again
        val retryCounter = verificationViewModel.retryCounter
        // The counter lives on verificationViewModel and is incremented before the test. Failures
        // one to five only retry; the sixth resets it to 0, logs and retries, so the next quiet
        // run counts from one again.
        if (++retryCounter.count < 6) {
            handler?.postDelayed({ retryCapture() }, 300L)
        } else {
            retryCounter.count = 0
            loggingHandler?.logEvent(
                GallazaLoggingTypeEnum.CAMERALOG.tag,
                trace.message ?: empty,
                trace
            )
            handler?.postDelayed({ retryCapture() }, 300L)
        }
    }

    /** The activity's face-authentication view model, shared with its other screens (LambdaAdapter 8). */
    val sharedViewModel: gallaza.face.viewmodel.FaceAuthenticationViewModel
        get() = dradaVan
}
