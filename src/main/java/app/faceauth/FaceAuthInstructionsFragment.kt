/*
 * Runs the instruction screen shown before face capture. It loops an instruction video on a
 * TextureView, fills a RecyclerView that cannot be scrolled with instruction items, and sets the
 * title and subtitle from the view model's UI state. onViewCreated has to run first: it takes the
 * flow controller, view model and logging handler from the host FaceAuthenticationActivity, binds
 * the views and registers this fragment as the TextureView listener, and only then can the surface
 * callbacks create or release the MediaPlayer. Liveness states come in through
 * onLivenessStateChanged and go to the host activity's event callback, and startFaceCapture
 * chooses a capture path by authentication method.
 */
package app.faceauth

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
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.activity.bridge.BaseActivity
import app.bridge.LambdaDispatcher
import app.codec.OnBoardingItems
import app.codec.bind
import app.instruction.InstructionListAdapter as ConfigRepository
import app.gallaza.ui.GallazaViewModel
import app.privacy.FragmentCallback
import gallaza.ui.fragments.FreemiumLogoFragment
import com.google.android.gms.internal.measurement.E1_2
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import com.gallaza.gallazaSdk.api.response.FaceAuthenticationStatus
import com.gallaza.gallazaSdk.api.ui.StaticCameraOnBoardingComposeViewResources
import com.gallaza.gallazaSdk.faceauthentication.domain.models.FaceAuthenticationMethod
import com.gallaza.gallazaSdk.faceauthentication.view.FaceAuthenticationActivity
import com.gallaza.gallazaSdk.features.confirmation.consts.ConstsOnBoardingView
import com.gallaza.gallazaSdk.features.confirmation.ui.uiviewmodel.OnBoardingButtonTitles
import com.gallaza.gallazaSdk.features.confirmation.ui.uiviewmodel.OnBoardingCenterImageUIViewModel
import com.gallaza.gallazaSdk.idenfycore.models.documentTypeData.Step
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase
import event.Event
import java.io.IOException
import app.liveness2.GallazaEventCallback as LivenessStateListener
import livenessstate.EnrollmentEvent
import livenessstate.LivenessErrorState
import livenessstate.LivenessIdleState
import livenessstate.LivenessState
import livenessstate.LivenessSuccessState
import observer.ObserverAdapter
import steps.EmptyTitle as UiStateDefault
import uistate.UiStateResource
import uistate.UiStateText
import gallaza.face.viewmodel.FaceAuthenticationViewModel
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/**
 * One instance serves as both the liveness listener and the TextureView surface listener, so the
 * same object is passed to the activity in startFaceCapture and set as surfaceTextureListener in
 * onViewCreated.
 */
