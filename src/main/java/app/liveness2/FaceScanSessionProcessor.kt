/*
 * Turns a finished FaceTec session into a liveness enrollment request and reports progress on Rx
 * subjects. processSessionWhileFaceTecSDKWaits handles the session in one of two ways. It can
 * reject the session: it cancels the FaceTec callback and passes the status to
 * handleSessionStatus. Otherwise it packs the scan into a LivenessCheck, subscribes a callback
 * observer to extraEvents, and emits the request on stateEvents. handleSessionStatus sorts each
 * failure status into retryable or final, and uses the shared retryCount to allow three retry
 * prompts before it reports an error. The injected CompositeDisposable owns the observers, so
 * disposing it ends pending subscriptions.
 */
package app.liveness2

import app.facescan.FaceScanApiClient as LivenessApi
import app.callbacks.CallbackLambda
import io.reactivex.disposables.CompositeDisposable
import kotlin.NoWhenBranchMatchedException
import identification.flow.CybeDex as LivenessFlow
import io.reactivex.internal.functions.Functions
import io.reactivex.android.schedulers.AndroidSchedulers
import app.mappings.FaceTecStatusMappings
import app.config.SettingsProvider as SettingsHolder
import adapters.FunctionConsumer
import livenessstate.LivenessEnrollmentEvent
import livenessstate.LivenessErrorState
import livenessstate.LivenessSuccessState
import io.reactivex.subjects.PublishSubject
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.schedulers.Schedulers
import android.util.Base64
import com.facetec.sdk.FaceTecFaceScanResultCallback
import com.facetec.sdk.FaceTecSessionResult
import com.facetec.sdk.FaceTecSessionStatus
import com.gallaza.gallazaSdk.api.initialization.GallazaSettingsV2
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import com.gallaza.gallazaSdk.idenfycore.networking.models.requestBodies.LivenessCheck
import com.gallaza.gallazaSdk.liveness.data.models.FaceTecError
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase

class FaceScanSessionProcessor(
    val logger: GallazaInternalLoggingHandlerUseCase?,
    val sessionHandler: CompositeDisposable,
    val settingsHolder: SettingsHolder?,
    val apiClient: LivenessApi,
    val flow: LivenessFlow,
) : LivenessScanProcessor {

    /**
     * Counts retryable failures for the whole life of this processor. It is only incremented and
     * is not reset in this class, so the cap of three retry prompts spans every session this
     * instance handles.
     */
    var retryCount = 0

    @JvmField
    val errorEvents = PublishSubject.create<Any>()

    @JvmField
    val stateEvents = PublishSubject.create<Any>()
    /**
     * Not exposed through the interface getters; processSessionWhileFaceTecSDKWaits subscribes the
     * result callback to it.
     */
    val extraEvents = PublishSubject.create<Any>()

    override fun getErrorEvents(): PublishSubject<Any> = errorEvents
    override fun getStateEvents(): PublishSubject<Any> = stateEvents

    override fun processSessionWhileFaceTecSDKWaits(
        sessionWrapper: FaceTecSessionResult?,
        callback: FaceTecFaceScanResultCallback?,
    ) {
        // With no settings holder this cancels the FaceTec callback and returns.
        val holder = settingsHolder ?: run {
            callback?.cancel()
            return
        }
        // A settings object of any other type throws ClassCastException here.
        val authToken = (holder.settings as GallazaSettingsV2).authToken

        // A missing result is handled like SESSION_UNSUCCESSFUL, so it also goes through the retry
        // counting in handleSessionStatus.
        if (sessionWrapper == null) {
            callback?.cancel()
            flow.stateSubject.onNext(true)
            flow.reportErrors = false
            handleSessionStatus(FaceTecSessionStatus.SESSION_UNSUCCESSFUL)
            return
        }
        if (sessionWrapper.status !== FaceTecSessionStatus.SESSION_COMPLETED_SUCCESSFULLY) {
            callback?.cancel()
            flow.stateSubject.onNext(true)
            flow.reportErrors = false
            handleSessionStatus(sessionWrapper.status)
            return
        }

        val faceScanB64 = Base64.encodeToString(sessionWrapper.faceScan, 2)
        val auditTrail = sessionWrapper.auditTrailCompressedBase64
        val lowQualityAuditTrail = sessionWrapper.lowQualityAuditTrailCompressedBase64
        // Only the first low-quality audit trail is sent; an empty array gives an empty string
        // instead of an index error.
        val lowQualityFirst = if (lowQualityAuditTrail.isNotEmpty()) lowQualityAuditTrail[0] else ""
        val livenessCheck = LivenessCheck(authToken, null, faceScanB64, auditTrail, lowQualityFirst, null, null)

        val request = extraEvents.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        val resultCallback = CallbackLambda(this, callback, 5)
        val consumer = FunctionConsumer(resultCallback, 0)
        val errorHandler = Functions.ON_ERROR_MISSING
        val observer = LambdaObserver<Any?>(consumer, errorHandler, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        // Subscribing before emitting the enrollment event matters because a PublishSubject does
        // not replay: anything pushed to extraEvents earlier never reaches this observer.
        request.subscribe(observer)
        // Registering with sessionHandler lets the owner dispose this subscription together with
        // the rest of the session.
        sessionHandler.add(observer)
        stateEvents.onNext(LivenessEnrollmentEvent(livenessCheck, sessionWrapper.sessionId))
    }

    fun handleSessionStatus(status: FaceTecSessionStatus) {
        logger?.let {
            it.logEvent(GallazaLoggingTypeEnum.ERROREVENT.tag, status.name)
        }

        // positions assigned to the statuses by the compiled status mapping table
        val mapping = FaceTecStatusMappings.`$SwitchMap$com$facetec$sdk$FaceTecSessionStatus`
        val isRetryable: Boolean
        // A mapping value outside both lists throws NoWhenBranchMatchedException.
        when (mapping[status.ordinal]) {
            1, 2, 3, 6, 7, 9, 10, 12, 13, 14, 15, 16, 17, 18, 20 -> isRetryable = true
            4, 5, 8, 11, 19 -> isRetryable = false
            else -> throw NoWhenBranchMatchedException()
        }

        // Trace for retryable statuses: at retryCount 0, 1 and 2, each one emits a
        // LivenessSuccessState with a message id. The fourth (retryCount 3) emits
        // LivenessErrorState(false) and a FaceTecError on errorEvents. The count keeps rising
        // after that, so every later retryable status errors too.
        if (isRetryable) {
            if (retryCount < 3) {
                val msg = when (mapping[status.ordinal]) {
                    1, 2 -> 2131951906
                    3 -> 2131951907
                    else -> 2131951905
                }
                stateEvents.onNext(LivenessSuccessState(msg))
            } else {
                stateEvents.onNext(LivenessErrorState(false))
                val faceTecError = FaceTecError.FaceTecStatus(status)
                errorEvents.onNext(faceTecError)
            }
            retryCount++
        } else {
            val errorEvent = LivenessErrorState(false)
            stateEvents.onNext(errorEvent)
        }
    }
}
