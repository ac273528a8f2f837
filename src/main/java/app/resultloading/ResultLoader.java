package app.resultloading;

import app.tracking.SessionRegistry;
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase;
import com.gallaza.gallazaSdk.networking.domain.utils.apiservies.APIService;

/**
 * Loads the results through the API service; the session registry tracks the requests
 * (BackActionProvider 2).
 */
public final class ResultLoader {
    public final APIService api;
    public final SessionRegistry sessionRegistry;
    public final GallazaInternalLoggingHandlerUseCase logger;

    public ResultLoader(APIService api, SessionRegistry sessionRegistry, GallazaInternalLoggingHandlerUseCase logger) {
        this.api = api;
        this.sessionRegistry = sessionRegistry;
        this.logger = logger;
    }
}
