/*
 * Shows the instruction screen for one capture step: texts, an instruction list, an action button
 * and a looping instruction video drawn on a TextureView. onViewCreated fetches the view models,
 * looks up the views, binds clicks and starts observing instruction and session state. The video
 * player is built when the TextureView reports a surface and released when that surface goes away
 * or the fragment is destroyed. The companion helpers choose the back target from the current step
 * and start the face step, either through liveness state events or a face-step event. Liveness
 * results come back through onLivenessStateChanged, which forwards them to the host activity's
 * liveness handler and turns a failed enrollment into a photo validation failure.
 */
package app.confirmation.ui

import android.animation.ObjectAnimator
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import com.gallaza.gallazaSdk.camerasession.commoncamerasession.domain.model.PhotoValidationErrorIdentifierEnum
import com.gallaza.gallazaSdk.core.presentation.view.GallazaMainActivity
import com.gallaza.gallazaSdk.features.confirmation.domain.models.BackNavigationFromConfirmationViewEnum
import com.gallaza.gallazaSdk.idenfycore.models.documentTypeData.Step
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase
import java.io.IOException
import app.activity.bridge.BaseActivity
import androidx.activity.OnBackPressedCallback as FragmentListener
import app.dradavan.DradaVan
import app.flow.BooleanEvent
import app.flow.ExitDialogController
import app.flow.ObserverAdapter
import app.flow.OneShotObserver
import app.gallaza.ui.GallazaViewModel
import app.instruction.InstructionListAdapter
import app.liveness.LivenessViewModel
import app.privacy.FragmentCallback
import app.liveness2.GallazaEventCallback
import app.codec.ViewClickBinder
import app.camera.results.FailureResult
import app.camera.results.DefaultUiState
import livenessstate.EnrollmentEvent
import livenessstate.LivenessIdleState
import livenessstate.LivenessSuccessState
import livenessstate.LivenessErrorState
import livenessstate.LivenessState
import app.session.SessionManager
import gallaza.ui.fragments.FreemiumLogoFragment
import androidx.lifecycle.MutableLiveData

/**
 * Acts as the screen, as the receiver of liveness events and as the listener for the video
 * TextureView's surface lifecycle.
 */
