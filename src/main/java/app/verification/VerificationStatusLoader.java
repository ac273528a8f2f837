package app.verification;

import app.tracking.SessionRegistry;
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase;
import com.gallaza.gallazaSdk.networking.domain.utils.apiservies.APIService;

/**
 * Loads the verification's status through the API service; the session registry tracks the
 * requests (BackActionProvider 14).
 */
public final class VerificationStatusLoader {
    public final APIService api;
    public final SessionRegistry sessionRegistry;
    public final GallazaInternalLoggingHandlerUseCase logger;

    public VerificationStatusLoader(APIService api, SessionRegistry sessionRegistry, GallazaInternalLoggingHandlerUseCase logger) {
        this.api = api;
        this.sessionRegistry = sessionRegistry;
        this.logger = logger;
    }
}
