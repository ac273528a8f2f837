/*
 * Runs the face-capture camera screen: it inflates and binds the views, builds the instruction
 * dialog and frame analyzer, and connects click handlers and LiveData observers to the view
 * model's capture, photo and detection state. Each detection result goes to onFaceDetectionResult.
 * That method restyles the capture button, progress bar, status icon and hint text. With quick
 * detection on, it counts consecutive in-oval frames until releaseCamera ends the session. onPause
 * clears the capturing flags, onDestroyView drops preview references, and onDestroy releases the
 * dialog and pending handler messages.
 */
package app.camera

import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.camera.view.PreviewView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import com.gallaza.gallazaSdk.camerasession.commoncamerasession.domain.model.event.HandleBackActionFromCameraSessionEnum
import com.gallaza.gallazaSdk.camerasession.facecamerasession.ui.uiviewmodels.FaceDetectionResultModel
import com.gallaza.gallazaSdk.faceauthentication.domain.models.QuickFaceDetectionStatus
import com.gallaza.gallazaSdk.idenfycore.models.documentTypeData.Step
import com.gallaza.gallazaSdk.idenfycore.networking.models.responseBodies.PartnerInfo
import com.gallaza.gallazaSdk.uicomponents.GallaZaTextView
import app.activity.bridge.BaseActivity
import androidx.camera.lifecycle.ProcessCameraProvider
import app.codec.DensityUtils
import app.codec.ViewClickBinder
import androidx.core.content.ContextCompat
import app.flow.BooleanEvent
import app.framecapture.FrameAnalyzer
import instruction.InstructionDialog
import app.liveness.observers.ObserverRouter
import androidx.activity.OnBackPressedCallback
import app.privacy.FragmentCallback
import app.survey.ui.LayoutChangeListener
import app.ui.ClickDispatcher
import app.ui.DelayedAction
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.ViewCompat
import androidx.core.widget.ImageViewCompat
import observer.ObserverAdapter

/**
 * Open so subclasses can override releaseCamera, updateCloseButton, initController and
 * handleBackPress, while the lifecycle callbacks marked final keep their order of teardown fixed.
 */
open class CameraSessionFragment : FaceCameraFragment() {
    /**
     * Created with the fragment itself rather than the view, so the same instance is handed out by
     * getBackCallback for the whole fragment lifetime.
     */
    val resultCallbacks = FragmentCallback(this, 22)

    /**
     * Assigned in initController during onViewCreated, so any read before the first view exists
     * throws; the isInitialized checks below guard the two release points.
     */
    lateinit var previewController: InstructionDialog
    lateinit var coordinatorLayout: CoordinatorLayout
    /**
     * Stays null when partner info is missing or the SDK is white-labeled, and is only created in
     * onViewCreated.
     */
    var watermarkView: ImageView? = null
    lateinit var secondaryActionImage: AppCompatImageView
    lateinit var txtSubtitle: TextView
    lateinit var txtInstructions: View
    lateinit var helpImage: ImageView
    /**
     * Nullable because these views are looked up with findViewById and may be absent from the
     * layout; every use below goes through a safe call.
     */
    var backImage: AppCompatImageView? = null
    var statusIcon: ImageView? = null
    var progressBar: ProgressBar? = null

