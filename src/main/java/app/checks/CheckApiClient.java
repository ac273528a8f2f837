package app.checks;

import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase;
import com.gallaza.gallazaSdk.networking.domain.utils.apiservies.APIService;

/**
 * The check requests' backend: the API service and the logger its requests report to
 * (BackActionProvider 23).
 */
public final class CheckApiClient {
    public final APIService api;
    public final GallazaInternalLoggingHandlerUseCase logger;

    public CheckApiClient(APIService api, GallazaInternalLoggingHandlerUseCase logger) {
        this.api = api;
        this.logger = logger;
    }
}
