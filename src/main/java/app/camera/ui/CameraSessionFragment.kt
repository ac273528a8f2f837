/*
 * Drives the document capture screen. onCreateView inflates the layout and fills the base camera
 * fragment's view fields. onViewCreated builds the instruction helper, binds click handlers and
 * LiveData observers to the view lifecycle, and may add a branding logo. onResume and onPause
 * switch the view model's angle detector on and off. Observed session values go to
 * CameraSessionEventHandler, which picks its reaction by an action id fixed when it is built.
 * Teardown is split: onDestroyView releases the camera preview, executor and message views, and
 * onDestroy releases the dialog, the helper and the document session's views and listeners.
 */
package app.camera.ui

import app.codec.ViewClickBinder
import app.codec.DensityUtils

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.MutableLiveData

import com.google.android.material.appbar.AppBarLayout
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import com.gallaza.gallazaSdk.camerasession.commoncamerasession.domain.model.event.HandleBackActionFromCameraSessionEnum
import com.gallaza.gallazaSdk.core.presentation.view.GallazaMainActivity
import com.gallaza.gallazaSdk.idenfycore.networking.models.responseBodies.PartnerInfo

import androidx.activity.OnBackPressedCallback

import androidx.appcompat.app.AlertDialog

import app.navigation.BackPressHandler

import instruction.InstructionDialog

import app.survey.ui.LayoutChangeListener

import app.flow.FunctionObserver

import observer.ObserverAdapter

import session.SessionViews

import steps.StepItem
import kotlin.jvm.internal.Lambda

/**
 * Camera session screen for document capture.
 */
class CameraSessionFragment : CameraFragment() {

    /**
     * These lateinit views are assigned in onCreateView; reading one before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var coordinatorLayout: CoordinatorLayout
    lateinit var backButton: AppCompatImageView
    lateinit var overlayView: View
    lateinit var messageText: TextView
    /**
     * Exposed as exitDialog; the dialogVisible observer shows or dismisses it, and onDestroy
     * dismisses it.
     */
    override var dialog: AlertDialog? = null
    /**
     * Created only in onViewCreated for a partner that is not white-labeled; otherwise it stays
     * null.
     */
    var poweredByImageView: ImageView? = null
    var documentSessionHelper: InstructionDialog? = null
    /**
     * Created with the fragment, so getBackCallback and backPressHandler return this same instance
     * on every call.
     */
    val backPressCallback = BackPressHandler(this, 3)
    /**
     * The two dialog button handlers differ only in the id, 0 or 1, given to DialogActionHandler;
     * primaryListener and secondaryListener expose them.
     */
    val primaryActionListener = DialogActionHandler(this, 0)
    val secondaryActionListener = DialogActionHandler(this, 1)

    /**
     * Logs the press with the current step's document type. A CloseSDK back action runs the host's
     * close use case; any other value asks the host's navigation handler to go back.
     */
    fun handleBackPressed() {
        viewModel.getLoggingHandler().logEvent(
            GallazaLoggingTypeEnum.CAMERASESSION.tag,
            "onBackPressed - ${currentStep.getDocumentType()}"
        )

        when (viewModel.backActionProvider.getBackAction()) {
            HandleBackActionFromCameraSessionEnum.CloseSDK -> {
                (activity as GallazaMainActivity).getCloseSdkUseCase().execute()
            }
            else -> (hostActivityApi as GallazaMainActivity).getNavigationHandler().goBack()
        }
    }

    /**
     * Does nothing when the current step is not a StepItem. A stable frame takes priority.
     * Otherwise the angle-detection string is used only when partner settings exist and enable it
     * for the step's document type, so missing settings fall through to the last string.
     */
    fun updateStatusText() {
        val step = viewModel.stepTracker.state.getCurrentStep()

        if (step is StepItem) {
            if (captureViewModel.isFrameStable(step)) {
                statusText?.setText(getString(2131952034))
            } else {
                val partnerSettings = viewModel.partnerSettings
                if (partnerSettings != null && partnerSettings.isAngleDetectionEnabled(step.documentType)) {
                    statusText?.setText(getString(2131952026))
                } else {
                    statusText?.setText(getString(2131952035))
                }
            }
        }
    }