    /**
     * Final so the callback registered for back presses is always resultCallbacks, whatever a
     * subclass overrides.
     */
    final override fun getBackCallback(): OnBackPressedCallback = resultCallbacks

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Kept in mRootView so onDestroyView can drop it; bindViews must run before returning,
        // since onViewCreated reads the lateinit views it assigns.
        mRootView = inflater.inflate(2131558518, container, false)
        bindViews(mRootView!!)
        return mRootView
    }

    final override fun onDestroy() {
        super.onDestroy()
        // Guards the case where the view was never created, for example when the fragment is
        // destroyed before onViewCreated ran.
        if (::previewController.isInitialized) {
            previewController.release()
        }
        loggingHandler?.logEvent(
            GallazaLoggingTypeEnum.CAMERASESSION.tag,
            "onDestroy - ${Step.FACE.jsonName}"
        )
        // Clears work posted to the main-thread handler created in onViewCreated, so no queued
        // runnable touches the fragment after destruction.
        mHandler?.removeCallbacksAndMessages(null)
    }

    override fun onDestroyView() {
        // Runs before super so queued UI work cannot fire against views that are about to be torn
        // down.
        uiHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
        mPreviewView?.setVisibility(View.GONE)

        // Preview, preview view and image analysis are nulled so the next
        // onCreateView/onViewCreated pass builds them fresh instead of reusing the detached ones.
        mPreview = null
        mPreviewView?.removeAllViews()
        mPreviewView?.removeAllViewsInLayout()

        mPreviewView = null
        mImageAnalysis = null

        // The analysis executor is shut down here, so a new one must exist in cameraSettings
        // before frames are analyzed again after the view is recreated.
        cameraSettings.executor?.shutdown()
        (activity as BaseActivity).setSupportActionBar(null)
        // Dropped last so the steps above can still reach views through the other references.
        mRootView = null
    }

    final override fun onPause() {
        super.onPause()
        // Both LiveData flags go to false on every pause, which also drives the isCapturing and
        // isProcessing observers registered in onViewCreated.
        with(viewModel) {
            cameraSessionState.isCapturing.setValue(false)
            cameraSessionState.isProcessing.setValue(false)
            captureSession.reset()
        }
        stopRecording()

        // The external capture path owns its own camera controller, so its preview is stopped
        // explicitly; the other path has nothing extra to stop here.
        if (isExternalCaptureEnabled()) {
            captureViewModel.cameraController?.stopPreview()
        }
    }

    override fun onResume() {
        super.onResume()

        // This tints the arrow's background, whereas tintImageView tints the image content of
        // mainIconImage.
        arrowImage.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), 2131099902)))
        tintImageView(mainIconImage, 2131099903)
    }

    final override fun onStart() {
        super.onStart()
        // The camera is reopened only when the flag is set, so a start without it leaves the
        // preview closed.
        if (reopenCameraOnStart) openCameraView()
    }

    final override fun onStop() {
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The handler is bound to the main looper, so anything posted to it runs on the UI thread
        // and is cleared in onDestroy.
        mHandler = Handler(Looper.getMainLooper())

        viewModel.setFaceStepActive(true)

        // Builds the frame analyzer and dialog before the observers below start delivering events;
        // the dialog of an earlier view is released first.
        if (::previewController.isInitialized) {
            previewController.release()
        }
        initController()

        closeImage?.let {
            // The action runs once, just before closeImage is first drawn, and the listener then
            // removes itself.
            OneShotPreDrawListener.add(it, DelayedAction(it, 24))
        }

        ViewClickBinder.setOnClick(arrowImage, CameraSessionActions(this, 2))

        ViewClickBinder.setOnClick(secondaryActionImage, CameraSessionActions(this, 3))

        bottomImage.setOnClickListener(
            ClickDispatcher(this, 29)
        )

        backImage?.let {
            ViewClickBinder.setOnClick(it, CameraSessionActions(this, 4))
        }

        ViewClickBinder.setOnClick(helpImage, CameraSessionActions(this, 5))

        // All observers use viewLifecycleOwner, so they detach in onDestroyView and are registered
        // again on the next view, without duplicates.
        viewModel.cameraSessionState.detectionEvents.observe(
            viewLifecycleOwner,
            ObserverAdapter(21, FaceDetectionCallback(this, 3))
        )

        captureViewModel.detectionResults.observe(
            viewLifecycleOwner,
            ObserverRouter(this, 11)
        )

        viewModel.cameraSessionState.captureEvents.observe(
            viewLifecycleOwner,
            ObserverAdapter(22, CameraSessionActions(this, 0))
        )

        viewModel.photoState.photoEvents.observe(
            viewLifecycleOwner,
            ObserverAdapter(22, CameraSessionActions(this, 1))
        )

        viewModel.cameraSessionState.isCapturing.observe(
            viewLifecycleOwner,
            ObserverAdapter(21, FaceDetectionCallback(this, 0))
        )

        viewModel.cameraSessionState.isProcessing.observe(
            viewLifecycleOwner,
            ObserverAdapter(21, FaceDetectionCallback(this, 1))
        )

        // Show the watermark unless the SDK is white-labeled
        val partnerInfoHolder = viewModel.partnerInfoHolder
        // A null holder or a null holder value skips the watermark entirely.
        if (partnerInfoHolder != null) {
            val partnerInfo = partnerInfoHolder.value as PartnerInfo?
            if (partnerInfo != null && !partnerInfo.isSdkWhiteLabeled) {
                watermarkView = ImageView(requireContext()).apply {
                    setImageResource(2131230993)
                }
                val rootView = this.view
                if (rootView != null) {
                    // Measured height is only reliable once the root has been laid out with no
                    // layout pending; otherwise placement waits for the layout-change listener.
                    if (rootView.isLaidOut && !rootView.isLayoutRequested) {
                        val params: ViewGroup.MarginLayoutParams =
                            LinearLayout.LayoutParams(DensityUtils.dpToPx(100), DensityUtils.dpToPx(50))
                        // Places the watermark at 85% of the root height minus 58dp. For example,
                        // a measured height of 2000px at density 2 gives 1700 − 116 = 1584px top
                        // margin, with an 8dp left margin.
                        val topMargin = (rootView.measuredHeight * 0.85).toInt() - DensityUtils.dpToPx(58)
                        params.setMargins(DensityUtils.dpToPx(8), topMargin, 0, 0)
                        watermarkView?.setLayoutParams(params)
                        // Alpha is on a 0–255 scale, so 130 draws the watermark at roughly half
                        // opacity.
                        watermarkView?.setImageAlpha(130)
                        coordinatorLayout.addView(watermarkView)
                    } else {
                        rootView.addOnLayoutChangeListener(LayoutChangeListener(this, 7))
                    }
                }
            }
        }

        // Called last so the close icon reflects the back action already known to the view model.
        updateCloseButton()
    }

    open fun releaseCamera() {
        val future = ProcessCameraProvider.getInstance(requireContext())
        // getInstance returns a future, and the unbind runs asynchronously on the main executor.
        // The capture session reset and finishCapture below therefore run before the use cases are
        // actually unbound.
        future.addListener({ future.get().unbindAll() }, ContextCompat.getMainExecutor(requireContext()))

        viewModel.captureSession.reset()

        finishCapture()
    }

    /**
     * Shows the quick-detection loading state: the button stays dimmed and disabled while the bar
     * fills. progress is a fraction, so 0.25 becomes 25 on the bar; the status icon is hidden
     * during loading.
     */
    fun showLoadingProgress(progress: Double) {
        mainIconImage.setAlpha(0.5f)
        arrowImage.setEnabled(false)
        progressBar?.setVisibility(View.VISIBLE)
        // The three-argument setProgress animates the change.
        progressBar?.setProgress((progress * 100).toInt(), true)
        closeImage?.setImageResource(2131231021)
        statusIcon?.let { tintImageView(it, 2131099898) }
        statusIcon?.setImageResource(2131231349)
        statusIcon?.setVisibility(View.GONE)
        hintText?.setText(getString(2131952200))
        (hintText as? GallaZaTextView)?.setCustomFont(activity, "hkgrotesk_bold.ttf", null)
        hintText?.setTextSize(14.0f)
    }

    /**
     * Only the CloseSDK action swaps the bottom icon; any other action keeps the image set in the
     * layout.
     */
    open fun updateCloseButton() {
        val event = viewModel.backActionProvider
        val closeModel = event.getBackAction()
        if (closeModel == HandleBackActionFromCameraSessionEnum.CloseSDK) {
            bottomImage.setImageResource(2131231352)
        }
    }

    /**
     * Must run before any lateinit view is read. requireViewById throws when the id is missing,
     * whereas findViewById leaves the nullable fields null.
     */
    fun bindViews(view: View) {
        coordinatorLayout = ViewCompat.requireViewById(view, 2131362229)
        backImage = view.findViewById(2131362287)
        mPreviewView = view.findViewById<PreviewView>(2131361962)
        bottomImage = view.findViewById<ImageView>(2131362289)
        closeImage = view.findViewById(2131362305)
        arrowImage = view.findViewById<ImageView>(2131362272)
        // The capture button starts disabled and is only enabled by an in-oval or failure result
        // in onFaceDetectionResult.
        arrowImage.setEnabled(false)
        mainIconImage = view.findViewById<ImageView>(2131362285)
        secondaryActionImage = ViewCompat.requireViewById(view, 2131362286)
        txtSubtitle = ViewCompat.requireViewById<TextView>(view, 2131362404)
        txtInstructions = ViewCompat.requireViewById<View>(view, 2131362486)
        // Brought to the front so the app bar draws above the camera preview in the coordinator
        // layout.
        ViewCompat.requireViewById<AppBarLayout>(view, 2131362202).bringToFront()
        topImage = view.findViewById<ImageView>(2131362284)
        helpImage = ViewCompat.requireViewById<ImageView>(view, 2131362293)
        statusIcon = view.findViewById<ImageView>(2131362291)
        progressBar = view.findViewById(2131362370)
    }

    /**
     * Creates a new dialog on each call; callers release the old one first.
     */
    open fun initController() {
        previewController = InstructionDialog(
            requireContext(),
            viewLifecycleOwner,
            layoutInflater,
            viewModel,
            loggingHandler
        )

        // With external capture, the analyzer is also attached to the capture view model together
        // with the preview view. Without it, the analyzer is only stored in mFrameAnalyzer for the
        // fragment's own camera path.
        if (isExternalCaptureEnabled()) {
            val analyzer = FrameAnalyzer(this, viewModel.getDetectionSettings(), true, loggingHandler)
            mFrameAnalyzer = analyzer
            captureViewModel.attachPreview(
                mPreviewView,
                this,
                analyzer,
                CallbackAdapter(this, 0)
            )
        } else {
            mFrameAnalyzer = FrameAnalyzer(this, viewModel.getDetectionSettings(), false, loggingHandler)
        }
    }

    /**
     * Logs the press and then follows the same back action that updateCloseButton uses to pick the
     * close icon.
     */
    open fun handleBackPress() {
        val loggingHandler = viewModel.getLoggingHandler()
        loggingHandler.logEvent(
            GallazaLoggingTypeEnum.CAMERASESSION.tag,
            "onBackPressed - ${errorResponse.stepName()}"
        )

        val event = viewModel.backActionProvider
        val closeModel = event.getBackAction()
        // Any back action other than the two named ones falls through to the activity's back
        // navigator.
        when (closeModel) {
            HandleBackActionFromCameraSessionEnum.CloseSDK -> {
                (activity as BaseActivity).getCloseSdkUseCase()
                    .execute()
            }
            HandleBackActionFromCameraSessionEnum.NavigateToProviderSelection -> {
                // Wrapped in a one-shot BooleanEvent so an observer that re-subscribes does not
                // reopen provider selection twice.
                viewModel.navigationState.openProviderSelection.setValue(BooleanEvent(true))
            }
            else -> {
                (activity as BaseActivity).getBackNavigator().goBack()
            }
        }
    }

    /**
     * Called once per analyzed frame. Both counters live in faceAuthConfig, so they persist across
     * frames and across view recreation while the view model lives.
     */
    final override fun onFaceDetectionResult(faceDetectionResult: FaceDetectionResultModel?) {
        val detectionEvent = viewModel.cameraSessionState.pauseDetectionEvent.value
        // A pause event whose content is true drops the frame before any counter changes; a null
        // event or false content lets it through.
        if (detectionEvent != null && detectionEvent.content as Boolean) return

        // Buttons stay hidden until the countdown runs out
        if (viewModel.faceAuthConfig.quickDetectionEnabled) {
            // The countdown moves on every frame, whatever the result. Starting from 70, the 70th
            // decrement reaches 0 and the capture button and icon become visible; from then on
            // they stay visible.
            if (--viewModel.faceAuthConfig.buttonsDelayFrames <= 0) {
                arrowImage.setVisibility(View.VISIBLE)
                mainIconImage.setVisibility(View.VISIBLE)
            }
        }
        val detectionStatus = faceDetectionResult
        val useNewAuth = viewModel.faceAuthConfig.quickDetectionEnabled

        when (detectionStatus) {
            // Each negative result restarts the in-oval count, so quick detection needs an
            // unbroken run of FaceInsideOval frames. The other negative branches apply the same
            // reset with their own hint text.
            FaceDetectionResultModel.FaceTooFarAway -> {
                viewModel.faceAuthConfig.insideOvalFrames = 0
                mainIconImage.setAlpha(0.5f)
                arrowImage.setEnabled(false)
                progressBar?.setVisibility(View.GONE)
                progressBar?.setProgress(0)
                closeImage?.setImageResource(2131231022)
                statusIcon?.let { tintImageView(it, 2131099898) }
                statusIcon?.setImageResource(2131231349)
                statusIcon?.setVisibility(View.VISIBLE)
                hintText?.setText(getString(2131952214))
                (hintText as? GallaZaTextView)?.setCustomFont(activity, "hkgrotesk_bold.ttf", null)
                hintText?.setTextSize(14.0f)
            }
            FaceDetectionResultModel.FaceOutsideOval -> {
                viewModel.faceAuthConfig.insideOvalFrames = 0
                mainIconImage.setAlpha(0.5f)
                arrowImage.setEnabled(false)
                progressBar?.setVisibility(View.GONE)
                progressBar?.setProgress(0)
                closeImage?.setImageResource(2131231022)
                statusIcon?.let { tintImageView(it, 2131099898) }
                statusIcon?.setImageResource(2131231349)
                statusIcon?.setVisibility(View.VISIBLE)
                hintText?.setText(getString(2131952212))
                (hintText as? GallaZaTextView)?.setCustomFont(activity, "hkgrotesk_bold.ttf", null)
                hintText?.setTextSize(14.0f)
            }
            FaceDetectionResultModel.FaceNotDetected -> {
                viewModel.faceAuthConfig.insideOvalFrames = 0
                mainIconImage.setAlpha(0.5f)
                arrowImage.setEnabled(false)
                progressBar?.setVisibility(View.GONE)
                progressBar?.setProgress(0)
                closeImage?.setImageResource(2131231022)
                statusIcon?.let { tintImageView(it, 2131099898) }
                statusIcon?.setImageResource(2131231349)
                statusIcon?.setVisibility(View.VISIBLE)
                hintText?.setText(getString(2131952209))
                (hintText as? GallaZaTextView)?.setCustomFont(activity, "hkgrotesk_bold.ttf", null)
                hintText?.setTextSize(14.0f)
            }
            FaceDetectionResultModel.TooManyFaces -> {
                viewModel.faceAuthConfig.insideOvalFrames = 0
                mainIconImage.setAlpha(0.5f)
                arrowImage.setEnabled(false)
                progressBar?.setVisibility(View.GONE)
                progressBar?.setProgress(0)
                closeImage?.setImageResource(2131231022)
                statusIcon?.let { tintImageView(it, 2131099898) }
                statusIcon?.setImageResource(2131231349)
                statusIcon?.setVisibility(View.VISIBLE)
                hintText?.setText(getString(2131952215))
                (hintText as? GallaZaTextView)?.setCustomFont(activity, "hkgrotesk_bold.ttf", null)
                hintText?.setTextSize(14.0f)
            }
            FaceDetectionResultModel.FaceInsideOval -> {
                // The quick path is taken only while the button countdown is still positive after
                // this frame's decrement. Once it reaches 0 or below, an in-oval frame goes
                // straight to the ready state in the else branch.
                if (useNewAuth && viewModel.faceAuthConfig.buttonsDelayFrames > 0) {
                    // Resetting to 70 on every in-oval frame keeps the buttons hidden while the
                    // face is held in place; they appear only after 70 later frames without this
                    // reset.
                    viewModel.faceAuthConfig.buttonsDelayFrames = 70
                    val attemptCount = ++viewModel.faceAuthConfig.insideOvalFrames

                    // Consecutive frames inside the oval drive the quick detection progress
                    val quickStatus = when {
                        attemptCount == 20 -> QuickFaceDetectionStatus.STARTED_LOADING
                        attemptCount in 20..60 -> QuickFaceDetectionStatus.LOADING
                        attemptCount >= 60 -> QuickFaceDetectionStatus.SUCCESS
                        else -> QuickFaceDetectionStatus.LOW_ATTEMPTS
                    }

                    when (quickStatus) {
                        QuickFaceDetectionStatus.STARTED_LOADING -> {
                            // 0.1 shows as 10 on the bar, and the haptic marks the start of
                            // loading.
                            showLoadingProgress(0.1)
                            view?.performHapticFeedback(4)
                        }
                        QuickFaceDetectionStatus.LOADING -> {
                            // The bar tracks the count out of 60. For example, 30 frames give 0.5,
                            // shown as 50.
                            showLoadingProgress(viewModel.faceAuthConfig.insideOvalFrames / 60.0)
                        }
                        QuickFaceDetectionStatus.SUCCESS -> {
                            mainIconImage.setAlpha(1.0f)
                            arrowImage.setEnabled(true)
                            progressBar?.setVisibility(View.GONE)
                            progressBar?.setProgress(0, true)
                            closeImage?.setImageResource(2131231020)
                            statusIcon?.let { tintImageView(it, 2131099895) }
                            statusIcon?.setImageResource(2131231338)
                            statusIcon?.setVisibility(View.VISIBLE)
                            hintText?.setText(getString(2131952201))
                            (hintText as? GallaZaTextView)?.setCustomFont(activity, "hkgrotesk_bold.ttf", null)
                            txtSubtitle.setText(getString(2131952202))
                            hintText?.setTextSize(14.0f)
                            view?.performHapticFeedback(0)
                            // The counter is cleared before releaseCamera so a frame arriving
                            // before the asynchronous unbind does not jump straight back to
                            // SUCCESS.
                            viewModel.faceAuthConfig.insideOvalFrames = 0
                            releaseCamera()
                        }
                        else -> Unit
                    }
                } else {
                    // Quick detection is off or the countdown has run out, so a single in-oval
                    // frame enables capture with no progress phase.
                    mainIconImage.setAlpha(1.0f)
                    arrowImage.setEnabled(true)
                    progressBar?.setVisibility(View.GONE)
                    progressBar?.setProgress(0)
                    closeImage?.setImageResource(2131231020)
                    statusIcon?.let { tintImageView(it, 2131099895) }
                    statusIcon?.setImageResource(2131231338)
                    statusIcon?.setVisibility(View.VISIBLE)
                    hintText?.setText(getString(2131952211))
                    (hintText as? GallaZaTextView)?.setCustomFont(activity, "hkgrotesk_bold.ttf", null)
                    hintText?.setTextSize(14.0f)
                }
            }
            FaceDetectionResultModel.FaceTooClose -> {
                viewModel.faceAuthConfig.insideOvalFrames = 0
                mainIconImage.setAlpha(0.5f)
                arrowImage.setEnabled(false)
                progressBar?.setVisibility(View.GONE)
                progressBar?.setProgress(0)
                closeImage?.setImageResource(2131231022)
                statusIcon?.let { tintImageView(it, 2131099898) }
                statusIcon?.setImageResource(2131231349)
                statusIcon?.setVisibility(View.VISIBLE)
                hintText?.setText(getString(2131952213))
                (hintText as? GallaZaTextView)?.setCustomFont(activity, "hkgrotesk_bold.ttf", null)
                hintText?.setTextSize(14.0f)
            }
            FaceDetectionResultModel.FaceDetectionFailure -> {
                // Setting the countdown to 0 makes the next decrement go negative. The buttons
                // stay visible, and later in-oval frames skip the quick path.
                viewModel.faceAuthConfig.buttonsDelayFrames = 0
                viewModel.faceAuthConfig.insideOvalFrames = 0
                mainIconImage.setAlpha(1.0f)
                arrowImage.setEnabled(true)
                mainIconImage.setVisibility(View.VISIBLE)
                arrowImage.setVisibility(View.VISIBLE)
                progressBar?.setVisibility(View.GONE)
                progressBar?.setProgress(0)
                closeImage?.setImageResource(2131231023)
                statusIcon?.setVisibility(View.GONE)
                hintText?.setText(getString(2131952209))
                (hintText as? GallaZaTextView)?.setCustomFont(activity, "hkgrotesk_regular.ttf", null)
                hintText?.setTextSize(13.0f)
            }
            // Closed eyes are also treated as a negative result, so a blink during quick detection
            // restarts the 20-frame lead-in and the 60-frame run.
            FaceDetectionResultModel.EyesClosed -> {
                viewModel.faceAuthConfig.insideOvalFrames = 0
                mainIconImage.setAlpha(0.5f)
                arrowImage.setEnabled(false)
                progressBar?.setVisibility(View.GONE)
                progressBar?.setProgress(0)
                closeImage?.setImageResource(2131231022)
                statusIcon?.let { tintImageView(it, 2131099898) }
                statusIcon?.setImageResource(2131231349)
                statusIcon?.setVisibility(View.VISIBLE)
                hintText?.setText(getString(2131952210))
                (hintText as? GallaZaTextView)?.setCustomFont(activity, "hkgrotesk_bold.ttf", null)
                hintText?.setTextSize(14.0f)
            }
            else -> Unit
        }
    }

    companion object {
        /**
         * Exposed as a static method to Java callers; it reads the color through the view's own
         * context.
         */
        @JvmStatic
        fun tintImageView(imageView: ImageView, colorResId: Int) {
            // Sets the image tint list, which recolors the drawable rather than the view
            // background.
            ImageViewCompat.setImageTintList(
                imageView,
                ColorStateList.valueOf(
                    ContextCompat.getColor(imageView.getContext(), colorResId)
                )
            )
        }
    }

    /** The image placed over the preview's lower left corner, under the face-authentication camera's name. */
    var phoneOrientationImage: ImageView?
        get() = watermarkView
        set(value) {
            // Only the reference changes; a watermark already added to coordinatorLayout stays in
            // the view hierarchy.
            watermarkView = value
        }

    /** The capture button (arrowImage, bound in bindViews), as ObserverRouter 11 calls it. */
    val takePhotoButton: ImageView?
        get() = arrowImage

    /** The capture button's icon (mainIconImage), as ObserverRouter 11 calls it. */
    val takePhotoIcon: ImageView
        get() = mainIconImage

    /** The captured image the preview shows (the view model's state, set through LambdaAdapter 6). */
    var previewImage: app.preview.PreviewImage? = null
}
