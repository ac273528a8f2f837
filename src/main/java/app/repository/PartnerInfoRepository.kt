package app.repository

import com.gallaza.gallazaSdk.api.initialization.GallazaSettingsV2
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase
import com.gallaza.gallazaSdk.networking.domain.utils.apiservies.APIService

/** Where the splash requests the partner info: the backend, the session's auth token and the logger. */
class PartnerInfoRepository(
    @JvmField val api: APIService,
    @JvmField val sessionProvider: SessionProvider,
    @JvmField val loggingHandler: GallazaInternalLoggingHandlerUseCase?,
) {
    /** Gives the settings of the running session (its auth token) when a request is built. */
    fun interface SessionProvider {
        fun getSession(): GallazaSettingsV2
    }
}
