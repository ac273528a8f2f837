package session

import com.gallaza.gallazaSdk.api.initialization.GallazaSettingsV2
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase
import com.gallaza.gallazaSdk.networking.domain.utils.apiservies.APIService

/**
 * The session the splash's country-list request runs in: its logger (optional), where the current
 * settings (auth token) are read from, and the backend.
 */
class Session(
    @JvmField val logger: GallazaInternalLoggingHandlerUseCase?,
    @JvmField val authStore: AuthStore,
    @JvmField val countryApi: APIService,
) {
    /** Gives the session's settings at the moment a request is built. */
    fun interface AuthStore {
        fun get(): GallazaSettingsV2
    }
}
