package app.loading;

import app.tracking.SessionRegistry;
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase;
import com.gallaza.gallazaSdk.networking.domain.utils.apiservies.APIService;

/**
 * Loads from the backend through the API service; the session registry tracks the requests
 * (BackActionProvider 16).
 */
public final class NetworkLoader {
    public final APIService api;
    public final SessionRegistry sessionRegistry;
    public final GallazaInternalLoggingHandlerUseCase logger;

    public NetworkLoader(APIService api, SessionRegistry sessionRegistry, GallazaInternalLoggingHandlerUseCase logger) {
        this.api = api;
        this.sessionRegistry = sessionRegistry;
        this.logger = logger;
    }
}
