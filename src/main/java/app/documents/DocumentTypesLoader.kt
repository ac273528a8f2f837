package app.documents

import app.config.SettingsProvider
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase
import com.gallaza.gallazaSdk.networking.domain.utils.apiservies.APIService

/**
 * Loads the document types on offer through the API service, with the session's auth token from
 * the settings provider (BackActionProvider 26, the documentTypesLoader slot).
 */
class DocumentTypesLoader(
    @JvmField val service: APIService,
    @JvmField val logger: GallazaInternalLoggingHandlerUseCase,
    @JvmField val settingsProvider: SettingsProvider,
)
