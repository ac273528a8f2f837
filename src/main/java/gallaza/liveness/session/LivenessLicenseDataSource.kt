package gallaza.liveness.session

import app.license.LivenessLicense
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase
import com.gallaza.gallazaSdk.networking.domain.utils.apiservies.APIService

/** The liveness licence: the backend that answers it (liveliness/license/mobile), its logger and the licence kept once fetched. */
class LivenessLicenseDataSource(val api: APIService, val loggingUseCase: GallazaInternalLoggingHandlerUseCase) {
    val cache = Cache()

    /** The licence fetched last; null until one is. */
    class Cache {
        var license: LivenessLicense? = null
    }
}
