/*
 * Bundles the four collaborators that loading the partner's results needs. The class has no
 * methods, so the loading runs wherever these public fields are read.
 */
package app.resultloading;

import app.crash.PartnerInfoHolder;
import app.tracking.SessionRegistry;
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase;
import com.gallaza.gallazaSdk.networking.domain.utils.apiservies.APIService;

/**
 * Loads the partner's results through the API service; the session registry tracks the requests
 * (BackActionProvider 19).
 */
public final class PartnerResultLoader {
    public final APIService api;
    public final SessionRegistry sessionRegistry;
    public final GallazaInternalLoggingHandlerUseCase logger;
    /**
     * Unlike ResultLoader, which has the same first three fields, this holder also carries the
     * partner's configuration.
     */
    public final PartnerInfoHolder clientConfig;

    public PartnerResultLoader(APIService api, SessionRegistry sessionRegistry, GallazaInternalLoggingHandlerUseCase logger, PartnerInfoHolder clientConfig) {
        this.api = api;
        this.sessionRegistry = sessionRegistry;
        this.logger = logger;
        this.clientConfig = clientConfig;
    }
}
