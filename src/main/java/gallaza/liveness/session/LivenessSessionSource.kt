/*
 * Fetches a liveness session token through a repository built here from the given service and
 * logger, and wraps the answer as a SessionTokenResult.
 */
package gallaza.liveness.session

import app.token.SessionTokenResult
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase
import com.gallaza.gallazaSdk.networking.domain.utils.apiservies.APIService
import io.reactivex.Single

/** The ID-check's liveness session token (liveliness/session-token/v3), through the session repository. */
class LivenessSessionSource(apiService: APIService, loggingUseCase: GallazaInternalLoggingHandlerUseCase) {
    private val repository = LivenessSessionRepository(apiService, loggingUseCase)

    /**
     * If the repository's answer is not a String, the cast fails and the Single ends with a
     * ClassCastException.
     */
    fun requestSessionToken(authToken: String): Single<SessionTokenResult> =
        repository.requestSessionToken(authToken).map { SessionTokenResult(it as String) }
}