    /**
     * Keeps the context as hostActivityApi only when it implements HostActivityApi; otherwise the
     * field keeps its previous value until onDetach clears it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is HostActivityApi) {
            hostActivityApi = context
        }
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout is inflated without attaching it to the container, and the fields below are
        // the ones the base class reads.
        val view = inflater.inflate(2131558509, container, false)
        rootView = view
        coordinatorLayout = view.findViewById(2131362229)
        previewView = view.findViewById(2131361962)
        errorHolderLayout = view.findViewById(2131362063)
        closeButton = view.findViewById(2131362287)
        flashButton = view.findViewById(2131362294)
        flashIcon = view.findViewById(2131362293)
        overlayView = view.findViewById(2131362486)
        // The app bar is moved to the top of the coordinator's z-order so that children drawn
        // later, such as the preview and overlays, don't cover it.
        view.findViewById<AppBarLayout>(2131362202).bringToFront()
        backButton = view.findViewById(2131362286)
        frameOverlay = view.findViewById(2131362272)
        alignmentGuide = view.findViewById(2131362285)
        messageText = view.findViewById(2131362404)
        backIcon = view.findViewById(2131362289)
        guideImageView = view.findViewById(2131362284)
        messageHolderLayout = view.findViewById(2131362380)
        layoutMode = -2
        statusText = view.findViewById(2131362403)
        // The base's capture hints (shown and hidden with the frame): the upload button and the back icon.
        topHintView = backButton
        bottomHintView = backIcon
        // The message holder is forced visible here; onDestroyView empties it and drops the
        // reference.
        messageHolderLayout?.visibility = View.VISIBLE

        return view
    }

    /**
     * Teardown that outlives the view: the dialog, the instruction helper, and the document
     * session's container, overlay layer and five listeners.
     */
    override fun onDestroy() {
        super.onDestroy()
        dialog?.dismiss()
        documentSessionHelper?.release()

        // When documentSession is null, the session cleanup is skipped entirely.
        documentSession?.let { session ->
            val sessionViews = session.views as SessionViews

            sessionViews.container?.let { container ->
                container.removeAllViews()
                container.removeAllViewsInLayout()
                sessionViews.container = null
            }

            sessionViews.overlayLayer?.let { overlayLayer ->
                overlayLayer.graphics.clear()
                overlayLayer.invalidate()
                sessionViews.overlayLayer?.invalidate()
                sessionViews.overlayLayer = null
            }
            // The listeners are nulled so the session can no longer call back into this fragment.
            sessionViews.frameListener = null
            sessionViews.statusListener = null
            sessionViews.resultListener = null
            sessionViews.stateListener = null
            sessionViews.errorListener = null
        }

        loggingHandler?.logEvent(GallazaLoggingTypeEnum.CAMERASESSION.tag, "onDestroy - Document")
    }

    override fun onDestroyView() {
        // A null token removes every pending callback and message, so none runs against the views
        // torn down below.
        mainHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
        previewView?.visibility = View.GONE
        imageAnalysis = null
        previewView?.removeAllViews()
        previewView?.removeAllViewsInLayout()
        previewView = null
        cameraProvider = null
        camera = null
        cameraViewModel.cameraExecutor?.shutdown()
        (activity as GallazaMainActivity).setSupportActionBar(null)
        messageHolderLayout?.let { layout ->
            for (i in layout.childCount - 1 downTo 0) {
                if (messageHolderLayout?.getChildAt(i) != null) {
                    messageHolderLayout?.removeViewAt(i)
                }
            }
            messageHolderLayout = null
        }
    }

    override fun onDetach() {
        // Drops the host taken in onAttach, so the fragment no longer refers to it after
        // detaching.
        super.onDetach()
        if (hostActivityApi != null) {
            hostActivityApi = null
        }
    }

    override fun onPause() {
        // Clearing the dialog and loading flags lets their observers dismiss the dialog and hide
        // the loading overlay before the angle detector is stopped.
        super.onPause()
        stopRecording()
        viewModel.sessionEvents.dialogVisible.setValue(false)
        viewModel.sessionEvents.loadingVisible.setValue(false)
        viewModel.angleDetector.stopDetection(true)
    }

