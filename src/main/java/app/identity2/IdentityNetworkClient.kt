package app.identity2

import com.gallaza.gallazaSdk.api.initialization.GallazaSettingsV2
import com.gallaza.gallazaSdk.idenfycore.networking.models.requestBodies.AuthTokenRequest
import com.gallaza.gallazaSdk.idenfycore.networking.models.responseBodies.URLResponse
import com.gallaza.gallazaSdk.networking.domain.utils.apiservies.APIService
import io.reactivex.Single

/** The identification's own requests: the redirect URL the host is sent to when the flow ends. */
class IdentityNetworkClient(val api: APIService, val settings: GallazaSettingsV2) {
    fun redirectUrl(): Single<URLResponse> = api.getRedirectUrlResponse(AuthTokenRequest(settings.authToken))
}
