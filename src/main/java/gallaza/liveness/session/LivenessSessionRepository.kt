package gallaza.liveness.session

import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import com.gallaza.gallazaSdk.idenfycore.networking.models.requestBodies.AuthTokenRequest
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase
import com.gallaza.gallazaSdk.networking.domain.utils.apiservies.APIService
import network.RequestComposer
import td.c

internal class LivenessSessionRepository(private val apiService: APIService, private val loggingUseCase: GallazaInternalLoggingHandlerUseCase) {
    fun fetchSessionToken(authToken: String): c {
        val networklogTag = GallazaLoggingTypeEnum.NETWORKREQEUST.getTag()
        // Only the start of the request is logged here.
        loggingUseCase.logEvent(networklogTag, "started - liveliness/session-token/v3")
        val responseObservable = RequestComposer.compose(apiService.getSessionTokenLiveness(AuthTokenRequest(authToken)), false)
        // The error mapper passes each Throwable on unchanged.
        return c(responseObservable, { throwable: Throwable -> throwable }, 1)
    }


}
