/*
 * Requests a liveness session token by logging a network-request start event and then wrapping the
 * auth token in a request body for the API service, whose Single is returned directly to the
 * caller.
 */
package gallaza.liveness.session

import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import com.gallaza.gallazaSdk.idenfycore.networking.models.requestBodies.AuthTokenRequest
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase
import com.gallaza.gallazaSdk.networking.domain.utils.apiservies.APIService
import io.reactivex.Single

internal class LivenessSessionRepository(private val apiService: APIService, private val loggingUseCase: GallazaInternalLoggingHandlerUseCase) {
    fun requestSessionToken(authToken: String): Single<*> {
        val networklogTag = GallazaLoggingTypeEnum.NETWORKREQEUST.tag
        // The event is logged when this method is called, before anyone subscribes to the returned
        // Single, so it marks that the request was built rather than that it finished.
        loggingUseCase.logEvent(networklogTag, "started - liveliness/session-token/v3")
        // The error mapper passed each Throwable on unchanged, so the request is returned as it is.
        return apiService.getSessionTokenLiveness(AuthTokenRequest(authToken))
    }


}
