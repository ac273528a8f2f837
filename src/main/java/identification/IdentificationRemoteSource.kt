/*
 * Sends the identification's start and status-check requests through the API service, each
 * carrying the auth token from the session's settings.
 */
package identification

import com.gallaza.gallazaSdk.idenfycore.networking.models.requestBodies.AuthTokenRequest
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase
import com.gallaza.gallazaSdk.networking.domain.utils.apiservies.APIService
import io.reactivex.Single
import steps.SessionDataHolder

/** The identification requests, sent with the session's auth token. */
class IdentificationRemoteSource(
    val apiService: APIService,
    val sessionDataHolder: SessionDataHolder,
    val loggingHandler: GallazaInternalLoggingHandlerUseCase,
) {
    /**
     * The request is built on each call, so the token is read when startProcess or checkStatus is
     * called, not when the returned Single is subscribed.
     */
    private fun tokenRequest() = AuthTokenRequest(sessionDataHolder.requireSettings().authToken)

    fun startProcess(): Single<*> = apiService.startProcessObservable(tokenRequest())

    fun checkStatus(): Single<*> = apiService.checkAuthenticationStatusObservable(tokenRequest())
}
