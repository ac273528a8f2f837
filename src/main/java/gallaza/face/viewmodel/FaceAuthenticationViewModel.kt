package gallaza.face.viewmodel

import singles.SingleHelpers
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.activity.bridge.BaseActivity
import com.gallaza.gallazaSdk.networking.domain.utils.apiservies.APIService
import settings.SdkSettings
import io.reactivex.disposables.CompositeDisposable
import app.flow.BooleanEvent
import app.identity.ClientHolder
import app.identity.LivenessSessionHandler
import app.identity.LoggingDependencies
import app.identity.ServiceConfig
import app.faceauth.FaceAuthConfig
import app.faceauth.FaceAuthResultHolder
import app.flow.CallbackAdapter
import androidx.appcompat.app.AppCompatActivity
import app.login.LoginApiClient
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import cache.TokenCache
import app.ui.UiStateDefault
import android.util.Log
import com.gallaza.gallazaSdk.api.initialization.GallazaSettingsV2
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import com.gallaza.gallazaSdk.api.response.FaceAuthenticationResult
import com.gallaza.gallazaSdk.api.response.FaceAuthenticationStatus
import com.gallaza.gallazaSdk.faceauthentication.domain.models.FaceAuthToken
import com.gallaza.gallazaSdk.faceauthentication.domain.models.FaceMatchingRequestBody
import com.gallaza.gallazaSdk.faceauthentication.view.FaceAuthenticationActivity
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase
import java.util.UUID

