/*
 * Camera review screen: it shows the captured image and lets the user retake it or confirm it for
 * upload. onCreateView binds the views, and onViewCreated sets the session step, the
 * SdkController, the click handlers and the observers, then starts a coroutine that collects
 * capture results. showCapturedImage stores the result's images on viewModel and shows the
 * preview, mirrored unless the image is already uploaded, then turns capture back on.
 * submitCapturedImage and retakePhoto both reset the two capture flows to null and drop pending
 * handler callbacks. submitCapturedImage then uploads the processed outcome, and retakePhoto turns
 * the camera back on. handleBackPressed chooses close, provider selection or navigation from the
 * session's back action.
 */
package camerasession.ui

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.activity.bridge.BaseActivity
import app.codec.ViewClickBinder
import app.confirmation.ui.DispatchFunction2
import app.liveness.observers.ObserverRouter
import app.ui.ClickDispatcher
import app.privacy.FragmentCallback
import app.flow.BooleanEvent
import views.ViewUtils
import com.github.ybq.android.spinkit.SpinKitView
import com.gallaza.gallazaSdk.R
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import com.gallaza.gallazaSdk.camerasession.commoncamerasession.domain.model.SkipAnalysisEnum
import com.gallaza.gallazaSdk.camerasession.commoncamerasession.domain.model.event.HandleBackActionFromCameraSessionEnum
import com.gallaza.gallazaSdk.idenfycore.networking.models.responseBodies.PartnerInfo
import observer.ObserverAdapter
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import androidx.activity.OnBackPressedCallback
import app.camera.results.CameraSessionImageResult
import layout.GlobalLayoutListener
import app.capture2.CapturedBitmap
import app.liveness.observers.SdkController
import session.ErrorResponse

open class CameraSessionFragment : BaseCameraFragment() {
    var statusText: TextView? = null
    var previewCard: CardView? = null
    var overlayLayout: ConstraintLayout? = null
    var loadingView: SpinKitView? = null
    /**
     * Posts to the main thread; onDestroy clears it. It is separate from mainHandler, which is
     * created in onViewCreated.
     */
    val uiHandler = Handler(Looper.getMainLooper())
    val permissionListener = ShowViewRunnable(this, 0)
    /**
     * The same instance is returned by getBackCallback for the whole fragment lifetime.
     */
    val backPressedCallback = FragmentCallback(this, 6)
    var hiddenCard: CardView? = null
    /**
     * Suspends for as long as collection runs; it is launched from onViewCreated in the fragment's
     * lifecycleScope.
     */
    private suspend fun collectCapture() {
        // With external capture checks, both capture flows are combined
        if (canCaptureExternally()) {
            // combine emits a pair only after both flows have emitted once, then emits a fresh
            // (external, capture) pair on every later emission of either flow.
            combine(
                captureViewModel!!.externalCaptureFlow,
                captureViewModel!!.captureFlow
                ) { externalResult, captureResult -> externalResult to captureResult }
                 .collect(ResultFlowCollector(this, 0))
        } else {
            captureViewModel!!.captureFlow.collect(ResultFlowCollector(this, 1))
        }
    }

