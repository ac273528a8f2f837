/*
 * Concrete capture screen. It inflates the scan layout, binds its views into the base fields and a
 * SessionViews bundle, and wires clicks and view-model streams to the base upload and retake
 * paths. Each cropped photo is shown in the preview and becomes the capture that a confirm
 * uploads. A PDF handed over by the document event becomes the pending document and takes its
 * place. The close icon and the back callback both end in handleBackPressed. onDestroyView tears
 * down the dialog, handler work and view bundle that were created for the view.
 */
package app.gallaza.camerasession

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import app.codec.ViewClickBinder
import app.flow.BooleanEvent
import observer.ObserverAdapter
import session.ErrorResponse
import app.liveness.observers.SdkController
import app.privacy.FragmentCallback
import app.view.sessions.SessionViews
import validation.UploadedDocument
import views.ViewUtils
import com.github.ybq.android.spinkit.SpinKitView
import com.gallaza.gallazaSdk.R
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import com.gallaza.gallazaSdk.camerasession.commoncamerasession.domain.model.SkipAnalysisEnum
import com.gallaza.gallazaSdk.camerasession.commoncamerasession.domain.model.event.HandleBackActionFromCameraSessionEnum
import com.gallaza.gallazaSdk.core.presentation.view.GallazaMainActivity

/**
 * Class for the document scan flow
 */
class CameraSessionFragment : BaseCameraSessionFragment() {
    var contentLayout: ConstraintLayout? = null

    var loadingIndicator: SpinKitView? = null
    var statusText: TextView? = null
    var subtitleText: TextView? = null
    lateinit var statusIcon: ImageView
    var firstStepCard: CardView? = null
    var secondStepCard: CardView? = null
    var thirdStepCard: CardView? = null
    lateinit var titleText: TextView
    lateinit var previewImage: ImageView
    var previewCard: CardView? = null
    var hintText: TextView? = null
    var shouldShowHint = true

    /**
     * Main-looper handler; onDestroyView clears any messages it still holds.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * getBackCallback returns this, so a system back runs the same handleBackPressed as the close
     * icon.
     */
    val dismissRunnable: FragmentCallback = FragmentCallback {
        handleBackPressed()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The views found below fill this class's fields and the base class's closeIcon,
        // actionButton and overlayView, which onViewCreated uses.
        val view: View = inflater.inflate(R.layout.gallaza_fragment_payment, container, false)

        previewImage = view.findViewById(R.id.previewImageView)
        previewCard = view.findViewById(R.id.previewCardView)

        titleText = view.findViewById(R.id.titleTextView)

        closeIcon = view.findViewById(R.id.closeButtonImageView)
        actionButton = view.findViewById(R.id.actionButton)
        overlayView = view.findViewById(R.id.clickOverlayView)

        contentLayout = view.findViewById(R.id.contentConstraintLayout)

        loadingIndicator = view.findViewById(R.id.loadingSpinKitView)

        statusText = view.findViewById(R.id.statusTextView)
        statusIcon = view.findViewById(R.id.statusImageView)

        subtitleText = view.findViewById(R.id.subtitleTextView)

        firstStepCard = view.findViewById(R.id.firstStepCardView)
        secondStepCard = view.findViewById(R.id.secondStepCardView)
        thirdStepCard = view.findViewById(R.id.thirdStepCardView)

        hintText = view.findViewById(R.id.hintTextView)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // super runs first, so captureViewModel is set and the restore check is done before this
        // method's observers use them.
        super.onViewCreated(view, savedInstanceState)

        // The step whose photo this screen shows, for the confirm, retake and back logs.
        sessionInfo = ErrorResponse(viewModel.stepsHolder.flow?.capturedStepName(), null, null)
        // A PDF picked on the document camera (request 104) is the document to confirm: a confirm uploads it instead of a photo.
        ((viewModel.documentEvents.value as? BooleanEvent)?.getContentIfNotHandled() as? UploadedDocument)?.uri?.let {
            // The picked document is copied into a file first; if copyToFile returns null, no
            // document is pending and a confirm uploads the photo.
            captureState.pendingDocument = viewModel.fileHelper.copyToFile(requireContext(), it)
        }

        // A new controller is made for each view and bound to its lifecycle; the base onDestroy
        // dismisses its dialogs.
        cameraController = SdkController(
            requireContext(), viewLifecycleOwner, layoutInflater, viewModel
        )

        // Collects the views and context that SessionViews needs for the active, inactive, loading
        // and idle modes set below.
        sessionViews = SessionViews().apply {
            // General
            mainViewModel = viewModel
            inflater = layoutInflater
            lifecycleOwner = viewLifecycleOwner
            context = requireContext()

            // Controls
            overlayView = view.findViewById(R.id.clickOverlayView)
            actionButton = view.findViewById(R.id.actionButton)

            // Text
            titleText = view.findViewById(R.id.titleTextView)

            // Progress
            loadingIndicator = view.findViewById(R.id.loadingSpinKitView)

            // Preview
            previewCard = view.findViewById(R.id.previewCardView)
        }

        // INVISIBLE hides the third step card but keeps its space in the layout.
        thirdStepCard?.visibility = View.INVISIBLE

        closeIcon.setOnClickListener { handleBackPressed() }

        // Tapping the preview overlay discards the capture through retake.
        ViewClickBinder.bind(overlayView) {
            retake()
        }

        ViewClickBinder.bind(actionButton) {
            // The keyboard is hidden first; when nothing has focus, a new unattached View is used
            // for the token lookup.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val imm: InputMethodManager? =
                    requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

                var view: View? = requireActivity().currentFocus

                if (view == null) view = View(requireActivity())

                imm?.hideSoftInputFromWindow(view.windowToken, 0)
            }

            // The camera is then marked active, and the processed capture for the current step
            // goes to the controller's upload action with NotSkip.
            viewModel.postCameraActive()
            // Confirm: the photo on show goes to the upload registered with the controller.
            cameraController?.uploadAction?.invoke(
                captureState.processOutcome(sessionInfo.currentStep()), captureState.isImageUploaded, SkipAnalysisEnum.NotSkip
            )
        }

