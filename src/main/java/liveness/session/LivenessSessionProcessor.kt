/*
 * Drives a FaceTec liveness session and the uploads behind it, acting as the SDK's face-scan and
 * ID-scan processor and as the settings source for the ID check. Construction resets the shared
 * disposables and status, stops on a device lock-out, and otherwise loads a liveness license from
 * cache or network before passing it to LivenessLicenseFetcher. When the SDK returns a completed
 * face session, the enrollment upload is sent, and subscribing to it moves livenessStatus to
 * STARTED; ID-scan uploads are driven off that same subject. Each Rx chain here is added to the
 * shared CompositeDisposable and delivers on the main thread, with LivenessStepHandler indexes
 * supplying the side steps.
 */
package liveness.session

import extensions.RxExtensions
import io.reactivex.exceptions.Exceptions
import android.content.Context
import app.activity.bridge.BaseActivity
import app.activity.bridge.BaseActivity as VerificationActionActivity
import app.liveness.ConsumerFunctionAdapter as IndexedConsumer
import idcheck.IdCheckInteractor
import idcheckmapping.IdCheckResultMapper
import app.config.BootstrapConfig
import app.dispatch.DispatchLambda
import app.dispatch2.ActionLambda
import app.events.FaceScanEvent
import androidx.appcompat.app.AppCompatActivity
import app.liveness2.LivenessBootstrap
import app.liveness2.SessionStore
import app.liveness2.SessionTracker
import app.mapping.IndexedMapper
import di.SchedulerProvider
import app.verification.MultiTypeHandler
import com.facetec.sdk.FaceTecFaceScanProcessor
import com.facetec.sdk.FaceTecFaceScanResultCallback
import com.facetec.sdk.FaceTecIDScanProcessor
import com.facetec.sdk.FaceTecIDScanResult
import com.facetec.sdk.FaceTecIDScanResultCallback
import com.facetec.sdk.FaceTecIDScanStatus
import com.facetec.sdk.FaceTecSDK
import com.facetec.sdk.FaceTecSDKStatus
import com.facetec.sdk.FaceTecSessionResult
import com.facetec.sdk.FaceTecSessionStatus
import io.reactivex.Single
import com.gallaza.gallazaSdk.api.initialization.GallazaSettingsV2
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import com.gallaza.gallazaSdk.core.presentation.view.GallazaMainActivity
import com.gallaza.gallazaSdk.idenfycore.networking.models.responseBodies.PartnerInfo
import com.gallaza.gallazaSdk.liveness.idcheck.data.models.LivenessEnrollmentModel
import com.gallaza.gallazaSdk.liveness.idcheck.domain.models.LivenessIdCheckStatus
import com.gallaza.gallazaSdk.liveness.idcheck.presentation.models.ZoomIdCheckInitializationParentVC
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase
import com.ixrevan.sentry.h_2
import gallaza.liveness.session.LivenessLicenseDataSource
import gallaza.liveness.session.LivenessRepository
import gallaza.liveness.session.LivenessSessionSource
import app.liveness.ConsumerFunctionAdapter as IndexedFunction
import java.util.UUID

/**
 * hostActivity must also be a BaseActivity, because onSessionCancelled and the step handlers cast
 * context to it and throw ClassCastException otherwise.
 */