class InstructionFragment :
    FreemiumLogoFragment(),
    GallazaEventCallback,
    TextureView.SurfaceTextureListener {

    lateinit var titleView: TextView
    lateinit var subtitleView: TextView
    lateinit var hintView: TextView
    lateinit var instructionList: RecyclerView
    lateinit var actionButton: Button
    /**
     * Exposed as a plain Java field. It is null until a surface is available and again after that
     * surface is destroyed.
     */
    @JvmField
    var mediaPlayer: MediaPlayer? = null
    /**
     * Wraps the current SurfaceTexture. It is kept so the old wrapper can be released before a new
     * one replaces it, and again on surface destroy.
     */
    private var videoSurface: Surface? = null
    lateinit var stepIcon: ImageView
    lateinit var rootLayout: ConstraintLayout
    lateinit var videoView: TextureView
    lateinit var progressBar: ProgressBar
    lateinit var instructionAdapter: InstructionListAdapter
    @JvmField
    var animator: ObjectAnimator? = null
    lateinit var documentFlowViewModel: GallazaViewModel
    lateinit var introViewModel: DradaVan
    lateinit var sessionManager: SessionManager
    lateinit var livenessViewModel: LivenessViewModel
    /**
     * Stays null until onViewCreated, so the safe-call logging in lifecycle methods that run
     * earlier is skipped.
     */
    var loggingUseCase: GallazaInternalLoggingHandlerUseCase? = null
    /**
     * Holds the exit dialog created in onViewCreated so that onDestroy can dismiss it.
     */
    var configRepository: ExitDialogController? = null
    lateinit var backButton: ImageView
    /**
     * Nullable because its lookup is not forced with !!, so a layout without this view is
     * tolerated.
     */
    var helpButton: AppCompatImageView? = null

    /**
     * Built from this fragment and the value 2, and handed out by provideListener as the
     * back-press callback.
     */
    private val listener = FragmentCallback(this, 2)
    override fun provideListener(): FragmentListener = listener

    companion object {
        @JvmStatic
        fun handleFrontBackNavigation(fragment: InstructionFragment) {
            val vm = fragment.documentFlowViewModel
            if (vm.getStep() == Step.FRONT.jsonName) {
                val nav = vm.cameraUiState.navigationTarget()
                when (nav) {
                    // Country selection goes through postNavigation(true). Document, provider and
                    // questionnaire selection each set a BooleanEvent(true) on their own event in
                    // dataHolder.
                    BackNavigationFromConfirmationViewEnum.NavigateToCountrySelection -> vm.postNavigation(true)
                    BackNavigationFromConfirmationViewEnum.NavigateToDocumentSelection -> vm.dataHolder.documentSelectionEvent.setValue(BooleanEvent(true))
                    // This assumes the host activity is GallazaMainActivity, so any other host
                    // throws ClassCastException.
                    BackNavigationFromConfirmationViewEnum.CloseSDK -> (fragment.activity as GallazaMainActivity).getCloseSdkUseCase().execute()
                    BackNavigationFromConfirmationViewEnum.NavigateToProviderSelection -> vm.dataHolder.providerSelectionEvent.setValue(BooleanEvent(true))
                    BackNavigationFromConfirmationViewEnum.NavigateToQuestionnaire -> vm.dataHolder.questionnaireEvent.setValue(BooleanEvent(true))
                    else -> Unit
                }
            } else {
                (fragment.activity as BaseActivity).navigator.goBack()
            }
        }

        @JvmStatic
        fun handleFaceStep(fragment: InstructionFragment) {
            val vm = fragment.documentFlowViewModel
            val partnerInfo = vm.settingsHolder?.data
            var liveness = false
            if (partnerInfo != null) {
                liveness = partnerInfo.zoomLiveliness
            }

            // With liveness on and the FACE step active, progress is hidden and the liveness state
            // events are observed once through a OneShotObserver. The early return keeps the
            // face-step event from also being posted.
            if (liveness) {
                if (fragment.documentFlowViewModel.getStep() == Step.FACE.jsonName) {
                    fragment.documentFlowViewModel.setProgressVisible(false)
                    val stateEvents = fragment.livenessViewModel.stateEvents
                    stateEvents.observe(fragment.viewLifecycleOwner, OneShotObserver(stateEvents, InstructionSessionObserver(fragment, 0)))
                    return
                }
            }

            // Reached when liveness is off, or when it is on but the step is not FACE. For
            // example, liveness on with the FRONT step ends in setProgressVisible(true).
            val doc = fragment.documentFlowViewModel
            if (doc.getStep() == Step.FACE.jsonName) {
                doc.dataHolder.faceStepEvent.setValue(BooleanEvent(true))
            } else {
                doc.setProgressVisible(true)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(2131558532, container, false)
    }

    /**
     * Tears down the animator, the player and the exit dialog, then logs. Each step is a safe
     * call, so work that never started is skipped.
     */
    override fun onDestroy() {
        super.onDestroy()
        animator?.cancel()
        mediaPlayer?.release()
        configRepository?.dismiss()
        loggingUseCase?.logEvent(GallazaLoggingTypeEnum.ONBOARDING.tag, "onDestroy")
    }

    override fun onResume() {
        super.onResume()
        loggingUseCase?.logEvent(GallazaLoggingTypeEnum.ONBOARDING.tag, "onResume")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The liveness view model comes from the activity's store, so it is shared across that
        // activity. DradaVan comes from this fragment's own store and is scoped to it.
        val host = requireActivity()
        livenessViewModel = ViewModelProvider(host.viewModelStore, host.defaultViewModelProviderFactory, host.defaultViewModelCreationExtras)
            .get(LivenessViewModel::class.java)
        introViewModel = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)
            .get(DradaVan::class.java)
        documentFlowViewModel = (activity as GallazaMainActivity).getMainViewModel()
        sessionManager = (activity as BaseActivity).getSessionManager()
        loggingUseCase = documentFlowViewModel.getLoggingUseCase()
        // The !! makes a layout missing any of these views fail right here in onViewCreated.
        backButton = view.findViewById(2131362289)!!
        titleView = view.findViewById(2131362408)!!
        subtitleView = view.findViewById(2131362407)!!
        instructionList = view.findViewById(2131362377)!!
        actionButton = view.findViewById(2131362221)!!
        videoView = view.findViewById(2131362399)!!
        hintView = view.findViewById(2131362478)!!
        stepIcon = view.findViewById(2131362339)!!
        progressBar = view.findViewById(2131362333)!!
        rootLayout = view.findViewById(2131362263)!!
        ViewClickBinder.bind(backButton, ConfirmationViewClickAction(this, 0))
        ViewClickBinder.bind(actionButton, ConfirmationViewClickAction(this, 1))
        // The help button becomes visible only when enabled. Its click is bound whenever the view
        // exists, even while it stays hidden.
        helpButton = view.findViewById(2131362316)
        if (documentFlowViewModel.isHelpButtonEnabled()) {
            helpButton?.visibility = View.VISIBLE
        }
        val helpButton2 = helpButton
        if (helpButton2 != null) {
            ViewClickBinder.bind(helpButton2, ConfirmationViewClickAction(this, 2))
        }
        // The back icon is swapped only when the FRONT step's back target is CloseSDK, which is
        // the same case in which handleFrontBackNavigation closes the SDK.
        val step = documentFlowViewModel.getStep()
        if (step == Step.FRONT.jsonName) {
            val navigation = documentFlowViewModel.cameraUiState.navigationTarget()
            if (navigation == BackNavigationFromConfirmationViewEnum.CloseSDK) {
                backButton.setImageResource(2131231352)
            }
        }
        // Removes the literal placeholder "**x**" with case-sensitive matching, so a label such as
        // "Start**x**" becomes "Start".
        actionButton.setText(getString(2131951938).replace("**x**", "", false))
        introViewModel.instructionState.observe(viewLifecycleOwner, ObserverAdapter(InstructionStateCallback(this), 2))
        // Cast to MutableLiveData<Any?> so the observer accepts any value type. Both observers use
        // the view lifecycle owner, so they stop when the view is destroyed.
        val observableAdapter = documentFlowViewModel.sessionState.liveData as MutableLiveData<Any?>
        observableAdapter.observe(viewLifecycleOwner, InstructionSessionObserver(this, 1))
        updateFreemiumLogo(documentFlowViewModel.settingsHolder?.data, view)
        // Tied to the view lifecycle and stored in configRepository. Its confirm and cancel
        // actions are registered right after creation.
        val exitDialog = ExitDialogController(requireContext(), viewLifecycleOwner, layoutInflater, documentFlowViewModel)
        configRepository = exitDialog
        exitDialog.setListeners(ExitDialogConfirmAction(this, 0), ExitDialogCancelAction(this, 0))
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        // Any earlier player is released first, so a new surface never leaves an old player
        // running.
        try {
            mediaPlayer?.release()
            mediaPlayer = MediaPlayer()
            // The FACE step picks one of two clips by isResultPending. Other steps pick by whether
            // the settings support the step, and null settings take the second branch.
            val uri = if (documentFlowViewModel.getStep() == Step.FACE.jsonName) {
                if (documentFlowViewModel.isResultPending) {
                    Uri.parse("android.resource://" + requireContext().getPackageName() + "/2131886093")
                } else {
                    Uri.parse("android.resource://" + requireContext().getPackageName() + "/2131886092")
                }
            } else {
                val settingsHolder = documentFlowViewModel.settingsHolder
                when (settingsHolder != null && settingsHolder.supportsStep(documentFlowViewModel.getStep())) {
                    true -> Uri.parse("android.resource://" + requireContext().getPackageName() + "/2131886091")
                    false -> Uri.parse("android.resource://" + requireContext().getPackageName() + "/2131886090")
                }
            }
            // The data source and surface are set before prepareAsync. Looping keeps the clip
            // repeating once it plays.
            mediaPlayer?.setDataSource(requireContext(), uri)
            // The previous Surface wrapper is released before a new one wraps the fresh texture.
            videoSurface?.release()
            val videoSurface2 = Surface(surface)
            videoSurface = videoSurface2
            mediaPlayer?.setSurface(videoSurface2)
            mediaPlayer?.setLooping(true)
            mediaPlayer?.prepareAsync()
            // ProgressAnimationListener runs once the player reports it is prepared.
            mediaPlayer?.setOnPreparedListener(ProgressAnimationListener(this, 0))
        } catch (e: IllegalArgumentException) {
            loggingUseCase?.logEvent(GallazaLoggingTypeEnum.CAMERASESSION.tag, "instructionError - " + e.message)
            loggingUseCase?.logEvent(GallazaLoggingTypeEnum.CAMERASESSION.tag, "instructionTrace - " + e.stackTraceToString())
        } catch (e: SecurityException) {
            loggingUseCase?.logEvent(GallazaLoggingTypeEnum.CAMERASESSION.tag, "instructionError - " + e.message)
            loggingUseCase?.logEvent(GallazaLoggingTypeEnum.CAMERASESSION.tag, "instructionTrace - " + e.stackTraceToString())
        } catch (e: IllegalStateException) {
            loggingUseCase?.logEvent(GallazaLoggingTypeEnum.CAMERASESSION.tag, "instructionError - " + e.message)
            loggingUseCase?.logEvent(GallazaLoggingTypeEnum.CAMERASESSION.tag, "instructionTrace - " + e.stackTraceToString())
        } catch (e: IOException) {
            loggingUseCase?.logEvent(GallazaLoggingTypeEnum.CAMERASESSION.tag, "instructionError - " + e.message)
            loggingUseCase?.logEvent(GallazaLoggingTypeEnum.CAMERASESSION.tag, "instructionTrace - " + e.stackTraceToString())
        }
    }

    /**
     * The player and its Surface are released here. Returning true tells the TextureView to
     * release the SurfaceTexture itself.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        mediaPlayer?.release()
        // Clearing the field makes the later release in onDestroy a no-op for this player.
        mediaPlayer = null
        videoSurface?.release()
        videoSurface = null
        return true
    }

    /**
     * Size changes are ignored and the existing Surface keeps being used.
     */
    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }

    /**
     * Checks success first, then enrollment, then error. Idle states and any other types do
     * nothing.
     */
    override fun onLivenessStateChanged(livenessState: LivenessState) {
        if (livenessState is LivenessSuccessState) {
            (activity as? GallazaMainActivity)?.livenessHandler?.onSuccess(livenessState.result)
            return
        }
        if (livenessState is EnrollmentEvent) {
            (activity as? GallazaMainActivity)?.livenessHandler?.dismiss()
            val enrollment = livenessState.response
            // Only an explicit success == false raises an error. A null response or a null success
            // just dismisses the handler.
            if (enrollment != null && enrollment.success == false) {
                val errorLiveDataHolder = documentFlowViewModel.errorLiveDataHolder.photoValidationError
                val errorMessage = enrollment.errorMessage
                val canContinue = enrollment.canContinue
                val canRetry = enrollment.canRetry
                val errorIdentifier = enrollment.errorIdentifier
                var photoValidationErrorIdentifierEnum: PhotoValidationErrorIdentifierEnum? = null
                if (errorIdentifier != null) {
                    try {
                        // valueOf needs an exact, case-sensitive constant name.
                        photoValidationErrorIdentifierEnum = PhotoValidationErrorIdentifierEnum.valueOf(errorIdentifier)
                    } catch (e: Exception) {
                        // Unknown identifiers are passed on as null
                    }
                }
                // Posts the enrollment's message, continue flag, retry flag and mapped identifier
                // together with DefaultUiState.
                errorLiveDataHolder.setValue(FailureResult(errorMessage, canContinue, canRetry, photoValidationErrorIdentifierEnum, DefaultUiState))
            }
            return
        }
        // Error states call onError before dismiss, so the handler sees the error while it is
        // still showing.
        if (livenessState !is LivenessIdleState) {
            if (livenessState is LivenessErrorState) {
                (activity as? GallazaMainActivity)?.livenessHandler?.onError()
                (activity as? GallazaMainActivity)?.livenessHandler?.dismiss()
            }
        }
    }
}