    override fun onResume() {
        super.onResume()
        // The angle-detection layout applies only when partner settings enable it for the current
        // document type: the models are loaded, the guide image and template overlay are hidden,
        // and the frame overlay and alignment guide are shown.
        val partnerSettings = viewModel.partnerSettings
        // Switch to the angle detection mode when the partner enables it for this document
        if (partnerSettings != null && partnerSettings.isAngleDetectionEnabled(currentStep.getDocumentType())) {

            viewModel.angleDetector.loadAngleModels()

            statusText?.setText(getString(2131952026))
            captureViewModel.activateAngleDetection()
            guideImageView.visibility = View.INVISIBLE
            getTemplateOverlay()?.visibility = View.INVISIBLE

            frameOverlay.visibility = View.VISIBLE
            alignmentGuide.visibility = View.VISIBLE
        }
        // detectionActive is set to true on every resume, whether or not the angle mode above
        // applied.
        viewModel.angleDetector.detectionActive.set(true)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Relies on onCreateView having filled the lateinit views. The observers use
        // viewLifecycleOwner, so they stop with the view, not with the fragment.
        super.onViewCreated(view, savedInstanceState)

        viewModel.setSessionStarted(true)

        // The instruction helper is built per view; a previous one is released here and the last
        // one in onDestroy.
        documentSessionHelper?.release()
        documentSessionHelper = InstructionDialog(
            requireContext(),
            viewLifecycleOwner,
            layoutInflater,
            viewModel,
            loggingHandler
        )

        // Each handler selects its action by the integer passed with the fragment: 2 for the frame
        // overlay, 3 for the back button and 4 for the flash button.
        ViewClickBinder.bind(frameOverlay, ButtonClickHandler(this, 2))
        ViewClickBinder.bind(backButton, ButtonClickHandler(this, 3))
        flashButton?.let {
            ViewClickBinder.bind(it, ButtonClickHandler(this, 4))
        }

        closeButton?.visibility = View.VISIBLE
        statusText?.visibility = View.VISIBLE

        // Detection and component status go to ButtonClickHandler actions 1 and 0. Quality status
        // and cropping state go to InstructionObserver actions 1 and 0. Dialog, event and loading
        // values go to CameraSessionEventHandler actions 1, 2 and 3.
        viewModel.sessionEvents.detectionStatus.observe(
            viewLifecycleOwner,
            FunctionObserver(4, ButtonClickHandler(this, 1))
        )
        captureViewModel.qualityStatus.observe(viewLifecycleOwner, InstructionObserver(this, 1))
        viewModel.sessionEvents.componentStatus.observe(
            viewLifecycleOwner,
            FunctionObserver(4, ButtonClickHandler(this, 0))
        )
        (viewModel.croppingProcessor.croppingState as MutableLiveData<*>).observe(
            viewLifecycleOwner,
            InstructionObserver(this, 0)
        )
        viewModel.sessionEvents.dialogVisible.observe(
            viewLifecycleOwner,
            FunctionObserver(3, CameraSessionEventHandler(this, 1))
        )
        viewModel.sessionEvents.events.observe(
            viewLifecycleOwner,
            ObserverAdapter(CameraSessionEventHandler(this, 2), 2)
        )
        viewModel.sessionEvents.loadingVisible.observe(
            viewLifecycleOwner,
            FunctionObserver(3, CameraSessionEventHandler(this, 3))
        )

        val partnerSettings = viewModel.partnerSettings
        if (partnerSettings != null) {
            val partnerInfo = partnerSettings.partnerInfo as PartnerInfo?
            // Branding logo is shown only for partners that are not white-labeled
            if (partnerInfo != null && !partnerInfo.isSdkWhiteLabeled) {
                poweredByImageView = ImageView(requireContext())
                poweredByImageView!!.setImageResource(2131230993)
                // The logo needs the measured height, so it is placed now only when the view is
                // laid out with no layout pending; otherwise a LayoutChangeListener with id 4 is
                // added to handle it after layout.
                this.view?.let { mainView ->
                    if (mainView.isLaidOut && !mainView.isLayoutRequested) {
                        val params: LinearLayout.LayoutParams =
                            LinearLayout.LayoutParams(DensityUtils.toPx(100), DensityUtils.toPx(50))

                        // Place the logo at 85% of the view height, raised by its own margin
                        val topMargin: Int = (mainView.measuredHeight * 0.85).toInt() - DensityUtils.toPx(58)

                        params.setMargins(DensityUtils.toPx(8), topMargin, 0, 0)
                        poweredByImageView?.layoutParams = params
                        // imageAlpha runs from 0 to 255, so 130 draws the logo about half
                        // transparent.
                        poweredByImageView?.imageAlpha = 130
                        coordinatorLayout.addView(poweredByImageView)
                    } else {
                        mainView.addOnLayoutChangeListener(LayoutChangeListener(this, 4))
                    }
                }
            }
        }

        // The back icon's image changes only for CloseSDK, the same case in which
        // handleBackPressed closes the SDK instead of navigating back.
        if (viewModel.backActionProvider.getBackAction() == HandleBackActionFromCameraSessionEnum.CloseSDK) {
            backIcon.setImageResource(2131231352)
        }
    }