class LivenessSessionProcessor(
    val config: BootstrapConfig,
    val schedulers: SchedulerProvider,
    val licenseSource: LivenessLicenseDataSource,
    val livenessRepository: LivenessRepository,
    val sessionSource: LivenessSessionSource,
    val disposables: io.reactivex.disposables.CompositeDisposable,
    hostActivity: AppCompatActivity,
    activity: GallazaMainActivity,
    bootstrap: LivenessBootstrap,
    val sessionStore: SessionStore,
    val tracker: SessionTracker,
    val loggingUseCase: GallazaInternalLoggingHandlerUseCase,
    val initParams: ZoomIdCheckInitializationParentVC
): FaceTecFaceScanProcessor, FaceTecIDScanProcessor, IdCheckInteractor {

    var sessionLaunched = false
    /**
     * Each callback is stored before its null checks, so it can hold null or a callback that was
     * already cancelled.
     */
    var faceScanCallback: FaceTecFaceScanResultCallback? = null
    var idScanCallback: FaceTecIDScanResultCallback? = null

    val context: Context = hostActivity
    val activity: VerificationActionActivity = activity

    // Signals the ended session to the view model and clears its launch flag
    fun onSessionCancelled() {
        (context as BaseActivity).getViewModel().livenessState.cancelEvents.onNext(true)
        (context as BaseActivity).getViewModel().livenessState.sessionLaunched = false
    }

    /**
     * Starts at NOT_STARTED and becomes STARTED when the enrollment upload is subscribed; as a
     * BehaviorSubject it hands its latest value to every new subscriber, so an ID-scan chain
     * subscribed later still sees the current status.
     */
    val livenessStatus = io.reactivex.subjects.BehaviorSubject.createDefault(LivenessIdCheckStatus.NOT_STARTED)
    /**
     * One random id per processor, put into the enrollment model and passed to the ID-scan
     * request, so both uploads carry the same value.
     */
    val requestId = UUID.randomUUID().toString()

    init { run {
        val initialStatus = LivenessIdCheckStatus.NOT_STARTED

        // clear disposes whatever the shared composite already holds, such as chains from an
        // earlier processor, and leaves it open for the subscriptions added below.
        disposables.clear()
        livenessStatus.onNext(initialStatus)

        // On a locked-out device no license request is made and no chain is added.
        if (FaceTecSDK.getStatus(hostActivity) == FaceTecSDKStatus.DEVICE_LOCKED_OUT) {
            activity.onDeviceLockedOut()
            return@run
        }

        val licenseRepository = bootstrap.licenseRepository
        val cachedLicense = licenseRepository.cache.license
        // A cached license skips the network, while a missing one is fetched and logged; step 3
        // runs on both paths and writes the value into sessionStore's license cache.
        val licenseRequest = if (cachedLicense == null) {
            licenseRepository.loggingUseCase.logEvent(GallazaLoggingTypeEnum.NETWORKREQEUST.tag, "started - liveliness/license/mobile")
            val request = RxExtensions.withNetworkHandling(licenseRepository.api.getLivelinessLicense(), false)
            request.map(IndexedMapper(13))
        } else {
            Single.just(cachedLicense)
        }

        // The request runs on the io scheduler and its callbacks on the main thread, because they
        // touch the view model and the activity.
        val scheduledRequest = licenseRequest.subscribeOn(io.reactivex.schedulers.Schedulers.io())
        val observedRequest = scheduledRequest.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        // Step 2 posts the document step to the main view model as soon as the chain is
        // subscribed, before any license arrives.
        val subscribeHandled = observedRequest.doOnSubscribe(IndexedFunction(LivenessStepHandler(this, 2), 21))
        val successHandled = subscribeHandled.doOnSuccess(IndexedFunction(LivenessStepHandler(this, 3), 25))

        // A fetched license goes to LivenessLicenseFetcher and errors go to index 4. The settings
        // must be GallazaSettingsV2, or the cast throws.
        val observer = io.reactivex.internal.observers.ConsumerSingleObserver<Any?>(
            IndexedFunction(LivenessLicenseFetcher(this, hostActivity, config.settings as GallazaSettingsV2), 26),
            IndexedFunction(LivenessStepHandler(this, 4), 27)
        )
        successHandled.subscribe(observer)
        // Holding the observer here lets a later clear dispose a request that is still pending.
        disposables.add(observer)
    } }

    override fun processIDScanWhileFaceTecSDKWaits(result: FaceTecIDScanResult?, callback: FaceTecIDScanResultCallback?) {

        idScanCallback = callback

        // Each early exit cancels the SDK callback and tells the view model that the session
        // ended; with a null callback only the cancel is skipped, and the view model is still
        // told.
        if (result == null || callback == null) {
            callback?.cancel()
            onSessionCancelled()
            return
        }

        if (result.getStatus() != FaceTecIDScanStatus.SUCCESS) {
            callback.cancel()
            onSessionCancelled()
            return
        }

        if (result.getIDScan() == null) {
            callback.cancel()
            onSessionCancelled()
            return
        }

        // MultiTypeHandler(9) decides which statuses pass, and each status that passes starts a
        // new ID-check request through ActionLambda index 4 with this scan and requestId.
        val statusUpdates = livenessStatus.subscribeOn(io.reactivex.schedulers.Schedulers.io()).filter(MultiTypeHandler(9))
        val idScanRequest = statusUpdates.flatMapSingle<Any?>(IndexedConsumer(ActionLambda(this, result, requestId, 4), 1) as io.reactivex.functions.Function<LivenessIdCheckStatus, Single<Any?>>)

        // Results go to DispatchLambda index 19 together with the SDK callback, and errors go to
        // step 5, which reports them; completion and subscription are not handled.
        val observer = io.reactivex.internal.observers.LambdaObserver<Any?>(
            IndexedConsumer(DispatchLambda(this, callback, 19), 2),
            IndexedFunction(
                LivenessStepHandler(this, 5),
                22
            ), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer()
        )
        idScanRequest
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(observer)
        disposables.add(observer)

    }

    override fun processSessionWhileFaceTecSDKWaits(result: FaceTecSessionResult?, callback: FaceTecFaceScanResultCallback?) {

        faceScanCallback = callback

        // Any missing argument or unsuccessful status cancels the scan without an upload.
        if (callback == null || result == null) {
            callback?.cancel()
            onSessionCancelled()
            return
        }

        if (result.getStatus() != FaceTecSessionStatus.SESSION_COMPLETED_SUCCESSFULLY) {
            callback.cancel()
            onSessionCancelled()
            return
        }

        // Both casts throw ClassCastException unless the config holds GallazaSettingsV2 and
        // PartnerInfo.
        val authToken = (config.settings as GallazaSettingsV2).authToken
        val recordIdentification = (config.partnerInfo as PartnerInfo).recordIdentification
        val faceScanBase64 = result.getFaceScanBase64()
        // Only the first low-quality audit trail is sent, so an empty array makes the indexing
        // throw before any request starts.
        val enrollmentModel = LivenessEnrollmentModel(
            authToken,
            result.getSessionId(),
            faceScanBase64,
            result.getAuditTrailCompressedBase64(),
            result.getLowQualityAuditTrailCompressedBase64()[0],
            requestId
        )

        if (recordIdentification) {
            // Publish the session result when identification recording is enabled
            val faceScanEvent = FaceScanEvent(result)
            livenessRepository.eventBus.publish(faceScanEvent)
        }

        livenessRepository.loggingUseCase.logEvent(GallazaLoggingTypeEnum.NETWORKREQEUST.tag, "started - liveliness/enrollment/v4")

        // The upload uses the same network wrapper as the license fetch, runs on io and delivers
        // on the main thread.
        val enrollmentRequest = RxExtensions.withNetworkHandling(livenessRepository.api.enrollUserLiveness(enrollmentModel), false)
        val scheduledRequest = enrollmentRequest.subscribeOn(io.reactivex.schedulers.Schedulers.io())
        val mainScheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread()

        // Step 6 pushes STARTED into livenessStatus when the upload is subscribed, and the ID-scan
        // chain reads that subject.
        val onSubscribe = IndexedFunction(
            LivenessStepHandler(this, 6),
            28
        )
        // Success goes to DispatchLambda index 20 with the face-scan callback; errors go to step
        // 7, which lands in the handler's error branch.
        val compositeObserver = io.reactivex.internal.observers.ConsumerSingleObserver<Any?>(
            IndexedFunction(
                DispatchLambda(this, callback, 20),
                29
            ),
            IndexedConsumer(LivenessStepHandler(this, 7), 0)
        )

        // Subscribe by hand; failures while subscribing are rethrown as NullPointerException
        try {
            val subscribeObserver = compositeObserver
            try {
                scheduledRequest.observeOn(mainScheduler).doOnSubscribe(onSubscribe).subscribe(subscribeObserver)
            } catch (e: NullPointerException) {
                throw e
            } catch (e: Throwable) {
                // Fatal errors leave here unwrapped, and every other failure becomes a
                // NullPointerException that carries the original as its cause.
                Exceptions.throwIfFatal(e)
                val npe = NullPointerException("subscribeActual failed")
                npe.initCause(e)
                throw npe
            }
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            // Only a fatal error rethrown by throwIfFatal reaches this branch, where it is passed
            // to h_2.j and the result is thrown.
            throw h_2.j(e, "subscribeActual failed", e)
        }

        // The observer is added only after a subscribe that did not throw.
        disposables.add(compositeObserver)
    }

    // What the ID check (ActionLambda 4) reads through IdCheckInteractor: the verify-id upload with
    // the repository's recorder, the session's settings and partner info, and the answer's mapper.
    override val repository: IdCheckInteractor.Repository
        get() = IdCheckInteractor.Repository(livenessRepository.api, livenessRepository, loggingUseCase)
    /**
     * Returns the config object itself, so the ID check reads the same settings and partner info
     * that the enrollment cast.
     */
    override val sessionData: IdCheckInteractor.SessionData
        get() = config
    override val resultMapper: IdCheckResultMapper
        get() = IdCheckResultMapper.DEFAULT
}
