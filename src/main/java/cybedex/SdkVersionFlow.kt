package cybedex

import com.gallaza.gallazaSdk.api.initialization.GallazaSettingsV2
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase
import com.gallaza.gallazaSdk.networking.domain.utils.apiservies.APIService

/**
 * Reports the SDK's versions to the backend once the platform is set: SetSdkVersionAction builds
 * the request from the session's settings (auth token) and sends it through the API service,
 * logging each step. One per SDK components (the shared components' sdkVersionFlow).
 */
class SdkVersionFlow(
    @JvmField val settings: GallazaSettingsV2,
    @JvmField val api: APIService,
    @JvmField val logger: GallazaInternalLoggingHandlerUseCase,
) {
    /** What the request is built from: this flow's settings, API service and logger. */
    val payloadBuilder: SdkVersionFlow
        get() = this

    /** The session's settings, where the auth token is read. */
    val sessionStore: GallazaSettingsV2
        get() = settings
}
