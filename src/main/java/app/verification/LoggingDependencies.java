/*
 * Pairs an API service with an internal logging use case in two public final fields that the
 * constructor sets once and never changes.
 */
package app.verification;

import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase;
import com.gallaza.gallazaSdk.networking.domain.utils.apiservies.APIService;

public final class LoggingDependencies {
    public final APIService apiService;
    public final GallazaInternalLoggingHandlerUseCase loggingUseCase;

    public LoggingDependencies(APIService apiService, GallazaInternalLoggingHandlerUseCase loggingUseCase) {
        this.apiService = apiService;
        this.loggingUseCase = loggingUseCase;
    }
}
