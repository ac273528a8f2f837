package app.verification

import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase
import com.gallaza.gallazaSdk.networking.domain.utils.apiservies.APIService

/**
 * The provider (Urjanet) login as the screens and its request steps drive it; the controller
 * carries it out. Its requests go through apiService and report to logger.
 */
interface UrjanetLoginContract {
    val apiService: APIService
    val logger: GallazaInternalLoggingHandlerUseCase
}
