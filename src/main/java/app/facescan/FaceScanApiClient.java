package app.facescan;

import app.crash.PartnerInfoHolder;
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase;
import com.gallaza.gallazaSdk.networking.domain.utils.apiservies.APIService;

/**
 * The face scan's requests: the API service, the logger and the partner's config
 * (BackActionProvider 8).
 */
public final class FaceScanApiClient {
    public final APIService api;
    public final GallazaInternalLoggingHandlerUseCase logger;
    public final PartnerInfoHolder clientConfig;

    public FaceScanApiClient(APIService api, GallazaInternalLoggingHandlerUseCase logger, PartnerInfoHolder clientConfig) {
        this.api = api;
        this.logger = logger;
        this.clientConfig = clientConfig;
    }
}
