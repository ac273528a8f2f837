/*
 * Routes each LiveData emission to one of fourteen numbered handlers, chosen by the integer given
 * at construction, or to a default liveness handler for any other number. Each handler casts the
 * held target to the type it expects, so a kind paired with the wrong target fails with a
 * ClassCastException on the first emission. Some handlers only refresh UI: button states and
 * tints, country and provider lists, and the questionnaire header. Others drive flows: the
 * partner-info handler runs device and NFC checks before routing onward, and the two liveness
 * handlers send enrollment or authentication requests on the io scheduler with callbacks on the
 * main thread. Each request subscriber is added to its owner's disposables. After success or an
 * enrollment event, a liveness handler sets its state notifier to idle.
 */
package app.liveness.observers

import android.view.View
import android.content.res.ColorStateList
import android.nfc.NfcManager
import android.os.Build
import android.util.Log
import androidx.camera.core.CameraState
import androidx.lifecycle.Observer
import app.activity.bridge.BaseActivity
import camera.cropping.AllButtonsEnabled
import camera.cropping.ButtonsState
import camera.CameraEvent
import camerasession.ui.BaseCameraFragment
import app.camera.CameraSessionFragment
import com.gallaza.gallazaSdk.CoreSdkInitialization.GallazaController
import com.gallaza.gallazaSdk.CoreSdkInitialization.models.GallazaDeviceTypeEnum
import com.gallaza.gallazaSdk.SdkResponseModels.AutenticationResult.AuthenticationResultResponseInternal
import com.gallaza.gallazaSdk.SdkResponseModels.GallazaError
import com.gallaza.gallazaSdk.SdkResponseModels.GallazaErrorResponse
import com.gallaza.gallazaSdk.api.initialization.GallazaSettingsV2
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import com.gallaza.gallazaSdk.api.logging.GallazaSDKLoggingSettings
import com.gallaza.gallazaSdk.core.domain.models.EnvironmentEnum
import com.gallaza.gallazaSdk.core.domain.models.GallazaProcessingStatus
import com.gallaza.gallazaSdk.core.domain.utils.VirtualCameraCheck
import com.gallaza.gallazaSdk.core.presentation.view.GallazaMainActivity
import com.gallaza.gallazaSdk.faceauthentication.domain.models.FaceAuthenticationMethod
import com.gallaza.gallazaSdk.faceauthentication.domain.models.FaceAuthenticationRequestBody
import com.gallaza.gallazaSdk.faceauthentication.view.FaceAuthenticationActivity
import com.gallaza.gallazaSdk.features.questionnaire.domain.models.QuestionnaireList
import com.gallaza.gallazaSdk.features.questionnaire.domain.models.QuestionnaireSection
import com.gallaza.gallazaSdk.idenfycore.models.documentTypeData.Step
import com.gallaza.gallazaSdk.idenfycore.networking.Status
import com.gallaza.gallazaSdk.identificationresults.data.models.InternalManualIdentificationStatus
import com.gallaza.gallazaSdk.identificationresults.presentation.state.IdentificationResultsUploadedPhotosState
import com.gallaza.gallazaSdk.liveness.idcheck.data.models.LivenessEnrollmentModel
import com.gallaza.gallazaSdk.navigation.domain.models.NFCOptionalFlowType
import com.gallaza.gallazaSdk.idenfycore.networking.Resource
import com.gallaza.gallazaSdk.nfcreading.domain.models.NFCReadingFailedRequestModel
import com.gallaza.gallazaSdk.nfcreading.domain.models.NFCReadingFailedStatus
import com.ixrevan.sns.internal.core.presentation.camera.CameraX
import app.survey.theme2.CountrySelectionFragment
import app.survey.theme2.PredefinedCountryFragment
import countrydocs.CountryDocumentMapper
import app.enrollment.EnrollmentErrorCallback as GallazaEventCallback
import app.device.DeviceInfo
import events.Event
import io.reactivex.schedulers.Schedulers
import gallaza.face.viewmodel.FragmentCallback as FaceAuthErrorCallback
import gallaza.face.viewmodel.FaceAuthTypeMapper
import gallaza.face.viewmodel.LivenessResultHandler
import app.identity.ProgressDialogController
import faceauthmethod.FaceAuthMethodMapper
import app.faceauth.SplashFragment as FaceAuthenticationSplashScreenFragment
import app.flow.FlowCoordinator
import app.flow.FlowDependencies3 as FlowDependencies
import app.flow.FlowObserver
import observer.ObserverAdapter
import identification.DisposableHost
import app.liveness2.LivenessEnrollmentListener as LivenessEnrollmentHandler
import app.liveness2.LivenessEnrollmentUploader
import app.liveness2.LivenessFlowHandler
import identificationstate.IdentificationStateImpl
import app.support.DispatchLambda
import kotlin.collections.first
import app.liveness.ConsumerFunctionAdapter
import livenessstate.LivenessEnrollmentEvent
import livenessstate.LivenessErrorState
import livenessstate.LivenessIdleState
import livenessstate.LivenessState
import livenessstate.LivenessSuccessState
import net.talriria.android.idlive.face.camera.detection.controller.BaseFaceDetectionCameraController
import net.talriria.android.rootChecker.RootChecker
import app.inject.NfcRepository as NfcReporterImpl
import loading.InitialLoading as PartnerInfoResponse
import app.mfa.ProviderSelectionFragment
import app.gallaza.questionnaire.QuestionnaireFragment
import androidx.core.content.ContextCompat
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.observers.ConsumerSingleObserver
import kotlin.Pair
import questionnaire.ActionHandler
import app.upload.UploadedPhotosPresenter
import app.codec.EmulatorDetector as EmulatorCheck
import helpers.RequestAssembly as RequestUtils
import app.codec.StringResolver
import java.util.UUID

