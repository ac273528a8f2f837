/*
 * Shows a loader while the face authentication token is fetched, and routes liveness states to the
 * host activity's session controller. onCreate reads both view models from the host
 * FaceAuthenticationActivity and calls its initialize() between the two lookups. onViewCreated
 * then observes the token events and posts the token request, so answers reach handleEvent or the
 * response handler. Liveness callbacks from either listener interface go through the same
 * handleEvent dispatch.
 */
package app.faceauth

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.activity.bridge.BaseActivity
import gallaza.face.viewmodel.FaceAuthenticationViewModel
import app.gallaza.ui.GallazaViewModel
import app.liveness.LivenessEventHandler
import livenessstate.EnrollmentEvent
import livenessstate.LivenessErrorState
import livenessstate.LivenessIdleState
import livenessstate.LivenessState
import livenessstate.LivenessSuccessState
import com.airbnb.lottie.LottieAnimationView
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import com.gallaza.gallazaSdk.faceauthentication.view.FaceAuthenticationActivity
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase
import gallaza.ui.fragments.FreemiumLogoFragment
import androidx.activity.OnBackPressedCallback
import app.navigation.BackPressHandler
import com.gallaza.gallazaSdk.R

class SplashFragment : FreemiumLogoFragment(), LivenessEventHandler, app.liveness2.GallazaEventCallback {

    private val contentState: OnBackPressedCallback = BackPressHandler(true, 1)
    private var loggingUseCase: GallazaInternalLoggingHandlerUseCase? = null

    /**
     * JvmField exposes the loader as a plain field without accessors. It stays null until
     * onViewCreated finds the splash_loader view.
     */
    @JvmField
    var animationView: LottieAnimationView? = null
    lateinit var activityViewModel: GallazaViewModel
    lateinit var errorHandler: FaceAuthenticationViewModel

    override fun getBackCallback() = contentState

    /** A liveness session started from the splash (onboarding skipped) reports its states here. */
    override fun onLivenessStateChanged(livenessState: LivenessState) = handleEvent(livenessState)

    /**
     * Safe casts make every branch do nothing when the fragment is detached or the host is another
     * type. An error resets the session and then marks enrollment completed, in that order. Idle
     * and unlisted states are ignored.
     */
    override fun handleEvent(event: LivenessState) {
        when (event) {
            is LivenessSuccessState -> {
                (activity as? FaceAuthenticationActivity)?.sessionController?.onLivenessSuccess(event.result)
            }
            is EnrollmentEvent -> {
                (activity as? FaceAuthenticationActivity)?.sessionController?.onEnrollmentCompleted()
            }
            is LivenessIdleState -> {
            }
            is LivenessErrorState -> {
                (activity as? BaseActivity)?.sessionController?.onReset()
                (activity as? BaseActivity)?.sessionController?.onEnrollmentCompleted()
            }
            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The hard casts throw if the host is not a FaceAuthenticationActivity. These lookups must
        // finish here, before onViewCreated registers observers on errorHandler.
        activityViewModel = (activity as FaceAuthenticationActivity).getGallazaViewModel()
        (activity as FaceAuthenticationActivity).initialize()
        errorHandler = (activity as FaceAuthenticationActivity).getFaceAuthenticationViewModel()

        loggingUseCase = activityViewModel.loggingUseCase
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_face_authentication_splash, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        loggingUseCase?.logEvent(GallazaLoggingTypeEnum.FACEAUTHENTICATION.tag, "Splash - onDestroy")
    }

    override fun onResume() {
        super.onResume()
        loggingUseCase?.logEvent(GallazaLoggingTypeEnum.FACEAUTHENTICATION.tag, "Splash - onResume")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        animationView = view.findViewById(R.id.splash_loader)

        // The observers are bound to viewLifecycleOwner, so they stop delivering once the view is
        // destroyed, even if the fragment instance lives on.
        errorHandler.tokenEvent.observe(viewLifecycleOwner) { handleEvent(it) }
        // The face authentication token's answer (FaceAuthResponseHandler kind 0).
        errorHandler.tokenTypeEvent.observe(viewLifecycleOwner, observer.ObserverAdapter(FaceAuthResponseHandler(this, 0), 2))

        // Start the flow after a short splash delay
        Handler(Looper.getMainLooper()).postDelayed({ errorHandler.retrieveToken() }, 500)
    }
}
