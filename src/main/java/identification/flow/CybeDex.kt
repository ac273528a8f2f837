/*
 * Handles failures in an identification flow and decides which network calls follow before routing
 * to the next screen. onError either handles the error at once or, when reportErrors is set, waits
 * for the next value pushed into stateSubject and then handles it. handleError maps the throwable
 * to an error code. Three codes trigger a cancel request; any other code logs details and sends an
 * error report. FlowStepCallback continues each chain, usually with a redirect-URL fetch and
 * finally router.route with the same code. Every request subscribes on the io scheduler, delivers
 * on the main thread, and is held in the shared disposables.
 */
package identification.flow

import app.dispatch2.FunctionWrapper
import app.identity2.IdentityNetworkClient
import app.identity2.RedirectHandler
import app.identity2.ApiServiceHolder
import io.reactivex.subjects.BehaviorSubject
import app.login.LoginApiClient
import cache.TokenCache
import cybedex.AutoIdentificationFailureHandler
import routing.Router
import androidx.lifecycle.MutableLiveData
import app.documents.DocumentCountryProvider
import app.documents.DocumentTypesLoader
import app.photostate.PhotoState
import com.gallaza.gallazaSdk.api.initialization.GallazaSettingsV2
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import com.gallaza.gallazaSdk.errorhandling.domain.models.ErrorReportModel
import com.gallaza.gallazaSdk.idenfycore.networking.models.requestBodies.AuthTokenRequest
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase
import app.photo.PhotoSettingsLoader
import io.reactivex.disposables.CompositeDisposable
import errorbody.ErrorBodyResult
import retrofit2.HttpException
import app.logic.LogicEvaluator
import io.reactivex.internal.observers.ConsumerSingleObserver
import observers.ObserverPair
import singles.SingleHelpers

/**
 * The primary constructor takes every collaborator directly, while the secondary constructor below
 * builds the router, network client and redirect handler itself.
 */