/**
 * Shared LiveData observer; [kind] selects which handler receives the value for [target].
 */
class ObserverRouter(target: Any?, kind: Int) : Observer<Any?> {
    /**
     * Picks the branch in onChanged: kinds 0 to 13 each have their own branch, and every other
     * value, negative ones included, falls to the default branch for the main-flow liveness check.
     */
    @JvmField
    val kind: Int = kind

    /**
     * Kept as Any and cast separately in each branch on every emission; nothing checks ahead of
     * time that it matches the kind.
     */
    @JvmField
    val target: Any? = target

    /**
     * LiveData calls this on the main thread, so every branch may touch views and set LiveData
     * values directly. The value may be null; the branches that guard against null do nothing for
     * it, and the rest require a non-null value of the type they cast to.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
        // All handling for kind 0 lives in the target's handle method; nothing else happens here.
        0 -> {
            (target as SplashRouteTarget).handle(value)
        }
        1 -> {
            // A null state leaves both buttons as they are.
            val buttonsState = value as ButtonsState?
            if (buttonsState != null) {
                buttonsState.toString()
                val cameraSessionFragment = target as BaseCameraFragment
                // The retake and confirm buttons must already be bound when the first non-null
                // state arrives, because the forced unwraps throw if they are not.
                cameraSessionFragment.retakeButton!!.isEnabled = buttonsState.isRetakeButtonEnabled()
                cameraSessionFragment.confirmButton!!.isEnabled = buttonsState.isNextButtonEnabled()
            }
        }
        2 -> {
            // Only the session's liveness states are routed here, not the SDK set-up's (Loading, Failed).
            val livenessState = value as? LivenessState
            // Face-authentication variant of the liveness handler. It differs from the default
            // branch in how errors are reported and in letting the face-auth type choose which
            // endpoint to call.
            val progressDialogController = target as ProgressDialogController
            val sdkConfig = progressDialogController.sessionViewModel
            // Logs every state only when the logging level is FULL. settingsV2 must already be
            // set, or the forced unwrap throws before any state is handled.
            if (sdkConfig.settingsV2!!.gallazaSDKLoggingEnum == GallazaSDKLoggingSettings.GallazaSDKLoggingEnum.FULL) {
                Log.d(GallazaSDKLoggingSettings.GallazaSDKLoggingConstants.gallazaLivenessFeatureLogging,
                    "liveness UI state: $livenessState")
            }
            val faceAuthViewModel = progressDialogController.authViewModel
            // On error the callback sees the state first, and then the face-auth view model gets
            // an error event that wraps a new Throwable. The notifier is not reset here.
            if (livenessState is LivenessErrorState) {
                progressDialogController.callback?.onState(livenessState)
                val errorEvent = faceAuthViewModel.errorEvent
                val throwable = Throwable("LivenessSessionNotSuccessfulWithoutRetries")
                errorEvent.setValue(Event(throwable))
            } else {
                val livenessViewModel = progressDialogController.viewModel
                // Success cancels the running check, forwards the state, and then sets the
                // notifier back to idle, so this branch handles a success state once per emission.
                if (livenessState is LivenessSuccessState) {
                    progressDialogController.onCheckCancelled()
                    progressDialogController.callback?.onState(livenessState)
                    livenessViewModel.stateNotifier.setValue(LivenessIdleState())
                } else if (livenessState is LivenessEnrollmentEvent) {
                    progressDialogController.onCheckCancelled()
                    progressDialogController.callback?.onState(livenessState)
                    Log.d(GallazaSDKLoggingSettings.GallazaSDKLoggingConstants.gallazaLivenessFeatureLogging,
                        "liveness UI state: $livenessState")
                    val authToken = sdkConfig.settingsV2!!.authToken
                    val faceAuthenticationType = faceAuthViewModel.faceAuthSettings.type
                    // A null type gives -1; otherwise the enum ordinal is looked up in the
                    // mapper's table. For example, a null type gives -1, which goes to the error
                    // path below.
                    val typeIndex = if (faceAuthenticationType != null) {
                        FaceAuthTypeMapper.SWITCH_MAP[faceAuthenticationType.ordinal]
                    } else {
                        -1
                    }
                    val check = livenessState.check
                    val activity = progressDialogController.activity
                    val disposables = faceAuthViewModel.disposables
                    // Mapped value 1 sends an enrollment request and mapped value 2 an
                    // authentication request. Any other value, including -1, logs the event and
                    // reports an error through the activity, which must then be a BaseActivity.
                    if (typeIndex != 1) {
                        if (typeIndex != 2) {
                            val tag = GallazaLoggingTypeEnum.FACEAUTHENTICATION.tag
                            faceAuthViewModel.loggingUseCase.logEvent(tag, "faceAuthenticationType null")
                            faceAuthViewModel.reportError(activity as BaseActivity, Throwable("faceAuthenticationType null"))
                        } else {
                            // Each authentication attempt stores a fresh random request id on the
                            // view model, although this request body does not include it.
                            faceAuthViewModel.requestId = UUID.randomUUID().toString()
                            val faceScan = check.faceScan
                            val auditTrail = check.auditTrail
                            val lowQualityAuditTrailImage = check.lowQualityAuditTrailImage
                            val sessionToken = livenessState.sessionToken
                            val requestBody = FaceAuthenticationRequestBody(authToken, sessionToken, faceScan,
                                auditTrail, lowQualityAuditTrailImage)
                            val tag = GallazaLoggingTypeEnum.NETWORKREQEUST.tag
                            faceAuthViewModel.loggingUseCase.logEvent(tag, "started - liveliness/authenticate/v3")
                            val request = faceAuthViewModel.apiService.authenticate(requestBody)
                            // The request runs on the io scheduler and its result is observed on
                            // the main thread. The success and error handlers are each wrapped in
                            // an ObserverAdapter and joined in one ConsumerSingleObserver.
                            val preparedRequest = RequestUtils.assemble(request.subscribeOn(Schedulers.io()), false)
                            val callbackScheduler = AndroidSchedulers.mainThread()
                            val resultHandler = LivenessResultHandler(faceAuthViewModel, activity, 0)
                            val onSuccess = ObserverAdapter(resultHandler, 14)
                            val errorCallback = FaceAuthErrorCallback(faceAuthViewModel, 0)
                            val onError = ObserverAdapter(errorCallback, 15)
                            val subscriber = ConsumerSingleObserver<Any?>(onSuccess, onError)
                            // A NullPointerException from subscribe passes through unchanged; any
                            // other throwable is rethrown as a NullPointerException with the
                            // original as its cause.
                            try {
                                preparedRequest.observeOn(callbackScheduler).subscribe(subscriber)
                            } catch (e: NullPointerException) {
                                throw e
                            } catch (e: Throwable) {
                                throw NullPointerException("subscribeActual failed").apply { initCause(e) }
                            }
                            // Adding the subscriber to the view model's disposables lets clearing
                            // them dispose of a request still in flight.
                            disposables.add(subscriber)
                        }
                    } else {
                        // The enrollment body needs the request id, so it is generated and stored
                        // before the body is built and then read back just below.
                        faceAuthViewModel.requestId = UUID.randomUUID().toString()
                        val faceScan = check.faceScan
                        val auditTrail = check.auditTrail
                        val lowQualityAuditTrailImage = check.lowQualityAuditTrailImage
                        val requestId = faceAuthViewModel.requestId
                        val sessionToken = livenessState.sessionToken
                        val livenessRequestBody = LivenessEnrollmentModel(authToken, sessionToken, faceScan,
                            auditTrail, lowQualityAuditTrailImage, requestId)
                        val tag = GallazaLoggingTypeEnum.NETWORKREQEUST.tag
                        faceAuthViewModel.loggingUseCase.logEvent(tag, "started - liveliness/enrollment/v4")
                        val request = faceAuthViewModel.livenessApi.enrollUserLiveness(livenessRequestBody)
                        val preparedRequest = RequestUtils.assemble(request.subscribeOn(Schedulers.io()), false)
                        val callbackScheduler = AndroidSchedulers.mainThread()
                        val resultHandler = LivenessResultHandler(faceAuthViewModel, activity, 1)
                        val onSuccess = ObserverAdapter(resultHandler, 16)
                        val errorCallback = FaceAuthErrorCallback(faceAuthViewModel, 3)
                        val onError = ObserverAdapter(errorCallback, 7)
                        val subscriber = ConsumerSingleObserver<Any?>(onSuccess, onError)
                        try {
                            preparedRequest.observeOn(callbackScheduler).subscribe(subscriber)
                        } catch (e: NullPointerException) {
                            throw e
                        } catch (e: Throwable) {
                            throw NullPointerException("subscribeActual failed").apply { initCause(e) }
                        }
                        disposables.add(subscriber)
                    }
                    // The notifier goes back to idle as soon as the request is started or the
                    // error is reported, before any response arrives, so a re-emitted enrollment
                    // event does not send the request again.
                    livenessViewModel.stateNotifier.setValue(LivenessIdleState())
                } else if (livenessState is LivenessIdleState) {
                    // The idle state is only forwarded to the callback.
                    progressDialogController.callback?.onState(livenessState)
                }
            }
        }
        3 -> {
            // Kind 3 expects a non-null Pair holding the questionnaire list and the items to show.
            val pair = value as Pair<*, *>
            // The value must be a Pair whose first item is a QuestionnaireList. A null
            // questionnaire leaves the fragment untouched.
            val questionnaire = (pair.first as QuestionnaireList).questionnaire
            if (questionnaire != null) {
                // The items may be null. They are stored on the fragment even when it has no
                // adapter.
                val items = pair.second as List<Any>?
                val questionnaireFragment = target as QuestionnaireFragment
                questionnaireFragment.items = items
                questionnaireFragment.adapter?.items = items
                val questionnaireViewModel = questionnaireFragment.questionnaireViewModel!!
                // Both indices start at 0, so a new questionnaire opens at the first question of
                // its first section. The sections list must have at least one entry, or the index
                // lookup below throws.
                questionnaireViewModel.sectionIndex = 0
                questionnaireViewModel.questionIndex = 0
                questionnaireViewModel.questionnaire = questionnaire
                questionnaireViewModel.currentSection =
                    questionnaire.sections[questionnaireViewModel.sectionIndex] as QuestionnaireSection
                questionnaireFragment.headerText!!.text = questionnaire.title
                questionnaireFragment.headerSubtitle!!.text = questionnaire.description
                // showSection runs last, after currentSection and the header texts are set.
                questionnaireFragment.showSection()
            }
        }
        4 -> {
            // Kind 4 accepts a null list and passes it as it is to both the fragment and the
            // adapter.
            val list = value as List<*>?
            val providerSelectionFragment = target as ProviderSelectionFragment
            providerSelectionFragment.providerList = list
            val providerAdapter = providerSelectionFragment.providerAdapter
            providerAdapter!!.options = list
            // A full notifyDataSetChanged redraws every row, because the whole options list is
            // replaced.
            providerAdapter.notifyDataSetChanged()
            // The header text is hidden through alpha 0 rather than visibility, so it keeps its
            // space in the layout, and the content becomes visible.
            providerSelectionFragment.headerText!!.alpha = 0f
            providerSelectionFragment.contentLayout!!.visibility = View.VISIBLE
        }
        5 -> {
            // Kind 5 handles only SUCCESS results that carry data; loading, error and empty
            // results are ignored.
            val resource = value as Resource<*>
            if (resource.status == Status.SUCCESS) {
                val data = resource.data
                if (data != null) {
                    val processingStatus = (data as AuthenticationResultResponseInternal).processingStatus
                    var matchedStatus: GallazaProcessingStatus? = null
                    // A linear search matches the response's status string against each constant's
                    // status. The first match wins.
                    for (candidate in GallazaProcessingStatus.values()) {
                        if (candidate.status == processingStatus) {
                            matchedStatus = candidate
                            break
                        }
                    }
                    // A string that matches no constant counts as NOT_STARTED. Whether that counts
                    // as finished then depends only on its ordinal.
                    val processing = matchedStatus ?: GallazaProcessingStatus.NOT_STARTED
                    val flowObserver = target as FlowObserver
                    val processViewModel = flowObserver.processViewModel
                    // Result handling depends on enum order: only the constant with ordinal 0
                    // marks FINISHED and handles the result. Reordering GallazaProcessingStatus
                    // changes which status triggers this.
                    if (processing.ordinal == 0) {
                        // The processing status is marked FINISHED before the identification
                        // status is handled, and both receive the same response object.
                        processViewModel.onProcessingStatus(resource.data as AuthenticationResultResponseInternal,
                            GallazaProcessingStatus.FINISHED)
                        processViewModel.handleIdentificationStatus(resource.data as AuthenticationResultResponseInternal,
                            flowObserver.activity)
                    }
                    // Every successful result with data resets the state event to loading, whether
                    // or not processing finished.
                    processViewModel.stateEvent.setValue(Resource.loading(null))
                }
            }
        }
        6 -> {
            // Kind 6 decides whether to start liveness once a resource arrives; a null resource
            // does nothing.
            val resource = value as com.gallaza.gallazaSdk.idenfycore.networking.Resource<*>?
            if (resource != null) {
                val flowDependencies = target as FlowDependencies
                val identificationViewModel = flowDependencies.viewModel
                val result = identificationViewModel.identificationResults.getResult()
                // Liveness starts only when neither automatic nor manual suspicion is set, manual
                // identification is INACTIVE, and the resource is SUCCESS. Any other combination
                // does nothing.
                if (!result.suspectedIdentificationStatus.autoSuspected
                    && !result.suspectedIdentificationStatus.manualSuspected
                    && result.manualIdentificationStatus == InternalManualIdentificationStatus.INACTIVE
                    && resource.status == Status.SUCCESS) {
                    val data = resource.data
                    val actions = flowDependencies.repository
                    if (data != null) {
                        // With partner-info data, the partner's zoomLiveliness flag decides and
                        // the view model records that liveness started. Without data, the
                        // face-auth method decides, and faceAuthSettings must then be non-null.
                        if ((data as PartnerInfoResponse).partnerInfo.zoomLiveliness) {
                            identificationViewModel.zoomLivenessStarted = true
                            actions.service.startLiveness()
                        }
                    } else {
                        val faceAuthSettings = identificationViewModel.faceAuthSettings!!
                        if (faceAuthSettings.method == FaceAuthenticationMethod.ACTIVE_LIVENESS) {
                            actions.service.startLiveness()
                        }
                    }
                }
            }
        }
        7 -> {
            // Kind 7 takes the partner-info result and decides whether the main flow can go on or
            // must stop at an unsupported-device, composable-view or NFC event.
            val resource = value as com.gallaza.gallazaSdk.idenfycore.networking.Resource<*>?
            if (resource != null) {
                val status = resource.status
                val flowCoordinator = target as FlowCoordinator
                val flowViewModel = flowCoordinator.viewModel
                if (status == Status.SUCCESS) {
                    val context = flowCoordinator.host
                    val gallazaMainActivity = context as GallazaMainActivity
                    // When the main activity holds a pending result, identification events are
                    // observed from the observer host for the host's lifecycle.
                    if (gallazaMainActivity.flowState().pendingResult() != null) {
                        val observerHost = gallazaMainActivity.observerHost.value as DisposableHost
                        val identificationEvents = observerHost.viewModel.identificationEvents
                        val consumer = DispatchLambda(observerHost, 15)
                        val observer = ObserverAdapter(consumer, 2)
                        identificationEvents.observe(observerHost.lifecycleOwner, observer)
                    }
                    // Loading is hidden before any check runs, so it stays hidden on every SUCCESS
                    // path, including the early returns.
                    gallazaMainActivity.hideLoading()
                    val deviceCode = DeviceInfo.code
                    val mobileApp = GallazaDeviceTypeEnum.MOBILE_APP
                    val testing = EnvironmentEnum.TESTING

                    // Security checks run only for testing and production partners.
                    val environment = (resource.data as PartnerInfoResponse?)?.partnerInfo?.environment
                    // For example, a TESTING or PRODUCTION partner goes through the root check.
                    // Any other environment, or null partner info, skips this check and the two
                    // below.
                    if (environment == testing
                        || (resource.data as PartnerInfoResponse?)?.partnerInfo?.environment == EnvironmentEnum.PRODUCTION) {
                        // A rooted device raises the unsupported-device event and returns, so no
                        // routing happens.
                        if (RootChecker(context).isRooted()) {
                            flowViewModel.uiLiveDataHolder.unsupportedDeviceEvent.setValue(Event(true))
                            return
                        }
                    }

                    val environment1 = (resource.data as PartnerInfoResponse?)?.partnerInfo?.environment
                    if (environment1 == testing
                        || (resource.data as PartnerInfoResponse?)?.partnerInfo?.environment == EnvironmentEnum.PRODUCTION) {
                        // A non-negative result from the native check counts as a pass. An
                        // exception is logged with its message, or an empty string if it has none,
                        // and counts as a failure.
                        val cameraCheckPassed = try {
                            VirtualCameraCheck.instance.isVirtualCamera(context.filesDir.absolutePath) >= 0
                        } catch (e: Exception) {
                            val loggingHandler = flowViewModel.loggingHandler()
                            val tag = GallazaLoggingTypeEnum.ERROREVENT.tag
                            val message = e.message
                            loggingHandler.logEvent(tag, message ?: "")
                            false
                        }
                        if (!cameraCheckPassed) {
                            flowViewModel.uiLiveDataHolder.unsupportedDeviceEvent.setValue(Event(true))
                            return
                        }
                    }

                    val environment2 = (resource.data as PartnerInfoResponse?)?.partnerInfo?.environment
                    if (environment2 == testing
                        || (resource.data as PartnerInfoResponse?)?.partnerInfo?.environment == EnvironmentEnum.PRODUCTION) {
                        // The emulator check is the last environment-gated check; failing it stops
                        // the flow like the two above.
                        if (EmulatorCheck.isEmulator()) {
                            flowViewModel.uiLiveDataHolder.unsupportedDeviceEvent.setValue(Event(true))
                            return
                        }
                    }

                    // When composable views are registered and the partner does not allow full SDK
                    // customization, the composable-view event is raised and routing stops. Null
                    // partner info skips this check.
                    if (GallazaController.getInstance().gallazaComposableViews != null) {
                        val partnerInfo = (resource.data as PartnerInfoResponse?)?.partnerInfo
                        if (partnerInfo != null && !partnerInfo.isSdkFullCustomization) {
                            flowViewModel.uiLiveDataHolder.composableViewEvent.setValue(Event(true))
                            return
                        }
                    }

                    val partnerInfo1 = (resource.data as PartnerInfoResponse?)?.partnerInfo
                    // External capture needs API level 26 or higher. For example, a partner
                    // requiring it on API 25 gets the unsupported-device event.
                    if (partnerInfo1 != null && partnerInfo1.checkExternalCapture && Build.VERSION.SDK_INT < 26) {
                        flowViewModel.uiLiveDataHolder.unsupportedDeviceEvent.setValue(Event(true))
                        return
                    }

                    val partnerInfo2 = (resource.data as PartnerInfoResponse?)?.partnerInfo
                    // The && operators bind before ||, so this reads as (non-null and NFC
                    // required) or (non-null and NFC optional), and partnerInfo2 is non-null
                    // inside.
                    if (partnerInfo2 != null && partnerInfo2.nfcRequired || partnerInfo2 != null && partnerInfo2.nfcOptional) {
                        // The string "nfc" is the NFC service name; on a device without NFC the
                        // adapter below comes back null.
                        val systemService = context.getSystemService("nfc") as NfcManager?
                        val defaultAdapter = systemService?.defaultAdapter
                        // Without an adapter, a secure partner continues as TRUSTED_SERVICE. An
                        // optional-NFC partner reports a failed reading and continues with NFC
                        // off. A partner that requires NFC gets the NFC-unavailable event and does
                        // not route.
                        if (defaultAdapter == null) {
                            if (partnerInfo2!!.isPartnerSecure) {
                                flowViewModel.flowSettingsHolder.nfcFlowType = NFCOptionalFlowType.TRUSTED_SERVICE
                                flowCoordinator.routeAfterPartnerInfo(partnerInfo2)
                            } else if (partnerInfo2.nfcOptional) {
                                val nfcReporter = flowViewModel.nfcReporter
                                val authToken = flowViewModel.settingsV2!!.authToken
                                val rawValue = NFCReadingFailedStatus.ReadingFailed.rawValue
                                val nfcFailedModel = NFCReadingFailedRequestModel(authToken, rawValue)
                                (nfcReporter as NfcReporterImpl).uploadFailedReading(nfcFailedModel, false)
                                flowViewModel.flowSettingsHolder.nfcFlowType = NFCOptionalFlowType.NFC_OFF
                                flowCoordinator.routeAfterPartnerInfo(partnerInfo2)
                            } else {
                                flowViewModel.uiLiveDataHolder.nfcUnavailableEvent.setValue(Event(true))
                            }
                        } else if (!defaultAdapter.isEnabled) {
                            flowViewModel.uiLiveDataHolder.nfcUnavailableEvent.setValue(Event(true))
                        } else {
                            flowCoordinator.routeAfterPartnerInfo(partnerInfo2)
                        }
                    } else {
                        // No NFC needed, so routing goes ahead; partnerInfo2 may be null here.
                        flowCoordinator.routeAfterPartnerInfo(partnerInfo2)
                    }
                } else if (status == Status.LOADING) {
                    // Loading raises the loading event; any other status is ignored.
                    flowViewModel.uiLiveDataHolder.loadingEvent.setValue(Event(true))
                }
            }
        }
        8 -> {
            CameraX.a(target as CameraX, value as CameraEvent)
        }
        9 -> {
            // Kind 9 drives the face-authentication activity: a splash screen while loading, then
            // onboarding choices on success.
            val resource = value as com.gallaza.gallazaSdk.idenfycore.networking.Resource<*>?
            val defaultState = FaceAuthenticationActivity.DEFAULT_STATE
            if (resource != null) {
                val status = resource.status
                val faceAuthenticationActivity = target as FaceAuthenticationActivity
                if (status == Status.SUCCESS) {
                    faceAuthenticationActivity.hideLoading()
                    val method = faceAuthenticationActivity.preferences.faceAuthSettings.method
                    // A null method gives -1, which shows onboarding unconditionally.
                    val methodIndex = if (method == null) {
                        -1
                    } else {
                        FaceAuthMethodMapper.SWITCH_MAP[method.ordinal]
                    }
                    // Mapped value 1 shows onboarding unless the UI settings skip it. Mapped value
                    // 2 raises either the skip event or the onboarding event. Other mapped values
                    // raise neither.
                    if (methodIndex != -1) {
                        if (methodIndex != 1) {
                            if (methodIndex == 2) {
                                val sdkConfig = faceAuthenticationActivity.viewModel.settingsV2!!
                                if (sdkConfig.faceAuthenticationInitialization.gallazaFaceAuthUISettings.skipOnBoardingView) {
                                    faceAuthenticationActivity.preferences.skipOnboardingEvent.setValue(Event(true))
                                } else {
                                    faceAuthenticationActivity.preferences.onboardingEvent.setValue(Event(true))
                                }
                            }
                        } else {
                            val sdkConfig = faceAuthenticationActivity.viewModel.settingsV2!!
                            if (!sdkConfig.faceAuthenticationInitialization.gallazaFaceAuthUISettings.skipOnBoardingView) {
                                faceAuthenticationActivity.preferences.onboardingEvent.setValue(Event(true))
                            }
                        }
                    } else {
                        faceAuthenticationActivity.preferences.onboardingEvent.setValue(Event(true))
                    }
                } else if (status == Status.LOADING) {
                    // Loading replaces the activity's container with a new splash fragment, slid
                    // in with custom enter and exit animations. The tag lets the fragment be found
                    // later.
                    val supportFragmentManager = faceAuthenticationActivity.supportFragmentManager
                    val fragment = FaceAuthenticationSplashScreenFragment()
                    val fragmentTransaction = supportFragmentManager.beginTransaction().setCustomAnimations(com.gallaza.gallazaSdk.R.anim.gallaza_enter_from_right,
                        com.gallaza.gallazaSdk.R.anim.gallaza_exit_to_left, 0, 0)
                    fragmentTransaction.replace(2131362777, fragment, "FaceAuthenticationSplashScreenFragment")
                    // commit schedules the transaction rather than running it at once.
                    fragmentTransaction.commit()
                }
            }
        }
        10 -> {
            (target as BaseFaceDetectionCameraController).onCameraStateChanged(value as CameraState?)
        }
        11 -> {
            // Kind 11 restyles and enables the take-photo button; a null state leaves it as it is.
            val buttonsState = value as ButtonsState?
            if (buttonsState != null) {
                val isTakePhotoButtonEnabled = buttonsState.isTakePhotoButtonEnabled()
                val cameraSessionFragment = target as CameraSessionFragment
                // The enabled flag picks one of two background color resources. The icon color
                // below is chosen separately from another pair.
                if (isTakePhotoButtonEnabled) {
                    cameraSessionFragment.takePhotoButton!!.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(cameraSessionFragment.requireContext(), 2131099902))
                } else {
                    cameraSessionFragment.takePhotoButton!!.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(cameraSessionFragment.requireContext(), 2131099900))
                }
                // The same icon color is used both for the separate icon view and as the button's
                // color filter.
                val iconColor = when (buttonsState.isTakePhotoButtonEnabled()) {
                    true -> 2131099903
                    false -> 2131099901
                }
                CameraSessionFragment.tintImageView(cameraSessionFragment.takePhotoIcon, iconColor)
                cameraSessionFragment.takePhotoButton!!.setColorFilter(
                    ContextCompat.getColor(cameraSessionFragment.requireContext(), iconColor))
                // When capture is disabled, the button is disabled and the icon dimmed to half
                // opacity whatever the state says. Otherwise the button's enabled flag follows the
                // state.
                if (cameraSessionFragment.viewModel!!.isCaptureDisabled()) {
                    cameraSessionFragment.takePhotoButton!!.isEnabled = false
                    cameraSessionFragment.takePhotoIcon!!.alpha = 0.5f
                } else {
                    cameraSessionFragment.takePhotoButton!!.isEnabled = buttonsState.isTakePhotoButtonEnabled()
                }
            }
        }
        12 -> {
            // Kind 12 works like kind 4, with the country list and a hint view in place of
            // providers and a header.
            val list = value as List<*>?
            val countrySelectionFragment = target as CountrySelectionFragment
            countrySelectionFragment.countries = list
            val countryAdapter = countrySelectionFragment.adapter
            countryAdapter!!.options = list
            countryAdapter.notifyDataSetChanged()
            countrySelectionFragment.hintView!!.alpha = 0f
            countrySelectionFragment.contentLayout!!.visibility = View.VISIBLE
        }
        13 -> {
            // The list must be non-null and non-empty, because first throws NoSuchElementException
            // on an empty list. Only its first entry is used.
            val first = (value as List<*>).first() as CountryDocumentMapper?
            if (first != null) {
                val predefinedCountryFragment = target as PredefinedCountryFragment
                predefinedCountryFragment.subtitleView!!.text = first.name
                val drawable = ContextCompat.getDrawable(predefinedCountryFragment.requireActivity(), first.iconRes)
                predefinedCountryFragment.illustrationView!!.setImageDrawable(drawable)
                // The selected country is stored only when an identification state exists. It must
                // then be an IdentificationStateImpl.
                val identificationState = predefinedCountryFragment.viewModel!!.identificationState
                if (identificationState != null) {
                    (identificationState as IdentificationStateImpl).selectedCountry = first
                }
            }
        }
        else -> {
            // As kind 2: only the session's liveness states, not the SDK set-up's (Loading, Failed).
            val livenessState = value as? LivenessState ?: return
            // Default branch for the main-flow liveness check; it runs for every kind outside 0 to
            // 13.
            val livenessFlowHandler = target as LivenessFlowHandler
            val buttonsStateHolder = livenessFlowHandler.buttonsStateHolder
            // All buttons are re-enabled on every liveness state, before the state type is
            // checked.
            buttonsStateHolder.state.update(AllButtonsEnabled())
            val sdkConfig = livenessFlowHandler.viewModel
            if (sdkConfig.settingsV2!!.gallazaSDKLoggingEnum == GallazaSDKLoggingSettings.GallazaSDKLoggingEnum.FULL) {
                Log.d(GallazaSDKLoggingSettings.GallazaSDKLoggingConstants.gallazaLivenessFeatureLogging,
                    "liveness UI state: $livenessState")
            }
            // An error is forwarded to the callback and then ends the whole session through
            // finishWithError. The message comes from the resolved liveness-error string, the
            // error is flagged true, and the code passed is 1200.
            if (livenessState is LivenessErrorState) {
                livenessFlowHandler.callback?.onState(livenessState)
                val errorMessage = StringResolver.resolve(livenessFlowHandler.context, "FACE_LIVENESSS_ERROR_IDENTIFIER")
                val gallazaErrorResponse = GallazaErrorResponse("FACE_LIVENESSS_ERROR_IDENTIFIER", errorMessage)
                sdkConfig.finishWithError(GallazaError(gallazaErrorResponse, true, 1200))
            } else {
                val livenessViewModel = livenessFlowHandler.livenessViewModel
                if (livenessState is LivenessSuccessState) {
                    // Success works as in kind 2: cancel the check, forward the state, then reset
                    // the notifier to idle.
                    livenessFlowHandler.onCheckCancelled()
                    livenessFlowHandler.callback?.onState(livenessState)
                    livenessViewModel.stateNotifier.setValue(LivenessIdleState())
                } else if (livenessState is LivenessEnrollmentEvent) {
                    livenessFlowHandler.onCheckCancelled()
                    Log.d(GallazaSDKLoggingSettings.GallazaSDKLoggingConstants.gallazaLivenessFeatureLogging,
                        "liveness UI state: $livenessState")
                    // The enrollment is uploaded only when the liveness settings hold a session.
                    // Otherwise nothing is sent and the notifier is not reset.
                    if (sdkConfig.livenessSettings!!.session != null) {
                        val identificationState = sdkConfig.identificationState as IdentificationStateImpl
                        // The attempt counter is increased before the upload, so the first
                        // enrollment is sent as attempt 1.
                        val attempt = ++identificationState.livenessAttempts
                        val actionHandler = ActionHandler(livenessFlowHandler, livenessState, 6)
                        val check = livenessState.check
                        val components = sdkConfig.components
                        // The check itself is given the auth token, session token and attempt. The
                        // same check object is passed to the enrollment handler below.
                        check.authToken = (components.settings as GallazaSettingsV2?)!!.authToken
                        check.sessionToken = livenessState.sessionToken
                        check.attempt = attempt
                        val livenessEnrollmentUploader = components.livenessUploader as LivenessEnrollmentUploader
                        val step = Step.LIVENESS.toString()
                        val loading = IdentificationResultsUploadedPhotosState.IdentificationResultsStatus.LOADING
                        (livenessEnrollmentUploader.photosPresenter as UploadedPhotosPresenter).setStepStatus(step, loading)
                        val tag = GallazaLoggingTypeEnum.NETWORKREQEUST.tag
                        livenessEnrollmentUploader.loggingHandler.logEvent(tag, "started - liveliness/enrollment/v4")
                        // Unlike kind 2, this request id is only placed in the request body and is
                        // not stored on a view model.
                        val requestId = UUID.randomUUID().toString()
                        val livenessRequestBody = LivenessEnrollmentModel(check.authToken, check.sessionToken,
                            check.faceScan, check.auditTrail, check.lowQualityAuditTrailImage, requestId)
                        val request = livenessEnrollmentUploader.optionalService.enrollUserLiveness(livenessRequestBody)
                        val preparedRequest = RequestUtils.assemble(request.subscribeOn(Schedulers.io()), false)
                        val callbackScheduler = AndroidSchedulers.mainThread()
                        val enrollmentHandler = LivenessEnrollmentHandler(livenessEnrollmentUploader, check, actionHandler)
                        // Success goes to the enrollment handler and errors go to the event
                        // callback. Each is wrapped in a ConsumerFunctionAdapter and joined in one
                        // ConsumerSingleObserver.
                        val onSuccess = ConsumerFunctionAdapter(26, enrollmentHandler)
                        val eventCallback = GallazaEventCallback(17, actionHandler)
                        val onError = ConsumerFunctionAdapter(27, eventCallback)
                        val subscriber = ConsumerSingleObserver<Any?>(onSuccess, onError)
                        try {
                            preparedRequest.observeOn(callbackScheduler).subscribe(subscriber)
                        } catch (e: NullPointerException) {
                            throw e
                        } catch (e: Throwable) {
                            throw NullPointerException("subscribeActual failed").apply { initCause(e) }
                        }
                        // The subscriber belongs to the uploader's disposables, not to the
                        // liveness view model's.
                        livenessEnrollmentUploader.disposables.add(subscriber)
                        // Idle is set as soon as the upload starts, before its result arrives, so
                        // a re-emitted enrollment event does not upload again.
                        livenessViewModel.stateNotifier.setValue(LivenessIdleState())
                    }
                } else if (livenessState is LivenessIdleState) {
                    // The idle state is only forwarded to the callback.
                    livenessFlowHandler.callback?.onState(livenessState)
                }
            }
        }
        }
    }
}

/** The session's view model of a main-flow liveness check. */
internal val LivenessFlowHandler.viewModel: app.gallaza.ui.GallazaViewModel
    get() = sessionViewModel as app.gallaza.ui.GallazaViewModel

/** The liveness view model of a main-flow liveness check. */
internal val LivenessFlowHandler.livenessViewModel: app.liveness.LivenessViewModel
    get() = livenessSession as app.liveness.LivenessViewModel