    override fun startDocumentSession() {
        // The status text is refreshed right after the base starts the session, so it matches the
        // current step at once.
        super.startDocumentSession()
        updateStatusText()
    }

    override fun getBackCallback(): OnBackPressedCallback {
        return backPressCallback
    }

    /** The exit dialog's buttons and the back handler under the names the click handler uses. */
    val primaryListener: DialogActionHandler
        get() = primaryActionListener
    val secondaryListener: DialogActionHandler
        get() = secondaryActionListener
    /**
     * Reads and writes the dialog field itself, so a dialog set here is the one the dialogVisible
     * observer shows and onDestroy dismisses.
     */
    var exitDialog: AlertDialog?
        get() = dialog
        set(value) {
            dialog = value
        }
    val backPressHandler: BackPressHandler
        get() = backPressCallback


    /** The capture buttons' names: the frames' controller (the recognition session with its analyzer). */
    val analysisController: scanner.ScannerSession?
        get() = documentSession

    /** A multi-page document may be uploaded as a file: the partner allows document uploads. */
    val isSessionActive: Boolean
        get() = (viewModel.flowSettingsHolder?.partnerInfo as PartnerInfo?)?.canUpload == true

    /** Its pages can also be scanned one by one: the document scanner's session is there. */
    val isSecondaryActive: Boolean
        get() = documentSession != null


    // The camera screen's parts its UI state observer (InstructionObserver) updates: the title,
    // whether the analysis is paused, the hint views, the help, next and capture buttons.
    @JvmField
    var titleId: Int = 0

    @JvmField
    var analysisPaused: Boolean = false

    @JvmField
    var hintViews: hints.HintViews? = null

    /**
     * These views are nullable and nothing in this class assigns them, so any reader must handle
     * null.
     */
    @JvmField
    var helpButton: View? = null

    @JvmField
    var nextButton: AppCompatImageView? = null

    @JvmField
    var actionButton: ImageView? = null

    @JvmField
    var actionIcon: ImageView? = null

    /** Space kept between the document frame and the overlay's rectangle, in dp. */
    @JvmField
    var overlayPadding: Int = 10

    /** Computes the overlay's rectangle from the frame's margins when the frame is laid out. */
    @JvmField
    val layoutHelper = OverlayLayoutHelper()
}
// Handles the document camera session's observed values, selected by actionId.
class CameraSessionEventHandler(
    val fragment: CameraSessionFragment,
    val actionId: Int
) : Lambda<Unit>(1), (Any?) -> Unit {

    /**
     * The payload arrives untyped. Both visibility cases cast it to Boolean? and return on null,
     * and an actionId other than 1, 2 or 3 matches no branch and does nothing.
     */
    override fun invoke(p1: Any?) {
        when (actionId) {
            // The session's dialog is shown or dismissed; null leaves it as it is.
            DIALOG_VISIBLE -> {
                val visible = p1 as Boolean? ?: return
                if (visible) {
                    // When fragment.dialog is null, showing and dismissing are skipped.
                    fragment.dialog?.show()
                } else {
                    fragment.dialog?.dismiss()
                }
            }

            // A one-shot session event is written to the session log.
            SESSION_EVENT -> {
                // Any payload is logged through string interpolation, so a null one is written as
                // the text null.
                fragment.loggingHandler.logEvent(
                    GallazaLoggingTypeEnum.CAMERASESSION.tag,
                    "session event - $p1"
                )
            }

            // The loading overlay covers the preview while loading; null leaves it as it is.
            LOADING_VISIBLE -> {
                val visible = p1 as Boolean? ?: return
                // INVISIBLE, unlike GONE, keeps the overlay's layout space, so hiding it doesn't
                // move its siblings.
                fragment.loadingOverlay?.visibility = if (visible) View.VISIBLE else View.INVISIBLE
            }
        }
    }

    /**
     * These match the ids that CameraSessionFragment.onViewCreated passes: 1 for dialogVisible, 2
     * for events and 3 for loadingVisible.
     */
    companion object {
        const val DIALOG_VISIBLE = 1
        const val SESSION_EVENT = 2
        const val LOADING_VISIBLE = 3
    }
}
