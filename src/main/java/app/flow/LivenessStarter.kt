/*
 * Prepares a LivenessViewModel for one liveness session and starts it. startLiveness reads the
 * session processor, SDK API, repository, settings and logging use case from sdkController's
 * component and copies them onto livenessViewModel. It then sets FaceTecSDK audit trail options
 * and UI customization. Next it requests a license over the network and subscribes to the
 * processor's error and state streams. License callbacks go to the SDK API, and stream events go
 * to receivedResultFromLivelinessSession, all on the main thread.
 */
package app.flow

import android.util.Log
import app.activity.bridge.BaseActivity
import app.identity.LivenessSessionHandler
import app.gallaza.ui.GallazaViewModel
import app.liveness.LivenessViewModel
import app.liveness2.FaceScanSessionProcessor
import app.liveness.sdk.LivenessSdkApi as SdkApi
import com.facetec.sdk.FaceTecAuditTrailImagesToReturn
import com.facetec.sdk.FaceTecAuditTrailType
import com.facetec.sdk.FaceTecSDK
import com.gallaza.gallazaSdk.CoreSdkInitialization.GallazaController
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import com.gallaza.gallazaSdk.api.logging.GallazaSDKLoggingSettings
import com.gallaza.gallazaSdk.idenfycore.networking.models.responseBodies.PartnerInfo
import app.license.LivenessLicense
import gallaza.liveness.session.LivenessSessionRepository
import network.NetworkRequests
import theming.LivenessCustomizer
import androidx.appcompat.app.AppCompatActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.schedulers.Schedulers

/**
 * sdkController must already have settingsV2 and sdkComponent set, or the !! lookups in
 * startLiveness throw NullPointerException.
 */