class CybeDex(
    val settings: GallazaSettingsV2,
    val disposables: CompositeDisposable,
    val router: Router,
    val networkClient: IdentityNetworkClient,
    val schedulers: LoginApiClient,
    val redirectHandler: RedirectHandler,
    val progressDialog: AutoIdentificationFailureHandler,
    val errorReporter: PhotoSettingsLoader,
    val errorMapper: LogicEvaluator,
    val logger: GallazaInternalLoggingHandlerUseCase,
    val api: ApiServiceHolder
) {
    /**
     * When true, onError defers handling until stateSubject gets a new value; when false, errors
     * are handled immediately. It is also exposed as sessionActive.
     */
    var reportErrors = false

    /**
     * Starts at false and is also exposed as cancelled; pushing any value into it releases errors
     * that onError has deferred.
     */
    val stateSubject = BehaviorSubject.createDefault(false)

    fun onError(t: Throwable) {
        if (reportErrors) {
            // A BehaviorSubject replays its current value to each new subscriber, so skip(1) drops
            // that replay and take(1) waits for the next push; each deferred error is therefore
            // handled once, after that push.
            val observable = stateSubject.skip(1).take(1).subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
            // The pushed boolean is ignored, so any next value handles the original throwable t;
            // if the subject itself signals an error, that error is handled instead of t.
            val observer = ObserverPair(FunctionWrapper({ _: Boolean ->
                handleError(t)
            }, 7), FunctionWrapper({ error: Throwable ->
                handleError(error)
            }, 8))
            observable.subscribe(observer)
            // Kept in disposables so that disposing them also drops a deferred error that is still
            // waiting.
            disposables.add(observer)
        } else {
            handleError(t)
        }
    }

    fun handleError(t: Throwable) {
        val mappedError = errorMapper.mapError(t)
        val s = errorMapper.errorCode(mappedError)
        // The mapped error's code picks the branch; for example, TOKEN_NOT_VALID sends a cancel
        // request, and on success callback step 0 fetches the redirect URL and routes with
        // TOKEN_NOT_VALID, skipping the logging and report below.
        if (s == "TOKEN_NOT_VALID" || s == "ASSERTION_ERROR" || s == "TOO_MANY_REATTEMPTS") {
            logger.logEvent(GallazaLoggingTypeEnum.NETWORKREQEUST.tag, "started - identification/cancel")
            val single = SingleHelpers.wrap(
                api.apiService.cancelIdentification(AuthTokenRequest(settings.authToken))
                    .subscribeOn(schedulers.io()), false
            )
            val mainThread = schedulers.mainThread()
            // Steps 0 and 1 handle the cancel's success and failure; both receive the code s so
            // the final route can use it.
            val observer = ConsumerSingleObserver(
                FunctionWrapper(FlowStepCallback(this, s, 0), 13),
                FunctionWrapper(FlowStepCallback(this, s, 1), 14)
            )
            try {
                single.observeOn(mainThread).subscribe(observer)
            } catch (e: NullPointerException) {
                throw e
            } catch (e: Throwable) {
                throw NullPointerException("subscribeActual failed").apply { initCause(e) }
            }
            disposables.add(observer)
            // Returning here means a cancelled session never also sends the error report.
            return
        }
        // Only HttpException carries an HTTP status; a missing response logs "null".
        if (t is HttpException) {
            val response = t.response()
            logger.logEvent(
                GallazaLoggingTypeEnum.ERROREVENT.tag,
                "errorCode: " + (if (response != null) response.raw().code else null)
            )
        }
        // Only mapped errors that carry an error body are logged here; a missing errorResponse
        // makes the message read "errorBody: null".
        if (mappedError is ErrorBodyResult) {
            logger.logEvent(
                GallazaLoggingTypeEnum.ERROREVENT.tag,
                "errorBody: " + mappedError.errorResponse?.message
            )
        }
        logger.logEvent(GallazaLoggingTypeEnum.ERROREVENT.tag, "errorMessage: " + t.message)
        // The report uses errorReporter's own logger, settings and api rather than this class's
        // logger, settings and api.
        errorReporter.logger.logEvent(GallazaLoggingTypeEnum.NETWORKREQEUST.tag, "started - identification/error")
        val authToken = errorReporter.settings.authToken
        // TokenCache.instance is created on first use, and its data is sent with the report.
        if (TokenCache.instance == null) {
            TokenCache.instance = TokenCache(1)
        }
        val model = ErrorReportModel(authToken, TokenCache.instance.data)
        val single = SingleHelpers.wrap(errorReporter.api.reportError(model).subscribeOn(schedulers.io()), false)
        val mainThread = schedulers.mainThread()
        // On success, step 4 logs the finish; on failure, step 5 runs. Both then go on to the
        // redirect-URL fetch.
        val observer = ConsumerSingleObserver(
            FunctionWrapper(FlowStepCallback(this, s, 4), 9),
            FunctionWrapper(FlowStepCallback(this, s, 5), 10)
        )
        // The observer is added to disposables only after subscribe returns, so a rethrown failure
        // leaves nothing registered.
        try {
            single.observeOn(mainThread).subscribe(observer)
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            throw NullPointerException("subscribeActual failed").apply { initCause(e) }
        }
        disposables.add(observer)
    }

    /**
     * s is the error code carried through; step 2 hands the response to redirectHandler and then
     * routes, while step 3 marks the failure and routes, both with s.
     */
    fun requestRedirectUrl(s: String) {
        val single = networkClient.redirectUrl().subscribeOn(schedulers.io())
        val mainThread = schedulers.mainThread()
        val observer = ConsumerSingleObserver(
            FunctionWrapper(FlowStepCallback(this, s, 2), 11),
            FunctionWrapper(FlowStepCallback(this, s, 3), 12)
        )
        // Subscribes directly; unexpected failures are rethrown wrapped with the cause attached
        try {
            single.observeOn(mainThread).subscribe(observer)
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            throw NullPointerException("subscribeActual failed").apply { initCause(e) }
        }
        disposables.add(observer)
    }

    /**
     * How the SDK components build it (CoreServiceProvider 12): they hand the photo state, the
     * document types loader and the country provider where the router, the network client and the
     * redirect handler go. The network client asks through the components' API service with these
     * settings; the router and the redirect handler start empty.
     */
    constructor(
        settings: GallazaSettingsV2,
        disposables: CompositeDisposable,
        photoState: PhotoState,
        documentTypesLoader: DocumentTypesLoader,
        schedulers: LoginApiClient,
        documentCountryProvider: DocumentCountryProvider,
        progressDialog: AutoIdentificationFailureHandler,
        errorReporter: PhotoSettingsLoader,
        errorMapper: LogicEvaluator,
        logger: GallazaInternalLoggingHandlerUseCase,
        api: ApiServiceHolder
    ) : this(settings, disposables, Router(MutableLiveData(), MutableLiveData()),
        IdentityNetworkClient(api.apiService, settings), schedulers, RedirectHandler(), progressDialog,
        errorReporter, errorMapper, logger, api)

    /** The liveness processor's name for stateSubject: it is told here that the session was cancelled. */
    val cancelled: BehaviorSubject<Boolean>
        get() = stateSubject

    /** The liveness processor's name for reportErrors. */
    var sessionActive: Boolean
        get() = reportErrors
        set(value) {
            // Changing this only changes whether later onError calls defer; it does not emit on
            // stateSubject.
            reportErrors = value
        }
}
