/*
 * Keeps the shared state of a provider login: mfaAttemptsLeft, retryAttemptsLeft and the session
 * requestId. The callbacks read and change this state. handleLoginResponse routes each response. A
 * logged-in response, or an MFA request the server accepted, is stored on loginState and published
 * through resultLiveData; error responses go to showLoginError. createLoginChain builds a fetch
 * that repeats. UrjanetMfaResponseHandler decrements mfaAttemptsLeft on each answer, and
 * shouldStopMfaPolling decides when polling ends. The companion forwards to the same two methods
 * so Java callbacks can call them statically.
 */
package app.verification

import adapters.ObservableTap
import callbacks.ApiCallback
import com.gallaza.gallazaSdk.R
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import com.gallaza.gallazaSdk.core.presentation.view.GallazaMainActivity
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase
import com.gallaza.gallazaSdk.networking.domain.utils.apiservies.APIService
import com.gallaza.gallazaSdk.providerselection.domain.models.MFAMethodEnum
import com.gallaza.gallazaSdk.providerselection.domain.models.ProviderCredentials
import com.gallaza.gallazaSdk.providerselection.domain.models.ProviderLoginError
import com.gallaza.gallazaSdk.providerselection.domain.models.UrjanetLoggedIn
import com.gallaza.gallazaSdk.providerselection.domain.models.UrjanetLoginResponse
import com.gallaza.gallazaSdk.providerselection.domain.models.UrjanetMFAError
import com.gallaza.gallazaSdk.providerselection.domain.models.UrjanetMFARequired
import com.gallaza.gallazaSdk.providerselection.domain.models.UrjanetMFAResponse
import mainviewmodel.ErrorReporter
import app.flow.BooleanEvent
import app.upload.UploadService as FlowController
import identification.CybeDex as DefaultFlowListener
import identification.FlowListener
import app.login.LoginApiClient
import session.UrjanetSession
import app.gallaza.ui.LiveDataHolder
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

public class UrjanetLoginController(
    override val apiService: APIService,
    val loginService: LoginApiClient,
    val disposables: CompositeDisposable,
    val errorReporter: ErrorReporter,
    val loginState: FlowListener,
    override val logger: GallazaInternalLoggingHandlerUseCase,
    @JvmField
    val urjanetSession: UrjanetSession,
    val resultLiveData: LiveDataHolder,
    @JvmField
    val flowController: FlowController,
) : UrjanetLoginContract {

    /**
     * This is the polling budget. Each MFA answer lowers it by one, and at 0 or below
     * shouldStopMfaPolling returns true in every branch, so at most 15 answers are polled from
     * this start.
     */
    var mfaAttemptsLeft = 15
    /**
     * showLoginError reads this to choose between a retryable and a final error message.
     */
    @JvmField
    var retryAttemptsLeft = 3

    fun handleLoginResponse(
        response: UrjanetLoginResponse,
        listener: GallazaMainActivity?,
    ) {
        // A response of any other subtype matches no branch and is dropped silently.
        when {
            response is UrjanetLoggedIn -> {
                logger.logEvent(
                    GallazaLoggingTypeEnum.PROVIDERLOGIN.tag,
                    "UrjanetLoggedIn"
                )
                (loginState as DefaultFlowListener).urjanetLogin = response
                resultLiveData.liveData.setValue(BooleanEvent(response))
            }

            response is UrjanetMFAError -> showLoginError(listener)
            response is UrjanetMFARequired -> {
                // The requestId is stored before success is checked, so a rejected MFA request
                // still replaces the session requestId that shouldStopMfaPolling compares against.
                urjanetSession.requestId = response.method.requestId
                if (response.method.success == true) {
                    logger.logEvent(
                        GallazaLoggingTypeEnum.PROVIDERLOGIN.tag,
                        "UrjanetMFARequired"
                    )
                    (loginState as DefaultFlowListener).urjanetLogin = response
                    resultLiveData.liveData.setValue(BooleanEvent(response))
                } else {
                    showLoginError(listener)
                }
            }
        }
    }

    fun shouldStopMfaPolling(
        response: UrjanetMFAResponse,
        isPlaidMfa: Boolean,
    ): Boolean = if (isPlaidMfa) {
        // && binds tighter than ||, so this reads (success and challenge is not the code method)
        // or budget spent. Example: success true, challenge equal to the code method, 5 attempts
        // left gives false, and polling goes on.
        response.success == true &&
            response.challenge != MFAMethodEnum.MFA_RESPONSE_CODE_METHOD.value ||
            mfaAttemptsLeft <= 0
    } else {
        when {
            // With a stored requestId, polling stops on a successful answer carrying a different
            // requestId. If the stored id is "a" and a successful answer also carries "a", polling
            // continues until the budget runs out.
            urjanetSession.requestId != null ->
                response.success == true &&
                    response.requestId != urjanetSession.requestId ||
                    mfaAttemptsLeft <= 0
            // With no stored requestId, the first successful answer stops polling whatever its id.
            response.success == true -> true
            else -> mfaAttemptsLeft <= 0
        }
    }

    /**
     * Each repeat runs the ApiCallback again. doOnNext logs and spends one attempt before
     * takeUntil tests the stop rule, so the count already includes the answer being tested. filter
     * then decides which items reach the subscriber.
     */
    fun createLoginChain(
        request: ProviderCredentials,
        firstAttempt: Boolean,
    ): Observable<Any?> = Observable.fromCallable<Any?>(ApiCallback(this, request, 1))
        // Polls: the lookup is sent again until shouldStopMfaPolling lets an answer through.
        .repeat()
        .map<Any?>(MultiTypeHandler(1))
        .doOnNext(ObservableTap(UrjanetMfaResponseHandler(this, 0), 9))
        .takeUntil(ObservableTap(MfaResponseHandler(this, firstAttempt, 0), 1))
        .filter(ObservableTap(MfaResponseHandler(this, firstAttempt, 1), 2))

    fun showLoginError(listener: GallazaMainActivity?) {
        // Any count above zero gives the retryable message; zero or below gives the final one.
        // With a null listener, neither message is shown.
        if (retryAttemptsLeft > 0) {
            listener?.showProviderLoginError(
                ProviderLoginError.LoginFailCanRetry(
                    R.string.gallaza_provider_could_not_login_try_again_title,
                    R.string.gallaza_provider_could_not_login_try_again_description
                )
            )
            return
        }

        listener?.showProviderLoginError(
            ProviderLoginError.LoginFailCannotRetry(
                R.string.gallaza_provider_could_not_login_title,
                R.string.gallaza_provider_could_not_login_description
            )
        )
    }

    /** The Java callbacks' way in (MfaResponseHandler, LoginResponseHandler). */
    companion object {
        /**
         * Both forwarders take the controller explicitly and add no logic of their own.
         */
        @JvmStatic
        fun shouldStopMfaPolling(controller: UrjanetLoginController, response: UrjanetMFAResponse, isPlaidMfa: Boolean): Boolean =
            controller.shouldStopMfaPolling(response, isPlaidMfa)

        @JvmStatic
        fun handleLoginResponse(controller: UrjanetLoginController, response: UrjanetLoginResponse, listener: GallazaMainActivity?) =
            controller.handleLoginResponse(response, listener)
    }
}