class FaceAuthenticationViewModel(
    val apiService: APIService,
    val configProvider: SdkSettings,
    val schedulers: LoginApiClient,
    val settings: GallazaSettingsV2,
    val loggingUseCase: GallazaInternalLoggingHandlerUseCase,
    val sessionStore: LivenessSessionHandler,
    @JvmField
    val faceMatchingState: FaceAuthConfig,
    val faceAuthResultHolder: FaceAuthResultHolder,
    val sessionProvider: LoggingDependencies,
    val disposables: CompositeDisposable
) : ViewModel() {
    val onboardingEvent: MutableLiveData<Any?> = MutableLiveData()
    val finishEvent: MutableLiveData<Any?> = MutableLiveData()
    var requestId: String = UUID.randomUUID().toString()
    val onboardingVisibleEvent: MutableLiveData<Any?> = MutableLiveData()
    val redirectEvent: MutableLiveData<Any?> = MutableLiveData()
    @JvmField
    val resultEvent: MutableLiveData<Any?> = MutableLiveData()
    @JvmField
    val statusEvent: MutableLiveData<Any?> = MutableLiveData()
    val progressEvent: MutableLiveData<Any?> = MutableLiveData()
    val errorEvent: MutableLiveData<Any?> = MutableLiveData()
    val skipOnboardingEvent: MutableLiveData<Any?> = MutableLiveData()
    val tokenEvent: MutableLiveData<livenessstate.LivenessState> = MutableLiveData()
    val uiState: MutableState<steps.OnBoardingTitle> = mutableStateOf(steps.EmptyTitle)

    internal fun startFaceMatching(
        host: FaceAuthenticationActivity,
        selfieImage: String?,
        capturedImageResult: String?
    ) {
        // The selfie is sent only when there is no captured image result; otherwise the result
        // goes in the second field and the first stays null.
        val requestBody = if (capturedImageResult == null) {
            FaceMatchingRequestBody(selfieImage)
        } else {
            FaceMatchingRequestBody(null, capturedImageResult)
        }

        loggingUseCase.logEvent(
            GallazaLoggingTypeEnum.NETWORKREQEUST.tag,
            "started - liveliness/authenticate/face-matching"
        )
        val serviceConfig = host.tracerLazy.value as ServiceConfig
        // The session token is sent as a Bearer authorization value.
        val authToken = "Bearer ${serviceConfig.config.session.authToken}"
        val request = SingleHelpers.wrap(
            serviceConfig.service.matchFace(requestBody, authToken).subscribeOn(Schedulers.io()),
            false
        )
        val mainScheduler = AndroidSchedulers.mainThread()
        // A response goes to FaceMatchingResultHandler step 0, and an error goes to
        // FragmentCallback.
        val observer = ConsumerSingleObserver(
            CallbackAdapter(FaceMatchingResultHandler(this, host, 0), 6),
            CallbackAdapter(FragmentCallback(this, 1), 8)
        )
        // Subscription failures are rethrown as NullPointerException with the original cause
        try {
            request.observeOn(mainScheduler).subscribe(observer)
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            throw NullPointerException("subscribeActual failed").apply { initCause(e) }
        }
        // The observer is added to the bag so onCleared can dispose it together with the other
        // subscriptions.
        disposables.add(observer)
    }

    fun reportError(host: BaseActivity, error: Throwable) {
        // The message joins the error message, the stack trace and toString, so all three are
        // logged even when the message is null.
        val message = "errorMessage:" + error.message + ", errorStackTrace:" + Log.getStackTraceString(error) + ", errorToString: " + error
        loggingUseCase.logEvent(GallazaLoggingTypeEnum.ERROREVENT.tag, message, error)
        val clientHolder = host.resourcesLazy.value as ClientHolder
        // The !! throws if the host has no gallazaSettings.
        val authToken = host.viewModel.gallazaSettings!!.authToken
        // The shared TokenCache is created on first use and reused afterwards.
        if (TokenCache.instance == null) {
            TokenCache.instance = TokenCache(1)
        }
        val headers = TokenCache.instance.headers
        val request = clientHolder.service.requestToken(FaceAuthToken(authToken, headers))
            .subscribeOn(Schedulers.io())
        val mainScheduler = AndroidSchedulers.mainThread()
        // Both outcomes of the token request end the same way: FaceMatchingResultHandler step 1 or
        // 2 records FAILED and calls proceed.
        val observer = ConsumerSingleObserver(
            CallbackAdapter(FaceMatchingResultHandler(this, host, 1), 9),
            CallbackAdapter(FaceMatchingResultHandler(this, host, 2), 10)
        )
        // Subscription failures are rethrown as NullPointerException with the original cause
        try {
            request.observeOn(mainScheduler).subscribe(observer)
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            throw NullPointerException("subscribeActual failed").apply { initCause(e) }
        }
        disposables.add(observer)
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes every subscription added by startFaceMatching and reportError.
        disposables.dispose()
    }

    companion object {
        @JvmStatic
        fun handleAuthResult(
            viewModel: FaceAuthenticationViewModel,
            host: AppCompatActivity,
            success: Boolean,
            retry: Boolean
        ) {
            if (success) {
                viewModel.faceAuthResultHolder.result = FaceAuthenticationResult(FaceAuthenticationStatus.SUCCESS)
                // The !! throws if the host has no gallazaSettings.
                if ((host as BaseActivity).viewModel.gallazaSettings!!.faceAuthenticationInitialization.withImmediateRedirect) {
                    host.permissionChecker.proceed()
                } else {
                    viewModel.redirectEvent.setValue(BooleanEvent(true))
                }
            } else {
                viewModel.faceAuthResultHolder.result = FaceAuthenticationResult(FaceAuthenticationStatus.FAILED)
                if (retry) {
                    // Retry goes straight to capture when onboarding is skipped; otherwise
                    // onboarding is made visible before it is shown again.
                    if (viewModel.settings.faceAuthenticationInitialization.gallazaFaceAuthUISettings.skipOnBoardingView) {
                        viewModel.skipOnboardingEvent.setValue(BooleanEvent(true))
                    } else {
                        viewModel.onboardingVisibleEvent.setValue(BooleanEvent(true))
                        viewModel.onboardingEvent.setValue(BooleanEvent(true))
                    }
                } else if ((host as BaseActivity).viewModel.gallazaSettings!!.faceAuthenticationInitialization.withImmediateRedirect) {
                    host.permissionChecker.proceed()
                } else {
                    viewModel.redirectEvent.setValue(BooleanEvent(true))
                }
            }
        }
    }
    /** The face-authentication method picked; the language screen returns by it (face matching with onboarding skipped goes to the upload). */
    val isSelectedOption: MutableLiveData<com.gallaza.gallazaSdk.faceauthentication.domain.models.FaceAuthenticationMethod?> = MutableLiveData()

    /** Posted (an event) to go on to the speech-to-text upload. */
    val speechToTextMobileUpload: MutableLiveData<Any?> = MutableLiveData()

    /** Posted (an event) to go back to the face authentication's capture. */
    val multiFaceAuth: MutableLiveData<Any?> = MutableLiveData()

    /** The face authentication's method and type, as the backend set them for this session. */
    var faceAuthSettings: faceauth.FaceAuthSettings = faceauth.FaceAuthSettings(faceMatchingState)

    /** The liveness enrollment service, built from the global controller's settings on first use. */
    val livenessApi: com.gallaza.gallazaSdk.networking.domain.utils.apiservies.APIServiceOptional by lazy {
        com.gallaza.gallazaSdk.networking.domain.utils.factories.RetrofitFactoryKotlinOptional.makeRetrofitService(
            com.gallaza.gallazaSdk.CoreSdkInitialization.GallazaController.getInstance().settings
        )
    }

    /**
     * The face-authentication activity's names for its screen events; each carries an Event (a
     * Boolean, or the Throwable of a failure): the onboarding (instructions) screen, the redirect to
     * the results screen, a failure, the help (language) screen and the face camera's capture.
     */
    val cameraPermissionErrorEvent: MutableLiveData<Any?>
        get() = onboardingEvent
    val authenticationErrorEvent: MutableLiveData<Any?>
        get() = redirectEvent
    val noFaceErrorEvent: MutableLiveData<Any?>
        get() = errorEvent
    val networkErrorEvent: MutableLiveData<Any?>
        get() = resultEvent
    val retryingEvent: MutableLiveData<Any?>
        get() = startCaptureEvent
    /** The face photo's review (kind 7): the face camera posts true to open it (enableCapture), the review false to close it (disableCapture). */
    val tooManyAttemptsEvent: MutableLiveData<Any?>
        get() = progressEvent
    val successEvent: MutableLiveData<Any?> = MutableLiveData()

    /**
     * Starts following the liveness session: the stream starts idle, then each UI state the
     * session handler emits is posted to tokenEvent on the main thread until the view model clears.
     */
    fun retrieveToken() {
        tokenEvent.value = livenessstate.LivenessIdleState()
        @Suppress("UNCHECKED_CAST")
        val states = sessionStore.uiStates as io.reactivex.subjects.PublishSubject<Any>
        disposables.add(
            states.observeOn(AndroidSchedulers.mainThread()).subscribe { state ->
                if (state is livenessstate.LivenessState) tokenEvent.value = state
            }
        )
        // The face authentication token's answer sets the method, type and environment, then goes
        // to the splash (tokenTypeEvent); a failed request is posted on errorEvent.
        loggingUseCase.logEvent(GallazaLoggingTypeEnum.NETWORKREQEUST.tag, "started - token/face-authentication")
        val token = FaceAuthToken(settings.faceAuthenticationInitialization.faceAuthenticationToken)
        val observer = ConsumerSingleObserver<com.gallaza.gallazaSdk.faceauthentication.domain.models.FaceAuthenticationTokenTypeResponse>(
            { answer ->
                loggingUseCase.logEvent(GallazaLoggingTypeEnum.NETWORKREQEUST.tag, "finished - token/face-authentication")
                faceMatchingState.method = answer.method
                faceMatchingState.type = answer.type
                faceMatchingState.environment = answer.environment
                faceMatchingState.defaultViewsEnabled = answer.defaultViewsEnabled
                faceMatchingState.sessionToken = answer.sessionToken
                // The face and eye checks, as the partner info's detection types give them (PartnerInfoMapper).
                faceMatchingState.shouldDetectFace = answer.detectionTypes?.contains("FACE") ?: false
                faceMatchingState.h = answer.detectionTypes?.contains("EYES") ?: false
                tokenTypeEvent.value = answer
            },
            { error -> FragmentCallback(this, 1).invoke(error) }
        )
        apiService.getFaceAuthenticationTokenType(token).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(observer)
        disposables.add(observer)
    }

    /** The face authentication token's answer (FaceAuthenticationTokenTypeResponse), for the splash. */
    val tokenTypeEvent: MutableLiveData<Any?> = MutableLiveData()

    /** The face authentication's settings under the name the face camera uses. */
    val authConfig: FaceAuthConfig
        get() = faceMatchingState

    /** Capture starts on the face camera (a method other than active liveness; Event(true)). */
    val startCaptureEvent: MutableLiveData<Any?> = MutableLiveData()

    /** The face authentication's settings under the name the activity's dialog callbacks use (the same object). */
    @JvmField
    val authenticationSettings: FaceAuthConfig = faceMatchingState

    /** The failure dialog was closed during active liveness (an event). */
    @JvmField
    val activeLivenessDialogClosed: MutableLiveData<Any?> = MutableLiveData()

    /** The failure dialog was closed during face matching (an event). */
    @JvmField
    val faceMatchingDialogClosed: MutableLiveData<Any?> = MutableLiveData()

    /**
     * The face check failed on the device (e.g. no face was found): the error is logged and the
     * attempt counts as failed; the user may try again (handleAuthResult with retry).
     */
    fun handleError(host: AppCompatActivity, error: Throwable) {
        loggingUseCase.logEvent(GallazaLoggingTypeEnum.ERROREVENT.tag, "errorMessage: " + error.message, error)
        handleAuthResult(this, host, false, true)
    }

    /**
     * A captured selfie (base64 text) is sent for face matching under the given settings; with no
     * activity to send from, nothing is sent.
     */
    internal fun submit(host: FaceAuthenticationActivity?, selfieImage: String, settings: faceauth.FaceAuthSettings) {
        faceAuthSettings = settings
        if (host != null) {
            startFaceMatching(host, selfieImage, null)
        }
    }
}

/**
 * A face-authentication request's failure callback (kind 1: the face-matching request): the failure
 * is logged and posted on the view model's errorEvent for the screen to show.
 */
class FragmentCallback(val viewModel: FaceAuthenticationViewModel, val kind: Int) : kotlin.jvm.internal.Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val error = p1 as Throwable
        viewModel.loggingUseCase.logEvent(GallazaLoggingTypeEnum.ERROREVENT.tag, "errorMessage: " + error.message, error)
        viewModel.errorEvent.value = error
        return Unit
    }
}