        ViewUtils.setup(overlayView)
        ViewUtils.setup(titleText)
        ViewUtils.setup(actionButton)

        // A close event from the view model finishes the whole activity.
        viewModel.viewModelState.closeEvent.observe(viewLifecycleOwner) { activity?.finish() }

        // Each preview state maps to one SessionViews mode, and ActionBackState finishes the
        // activity; any state not listed does nothing.
        captureViewModel.previewState.observe(viewLifecycleOwner) {
            when (it) {
                is PreviewActiveState -> {
                    sessionViews?.setActive()
                }

                is PreviewInactiveState -> {
                    sessionViews?.setInactive()
                }

                is AttachmentUploadState -> {
                    sessionViews?.setLoading()
                }

                is IdleState -> {
                    sessionViews?.setIdle()
                }

                is ActionBackState -> {
                    requireActivity().finish()
                }
            }
        }
        // The cropped capture is the photo on show and the one a confirm uploads.
        captureViewModel.croppedPhoto.observe(viewLifecycleOwner) {
            captureState.capturedBitmap = it
            previewImage.setImageBitmap(it)
        }
        // Does nothing once sessionViews is null.
        captureViewModel.statusState.observe(viewLifecycleOwner) {
            sessionViews?.statusText?.setText(it)
        }


        // A missing authenticator app or an SDK error closes the session and shows the matching
        // dialog; other face-auth states do nothing.
        sessionViews?.let { views ->
            views.mainViewModel.faceAuthHolder.faceAuthState.observe(
                views.lifecycleOwner
            ) { faceAuthState: FaceAuthState? ->
                when (faceAuthState) {
                    is FaceAuthState.AuthenticationWithAuthenticatorAppNotAvailable -> {
                        views.closeSession();
                        views.showAuthenticatorAppNotFoundDialog()
                    }

                    is FaceAuthState.CloseSessionSdkError -> {
                        views.closeSession()
                        views.showUnknownErrorDialog()
                    }

                    else -> {
                    }
                }
            }
        }

        val flowLiveData = viewModel.flowLiveData
        // Each flow emission calls observeUploadResult, which hides progress every time but
        // attaches the liveness observer only once per view.
        flowLiveData.observe(viewLifecycleOwner, ObserverAdapter(flowLiveData, Observer { observeUploadResult() }))

        // Registers uploadDocument and retake with the controller after all the observers above
        // are in place.
        cameraController?.registerObservers(this::uploadDocument, this::retake)
    }

    override fun onDestroyView() {
        // The bundle's dialog is cancelled before the bundle reference is dropped.
        if (sessionViews?.dialog != null) sessionViews?.dialog?.cancel()

        sessionViews = null

        // A null token removes every pending callback and message from the handler.
        mainHandler.removeCallbacksAndMessages(null)

        super.onDestroyView()

        (activity as GallazaMainActivity).setSupportActionBar(null)
    }

    /**
     * After the base clears the capture, the preview's drawing cache bitmap is recycled if it
     * exists and is not already recycled.
     */
    override fun resetCaptureState() {
        super.resetCaptureState()

        val drawingCache: Bitmap? = previewImage.drawingCache
        if (drawingCache != null && !drawingCache.isRecycled) {
            drawingCache.recycle()
        }
    }

    override fun getBackCallback(): FragmentCallback {
        return dismissRunnable
    }

    /**
     * Logs the back press, then the network response handler's action decides what follows.
     * CloseSDK runs the fragment factory, and NavigateToProviderSelection posts a true
     * provider-selection event. Any other value, null included, navigates back.
     */
    fun handleBackPressed() {
        viewModel.loggingUseCase.logEvent(
            GallazaLoggingTypeEnum.CAMERASESSION.tag,
            "onBackPressedResult - " + sessionInfo.describe()
        )

        when (viewModel.networkResponseHandler.action) {
            HandleBackActionFromCameraSessionEnum.CloseSDK -> {
                (activity as GallazaMainActivity).fragmentFactory.execute()
            }

            HandleBackActionFromCameraSessionEnum.NavigateToProviderSelection -> {
                viewModel.uiLiveDataHolder.providerSelectionEvent.value = BooleanEvent(true)
            }

            else -> {
                (activity as GallazaMainActivity).screenState.navigateBack()
            }
        }
    }
}