    /**
     * If the image is already uploaded, its bitmap is shown as it is.
     * Otherwise the available image is mirrored horizontally and shown in the image view.
     */
    private fun showCapturedImage(result: CameraSessionImageResult) {
        // Kept on viewModel so that submitCapturedImage and retakePhoto can use or clear it later.
        viewModel!!.documentImage = result.documentImage

        // Becomes null when the result has no fullImage or that image has no bitmap; otherwise the
        // rotation is carried over unchanged.
        viewModel!!.fullImage =
            result.fullImage?.let { fullImage ->
                fullImage.bitmap?.let { bitmap ->
                    CapturedBitmap(bitmap, fullImage.rotation)
                }
            }

        viewModel!!.isImageUploaded = result.isImageUploaded
        // preview image
        // when image uploaded get updated image
        val requiredBitmap = if (result.isImageUploaded) {
            viewModel!!.documentImage
        } else {
            // Mirrors about the vertical centre line. For a 400-pixel-wide image the pivot is
            // x=200, so x maps to 400-x: column 100 lands at 300.
            viewModel!!.documentImage?.let {
                val matrix = Matrix().apply {
                    postScale(
                        -1f, 1f, it.width / 2f,
                        it.height / 2f
                    )
                }
                // Builds a new filtered bitmap; the stored documentImage itself is not flipped.
                Bitmap.createBitmap(it, 0, 0, it.width, it.height, matrix, true)
            }
        }
        gallazaViewModel!!.cameraHolder.hasCapturedImage.value = true

        captureViewModel!!.onImageDisplayed()
        gallazaViewModel!!.cameraHolder.isCaptureEnabled.value = true

        // The view is cleared first and then given the new bitmap, which is null when no document
        // image exists.
        previewImage!!.setImageBitmap(null)
        previewImage!!.setImageBitmap(requiredBitmap)
        loadingView?.visibility = View.INVISIBLE

        // An uploaded image shows the overlay on a white card. Otherwise further work waits for
        // the preview's next global layout pass.
        if (viewModel!!.isImageUploaded) {
            overlayLayout!!.visibility = View.VISIBLE
            previewCard?.setCardBackgroundColor(Color.WHITE)
        } else {
            previewImage!!.viewTreeObserver.addOnGlobalLayoutListener(
                GlobalLayoutListener(
                    previewImage!!,
                    LayoutUpdateAction(this, 1)
                )
            )
        }
    }

    /**
     * Logs the step first. CloseSDK runs the fragment factory, and NavigateToProviderSelection
     * posts BooleanEvent(true). Any other back action navigates through the activity's screen
     * state.
     */
    open fun handleBackPressed() {
        gallazaViewModel!!.getLoggingUseCase()
            .logEvent(GallazaLoggingTypeEnum.CAMERASESSION.tag, "onBackPressedResult - ${sessionInfo!!.currentStep()}")

        when (gallazaViewModel!!.networkResponseHandler.getBackAction()) {
            HandleBackActionFromCameraSessionEnum.CloseSDK -> (activity as BaseActivity).getFragmentFactory().execute()
            HandleBackActionFromCameraSessionEnum.NavigateToProviderSelection -> gallazaViewModel!!.uiLiveDataHolder.providerSelectionEvent.value = BooleanEvent(true)
            else -> (activity as BaseActivity).getScreenState().navigate()
        }
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout must contain the ids that later code dereferences with !!: statusTextView,
        // captureButton, photoPreviewImage, solidRoundedButton, retakeTextView and overlayLayout.
        val view = inflater.inflate(R.layout.fragment_camera, container, false)
        this.statusText = view.findViewById(R.id.statusTextView)
        this.previewCard = view.findViewById<CardView>(R.id.fragment_camera_photo_card_view)
        this.captureButton = view.findViewById(R.id.captureButton)
        this.previewImage = view.findViewById(R.id.photoPreviewImage)
        this.confirmButton = view.findViewById(R.id.solidRoundedButton)
        this.retakeButton = view.findViewById(R.id.retakeTextView)
        this.overlayLayout = view.findViewById(R.id.overlayLayout)
        this.loadingView = view.findViewById(R.id.loadingView)
        this.hiddenCard = view.findViewById(R.id.fragment_camera_hidden_photo_card_view)
        return view
    }