class LivenessStarter(
    private val sdkController: GallazaViewModel,
    private val livenessViewModel: LivenessViewModel,
    baseActivity: BaseActivity
) {

    /**
     * This is the same object as baseActivity. It is cast back to BaseActivity below and passed to
     * subscribeWithActivity.
     */
    private val host: AppCompatActivity? = baseActivity


    fun startLiveness() {
        // When the view model has no logging use case, nothing is read or assigned. The use case
        // that is stored comes from sdkController, not from this check.
        if (livenessViewModel.resolveLoggingUseCase() == null) {
            return
        }
        // For example, isFaceAuthentication true yields livenessSessionLazy cast to
        // LivenessSessionHandler, and false yields livenessLazy cast to FaceScanSessionProcessor.
        // Whichever is chosen becomes config, whose streams are subscribed at the end.
        val sessionConfig = if (
            sdkController.settingsV2!!.faceAuthenticationInitialization.isFaceAuthentication
        ) {
            sdkController.sdkComponent!!.livenessSessionLazy.value as LivenessSessionHandler
        } else {
            sdkController.sdkComponent!!.livenessLazy.value as FaceScanSessionProcessor
        }
        val livenessDesign = GallazaController.getInstance()
            .settings
            .gallazaUISettingsV2
            .gallazaLivenessUISettingsV2
        val settings = GallazaController.getInstance().settings
        // sessionActive is true only for the FULL logging level, and it gates the debug log before
        // subscribing.
        val activateSession =
            GallazaController.getInstance().settings.gallazaSDKLoggingEnum == GallazaSDKLoggingSettings.GallazaSDKLoggingEnum.FULL
        val sdkName = GallazaSDKLoggingSettings.GallazaSDKLoggingConstants.gallazaLivenessFeatureLogging
        val sdkApi = sdkController.sdkComponent!!.sdkApiLazy.value as SdkApi
        val authRepository =
            sdkController.sdkComponent!!.documentService.repositoryLazy.value as LivenessSessionRepository
        val loggingUseCase = sdkController.resolveLoggingUseCase()
        // tokenReady is set before any later setup, so only the first call on a view model
        // configures and subscribes. Later calls return here, but only after the lookups above
        // have already run.
        if (livenessViewModel.tokenReady) {
            return
        }
        livenessViewModel.loggingUseCase = loggingUseCase
        livenessViewModel.tokenReady = true
        livenessViewModel.sdkApi = sdkApi
        livenessViewModel.config = sessionConfig
        livenessViewModel.authRepository = authRepository
        livenessViewModel.settings = settings
        livenessViewModel.sessionActive = activateSession
        // When the constant is null, sdkIdentifier keeps its previous value.
        if (sdkName != null) {
            livenessViewModel.sdkIdentifier = sdkName
        }

        // These are static FaceTecSDK settings, so they apply to every session started afterwards
        // in the process.
        FaceTecSDK.setAuditTrailType(FaceTecAuditTrailType.HEIGHT_640)
        FaceTecSDK.setMaxAuditTrailImages(FaceTecAuditTrailImagesToReturn.UP_TO_SIX)

        host?.let {
            // If uploadCoordinator is null, null flow data is passed to LivenessCustomizer.
            val coreCoordinator = (it as BaseActivity)
                .viewModel
                .uploadCoordinator
            val cybeDex = coreCoordinator?.getFlowData()
            val customFlow =
                (it as BaseActivity).viewModel.flowSettingsHolder?.value as PartnerInfo?
            val customization = LivenessCustomizer.create(
                it,
                livenessDesign,
                cybeDex,
                customFlow,
                settings
            )
            FaceTecSDK.setCustomization(customization)
            // setDynamicDimmingCustomization is called only when both livenessDesign and its dark
            // settings are non-null.
            livenessDesign?.livenessCustomDarkUISettings?.let { darkUi ->
                FaceTecSDK.setDynamicDimmingCustomization(darkUi)
            }
        }

        // Requests the liveliness license and hands the result back to the SDK API
        val licenseApi = livenessViewModel.sdkApi
        licenseApi.loggingUseCase.logEvent(
            GallazaLoggingTypeEnum.NETWORKREQEUST.tag,
            "started - liveliness/license/mobile"
        )
        val licenseRequest = NetworkRequests.prepare(licenseApi.apiService.getLivelinessLicense(), false)
        // Keeps only the license field of the response. The request runs on the io scheduler.
        val licenseSource = SingleMap(licenseRequest, { it.license })
            .subscribeOn(Schedulers.io())
        val mainScheduler = AndroidSchedulers.mainThread()
        // On success the license goes to onLicenseReceived, and on failure the error goes to
        // onLicenseFailed.
        val licenseObserver = ConsumerSingleObserver<String?>(
            {
                licenseApi.onLicenseReceived(it)
            }, {
                licenseApi.onLicenseFailed(it)
            }
        )
        // NullPointerException is rethrown unchanged. Any other Throwable is rethrown as a
        // NullPointerException with the original as its cause.
        try {
            licenseSource.observeOn(mainScheduler).subscribe(licenseObserver)
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            throw NullPointerException("subscribeActual failed").apply { initCause(e) }
        }
        // The license observer is held by the SDK API's disposables, so the clear() below on
        // livenessViewModel.disposables does not reach it.
        licenseApi.disposables.add(licenseObserver)

        val disposables = livenessViewModel.disposables
        disposables.clear()
        // This runs after clear(), so anything it adds to livenessViewModel.disposables is kept.
        LivenessViewModel.subscribeWithActivity(livenessViewModel, host)

        if (livenessViewModel.sessionActive) {
            Log.d(livenessViewModel.sdkIdentifier, "start observing liveliness results")
        }

        val errorEvents = livenessViewModel.config.errorEvents
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // Because ON_ERROR_MISSING is used, a stream error is not handled here and goes to
        // RxJava's global error handler. Both streams feed the same method.
        val errorObserver = LambdaObserver<Any?>(
            {
                livenessViewModel.receivedResultFromLivelinessSession(it)
            }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()
        )
        errorEvents.subscribe(errorObserver)
        disposables.add(errorObserver)

        // State events follow the same path as errors: subscribed on io, delivered on main, and
        // kept in livenessViewModel.disposables.
        val stateEvents = livenessViewModel.config.stateEvents
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val stateObserver = LambdaObserver<Any?>(
            {
                livenessViewModel.receivedResultFromLivelinessSession(it)
            }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()
        )
        stateEvents.subscribe(stateObserver)
        disposables.add(stateObserver)
    }
}
