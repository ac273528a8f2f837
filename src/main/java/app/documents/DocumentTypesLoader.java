package app.documents;

import app.config.SettingsProvider;
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase;
import com.gallaza.gallazaSdk.networking.domain.utils.apiservies.APIService;

/**
 * Loads the document types on offer through the API service, with the session's auth token from
 * the settings provider (BackActionProvider 26, the documentTypesLoader slot).
 */
public final class DocumentTypesLoader {
    public final APIService service;
    public final GallazaInternalLoggingHandlerUseCase logger;
    public final SettingsProvider settingsProvider;

    public DocumentTypesLoader(APIService service, GallazaInternalLoggingHandlerUseCase logger, SettingsProvider settingsProvider) {
        this.service = service;
        this.logger = logger;
        this.settingsProvider = settingsProvider;
    }
}
