package app.identity;

import app.network.ApiService;

import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase;

/**
 * Groups the API service with the internal logging use case. Both are fixed at construction.
 */
public final class LoggingDependencies {
    public final ApiService encryptor;
    public final GallazaInternalLoggingHandlerUseCase loggingUseCase;

    public LoggingDependencies(ApiService encryptor, GallazaInternalLoggingHandlerUseCase loggingUseCase) {
        this.encryptor = encryptor;
        this.loggingUseCase = loggingUseCase;
    }
}