class FaceAuthInstructionsFragment : FreemiumLogoFragment(), LivenessStateListener,
    TextureView.SurfaceTextureListener {

    /**
     * Stays null until onViewCreated copies it from the flow controller; every log call in this
     * class goes through ?., so nothing is logged while it is unset.
     */
    var loggingHandler: GallazaInternalLoggingHandlerUseCase? = null
    lateinit var instructionAdapter: ConfigRepository
    /**
     * Created in onSurfaceTextureAvailable and released in onSurfaceTextureDestroyed and
     * onDestroy; only the surface callback sets it back to null.
     */
    @JvmField
    var mediaPlayer: MediaPlayer? = null
    /**
     * Wraps the TextureView's SurfaceTexture for the player to draw into, and is kept so it can be
     * released together with the player.
     */
    private var videoSurface: Surface? = null
    var cameraTextureView: TextureView? = null
    @JvmField
    var animator: ObjectAnimator? = null

    var instructionList: RecyclerView? = null
    var descriptionText: TextView? = null
    var faceFrameView: ImageView? = null
    lateinit var subtitleText: TextView
    lateinit var titleText: TextView
    var helpButton: ImageView? = null
    lateinit var flowController: GallazaViewModel
    lateinit var viewModel: FaceAuthenticationViewModel
    lateinit var backButton: ImageView
    var rootLayout: ConstraintLayout? = null
    @JvmField
    var progressBar: ProgressBar? = null
    lateinit var continueButton: Button

    /**
     * Built once for each fragment instance, so getBackCallback returns the same callback object
     * on every call.
     */
    val backHandler: OnBackPressedCallback = FragmentCallback(this, 7)

    override fun onLivenessStateChanged(state: LivenessState) {
        // On success, state.result goes to onLivenessSuccess; an enrollment event calls
        // onEnrollment; an error calls onError and then onEnrollment on the BaseActivity callback.
        // Idle and unmatched states do nothing, and the as? casts make every branch a no-op under
        // a different host activity.
        when (state) {
            is LivenessSuccessState -> {
                (activity as? FaceAuthenticationActivity)?.eventCallback?.onLivenessSuccess(state.result)
            }
            is EnrollmentEvent -> {
                (activity as? FaceAuthenticationActivity)?.eventCallback?.onEnrollment()
            }
            is LivenessIdleState -> Unit
            is LivenessErrorState -> {
                (activity as? BaseActivity)?.eventCallback?.onError()
                (activity as? BaseActivity)?.eventCallback?.onEnrollment()
            }
            else -> Unit
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(2131558515, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the animation and frees the player before the destroy is logged, so neither
        // outlives the fragment.
        animator?.cancel()
        mediaPlayer?.release()
        loggingHandler?.logEvent(
            GallazaLoggingTypeEnum.FACEAUTHENTICATION.tag,
            "Intial - onDestroy"
        )
    }

    override fun onDestroyView() {
        // The cast after this line is unchecked, so reaching onDestroyView under a host other than
        // FaceAuthenticationActivity throws ClassCastException.
        super.onDestroyView()
        (activity as FaceAuthenticationActivity).eventCallback?.onViewDestroyed()
    }

    override fun onResume() {
        super.onResume()
        loggingHandler?.logEvent(
            GallazaLoggingTypeEnum.FACEAUTHENTICATION.tag,
            "Initial - onResume"
        )
    }

    override fun onSurfaceTextureAvailable(texture: SurfaceTexture, width: Int, height: Int) {
        // setDataSource, setSurface and prepareAsync can throw the four exception types caught
        // below; each catch logs the message and then the stack trace under the camera session
        // tag, and the video simply does not play.
        try {
            // Releasing any earlier player first means a recreated surface never leaves two
            // players decoding at once.
            mediaPlayer?.release()
            mediaPlayer = MediaPlayer()
            val uri =
                Uri.parse("android.resource://${requireContext().packageName}/${getVideoResourceId()}")

            mediaPlayer?.apply {
                setDataSource(requireContext(), uri)
                setSurface(Surface(texture).also { videoSurface = it })
                isLooping = true
                // Preparation is asynchronous, so playback starts from the prepared listener and
                // not right after this call.
                prepareAsync()
                setOnPreparedListener { start() }
            }
        } catch (exception: IllegalArgumentException) {
            loggingHandler?.logEvent(
                GallazaLoggingTypeEnum.CAMERASESSION.tag,
                "instructionError - ${exception.message}"
            )
            loggingHandler?.logEvent(
                GallazaLoggingTypeEnum.CAMERASESSION.tag,
                "instructionTrace - ${exception.stackTraceToString()}"
            )
        } catch (exception: SecurityException) {
            loggingHandler?.logEvent(
                GallazaLoggingTypeEnum.CAMERASESSION.tag,
                "instructionError - ${exception.message}"
            )
            loggingHandler?.logEvent(
                GallazaLoggingTypeEnum.CAMERASESSION.tag,
                "instructionTrace - ${exception.stackTraceToString()}"
            )
        } catch (exception: IllegalStateException) {
            loggingHandler?.logEvent(
                GallazaLoggingTypeEnum.CAMERASESSION.tag,
                "instructionError - ${exception.message}"
            )
            loggingHandler?.logEvent(
                GallazaLoggingTypeEnum.CAMERASESSION.tag,
                "instructionTrace - ${exception.stackTraceToString()}"
            )
        } catch (exception: IOException) {
            loggingHandler?.logEvent(
                GallazaLoggingTypeEnum.CAMERASESSION.tag,
                "instructionError - ${exception.message}"
            )
            loggingHandler?.logEvent(
                GallazaLoggingTypeEnum.CAMERASESSION.tag,
                "instructionTrace - ${exception.stackTraceToString()}"
            )
        }
    }

    override fun onSurfaceTextureSizeChanged(texture: SurfaceTexture, width: Int, height: Int) {}

    /**
     * Returning true tells TextureView to release the SurfaceTexture itself.
     */
    override fun onSurfaceTextureDestroyed(texture: SurfaceTexture): Boolean {
        // Both references are set to null so a later onSurfaceTextureAvailable builds a fresh
        // player and surface instead of reusing released ones.
        mediaPlayer?.release()
        mediaPlayer = null
        videoSurface?.release()
        videoSurface = null
        return true
    }

    override fun onSurfaceTextureUpdated(texture: SurfaceTexture) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // These three assignments must come first, because every later step, getVideoResourceId
        // included, reads viewModel or flowController.
        flowController = (activity as FaceAuthenticationActivity).flowController
        viewModel = (activity as FaceAuthenticationActivity).getFaceAuthenticationViewModel()
        loggingHandler = flowController.loggingHandler

        // Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed,
        // even though the fragment itself may live on.
        viewModel.onboardingEvent.observe(viewLifecycleOwner, ObserverAdapter(ButtonClickListener(this, 0), 2))

        backButton = view.findViewById(2131362289)
        helpButton = view.findViewById(2131362316)
        titleText = view.findViewById(2131362408)
        subtitleText = view.findViewById(2131362407)
        instructionList = view.findViewById(2131362377)
        continueButton = view.findViewById(2131362221)
        cameraTextureView = view.findViewById(2131362399)
        descriptionText = view.findViewById(2131362478)
        faceFrameView = view.findViewById(2131362339)
        progressBar = view.findViewById(2131362333)
        rootLayout = view.findViewById(2131362263)

        // The help button is only ever switched to visible here; otherwise it keeps whatever
        // visibility the layout gives it.
        if (flowController.isLanguageSelectionNeeded()) {
            helpButton?.visibility = View.VISIBLE
        }
        // The "**x**" placeholder is dropped here, whereas the title built for cameraResources
        // puts in waitDurationMs: with a value of 3, "A **x** B" becomes "A  B" on the button but
        // "A 3 B" in buttonStrings.
        continueButton.text = getString(2131951938).replace("**x**", "", false)

        backButton.bind(ButtonClickListener(this, 1))
        continueButton.bind(ButtonClickListener(this, 2))
        helpButton?.bind(ButtonClickListener(this, 3))

        viewModel.statusEvent.observe(viewLifecycleOwner, ObserverAdapter(ButtonStateObserver(this), 2))

        // With a session token, the title comes from E1_2.a and the description from a string;
        // without one, both are stored as resource ids and resolved later by the when below.
        if (viewModel.faceMatchingState.sessionToken != null) {
            viewModel.uiState.value = UiStateText(
                E1_2.a(
                    requireContext(),
                    flowController
                ), getString(2131952204)
            )
        } else {
            viewModel.uiState.value = UiStateResource(2131952216, 2131952209)
        }

        val waitDurationMs = ConstsOnBoardingView.cameraOnBoardingLivenessWaitingDuration
        val recordingTimeString = getString(2131951946)
        val isActive =
            viewModel.faceMatchingState.method == FaceAuthenticationMethod.ACTIVE_LIVENESS

        val uiState = viewModel.uiState

        val verificationImage = OnBoardingCenterImageUIViewModel.DocumentVideo(
            Uri.parse("android.resource://${requireContext().packageName}/${getVideoResourceId()}"),
            ConstsOnBoardingView.cameraOnBoardingLivenessWaitingDuration,
            if (isActive) Step.LIVENESS.jsonName else "FACE",
            false
        )

        val instructionItems = OnBoardingItems.build(
            isActive,
            false,
            Step.FACE.jsonName,
            requireContext()
        )

        val buttonStrings = OnBoardingButtonTitles(
            getString(2131951938).replace("**x**", waitDurationMs.toString(), false),
            getString(2131951937)
        )

        // In this file only instructionDescriptionsTitle is read from this object, to fill
        // descriptionText in the non-failed branch.
        val cameraResources = StaticCameraOnBoardingComposeViewResources(
            uiState,
            verificationImage,
            recordingTimeString,
            instructionItems,
            buttonStrings,
            LambdaDispatcher(
                this,
                28
            )
        )

        // A FAILED result overrides the uiState set just above, and in that case descriptionText
        // keeps its layout text. Otherwise the text views follow uiState, and UiStateDefault
        // leaves them unchanged.
        if (viewModel.faceAuthResultHolder.result.faceAuthenticationStatus == FaceAuthenticationStatus.FAILED) {
            showFailureState()
        } else {
            when (val currentState = viewModel.uiState.value) {
                is UiStateText -> {
                    titleText.text = currentState.title
                    subtitleText.text = currentState.description
                }

                is UiStateResource -> {
                    titleText.text = getString(currentState.titleRes)
                    subtitleText.text = getString(currentState.descriptionRes)
                }

                is UiStateDefault -> Unit
            }
            descriptionText?.text = cameraResources.instructionDescriptionsTitle
        }
        // The countdown runs on the fragment's lifecycleScope, not the view's, so it is cancelled
        // when the fragment is destroyed rather than when its view is.
        lifecycleScope.launch(
            EmptyCoroutineContext,
            CoroutineStart.DEFAULT,
            InstructionCountdown(this, waitDurationMs, null),
        )

        // The items are rebuilt with the same arguments as instructionItems, so the list shows the
        // same entries that went into cameraResources.
        val isFullFace = viewModel.faceMatchingState.method == FaceAuthenticationMethod.ACTIVE_LIVENESS
        instructionAdapter = ConfigRepository(
            OnBoardingItems.build(
                isFullFace,
                false,
                Step.FACE.jsonName,
                requireContext()
            )
        )

        val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(activity)
        instructionList?.adapter = instructionAdapter
        instructionList?.layoutManager = layoutManager
        instructionList?.isNestedScrollingEnabled = false

        // Returning true consumes every touch, so together with nested scrolling turned off, the
        // list works as static content that cannot be scrolled or tapped.
        instructionList?.setOnTouchListener { _, _ ->
            true
        }

        // The video only starts once this listener is set, through onSurfaceTextureAvailable.
        cameraTextureView?.surfaceTextureListener = this
        faceFrameView?.visibility = View.INVISIBLE
        rootLayout?.visibility = View.VISIBLE
        backButton.setImageResource(2131231352)
    }

    fun getVideoResourceId(): Int {
        // Active liveness gets its own video; every other method, null included, falls through to
        // the second resource.
        return if (viewModel.faceMatchingState.method == FaceAuthenticationMethod.ACTIVE_LIVENESS) {
            2131886093
        } else {
            2131886092
        }
    }

    fun showFailureState() {
        // uiState and both text views are set together, so later reads of uiState match what is on
        // screen.
        viewModel.uiState.value = UiStateText(
            E1_2.a(requireContext(), flowController),
            getString(2131952204)
        )
        titleText.text = E1_2.a(requireContext(), flowController)
        subtitleText.text = getString(2131952204)
    }

    override fun getBackCallback(): OnBackPressedCallback {
        return backHandler
    }

    companion object {

        // Active liveness is started through the activity; the other method is signalled to the view model.
        @JvmStatic
        fun startFaceCapture(fragment: FaceAuthInstructionsFragment) {
            // A null method does nothing. Active liveness asks the activity callback to start,
            // passing the view lifecycle owner and this fragment, which implements the liveness
            // listener. Any other method posts a one-shot Event(true) on the view model's capture
            // event.
            when (fragment.viewModel.faceMatchingState.method) {
                FaceAuthenticationMethod.ACTIVE_LIVENESS -> {
                    (fragment.activity as FaceAuthenticationActivity).eventCallback?.onStart(fragment.viewLifecycleOwner, fragment)
                }
                null -> Unit
                else -> {
                    fragment.viewModel.startCaptureEvent.setValue(Event(true))
                }
            }
        }
    }
}