    final override fun onDestroy() {
        // Queued callbacks on uiHandler are removed before the fragment is destroyed.
        uiHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The step whose photo this review confirms: the flow's captured step (FaceAuthFragment sets its own).
        sessionInfo = ErrorResponse(gallazaViewModel!!.stepsHolder.flow?.capturedStepName(), null, null)
        // A new helper is created for each view and bound to the view lifecycle; onDestroyView
        // dismisses its dialogs.
        photoCaptureHelper = SdkController(
            context = requireContext(),
            owner = viewLifecycleOwner,
            inflater = layoutInflater,
            viewModel = gallazaViewModel
        )
        hiddenCard?.visibility = View.INVISIBLE

        photoCaptureHelper?.registerObservers(DispatchFunction2(this, 2), LayoutUpdateAction(this, 0))

        captureButton!!.setOnClickListener(ClickDispatcher(this, 7))

        ViewClickBinder.bind(retakeButton, StateChangeHandler(this, 2))
        ViewClickBinder.bind(confirmButton, StateChangeHandler(this, 3))

        gallazaViewModel!!.setCameraActive(true)
        // While a result is pending, retake, confirm and the status text are hidden;
        // isRetakeAllowed reads the same flag.
        if (gallazaViewModel!!.isResultPending) {
            retakeButton!!.visibility = View.INVISIBLE
            confirmButton!!.visibility = View.INVISIBLE
            statusText!!.visibility = View.INVISIBLE
        }

        gallazaViewModel!!.cameraHolder.isCaptureEnabled.observe(
            viewLifecycleOwner,
            ObserverAdapter(10, StateChangeHandler(this, 1))
        )

        captureViewModel!!.captureStateLive.observe(
            viewLifecycleOwner,
            ObserverAdapter(10, StateChangeHandler(this, 0))
        )

        // This coroutine lives on the fragment lifecycle, so collection can outlast a single view.
        lifecycleScope.launch {
            collectCapture()
        }

        captureViewModel!!.flowEvents.observe(
            viewLifecycleOwner,
            ObserverRouter(this, 1)
        )

        ViewUtils.applyStyle(retakeButton)
        ViewUtils.applyStyle(statusText)
        ViewUtils.applyStyle(confirmButton)

        // Created last, so the ?. calls on mainHandler do nothing before this point.
        mainHandler = Handler(Looper.getMainLooper())
    }

    open fun submitCapturedImage() {
        // Both flows are emptied before the upload, so the consumed result no longer sits in them.
        captureViewModel!!.captureFlow.value = null
        captureViewModel!!.externalCaptureFlow.value = null
        mainHandler?.removeCallbacksAndMessages(null)

        // The outcome comes from viewModel.processOutcome for the current step; sendUploadItem
        // returns silently if it is null or holds no image.
        sendUploadItem(viewModel!!.processOutcome(sessionInfo!!.currentStep()), viewModel!!.isImageUploaded, SkipAnalysisEnum.NotSkip, captureViewModel!!.sessionLabel)
    }

    final override fun getBackCallback(): OnBackPressedCallback = backPressedCallback

    /**
     * The bitmap only decides whether to clear the stored images: a null or recycled bitmap leaves
     * documentImage and fullImage as they were.
     */
    fun retakePhoto(bitmap: Bitmap?) {
        gallazaViewModel!!.cameraHolder.retakeRequested.value = true
        loggingUseCase?.logEvent(GallazaLoggingTypeEnum.CAMERASESSION.tag, "retakeButtonPressed - ${sessionInfo!!.currentStep()}")

        gallazaViewModel!!.postCameraVisible(false)
        disableCapture()
        gallazaViewModel!!.setCameraActive(true)
        // clean previous image, since user retook photo
        if (bitmap != null && !bitmap.isRecycled) {
            viewModel!!.apply {
                documentImage = null
                fullImage = null
            }
        }
        // As in submitCapturedImage, pending callbacks are dropped and both capture flows are
        // reset to null.
        mainHandler?.removeCallbacksAndMessages(null)
        captureViewModel!!.captureFlow.value = null
        captureViewModel!!.externalCaptureFlow.value = null
    }

    /**
     * For example, checkExternalCapture true on API 26 returns true, on API 25 returns false, and
     * a null partnerInfo returns false. A non-null partnerInfo of another type makes the cast
     * throw.
     */
    open fun canCaptureExternally(): Boolean {
        val flowSettingsHolder = gallazaViewModel!!.flowSettingsHolder
        val info = flowSettingsHolder?.partnerInfo as PartnerInfo?
        return info?.checkExternalCapture == true && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
    }

    /**
     * Open so that subclasses can add their own steps; here it only posts false through
     * postNfcVisibility.
     */
    open fun disableCapture() { gallazaViewModel!!.postNfcVisibility(false) }

    /** A retake is offered unless the result is already pending. */
    fun isRetakeAllowed(): Boolean = !gallazaViewModel!!.isResultPending

    companion object {
        @JvmStatic
        fun showCapturedImage(fragment: CameraSessionFragment, result: CameraSessionImageResult) {
            fragment.showCapturedImage(result)
        }

        /** The capture results' collection (SuspendContinuation is its continuation). */
        @JvmStatic
        suspend fun observeAnswers(fragment: CameraSessionFragment) = fragment.collectCapture()
    }
}
