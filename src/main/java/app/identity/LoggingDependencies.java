/*
 * Immutable holder pairing an APIService, stored in the field named encryptor, with the internal
 * logging use case, both kept as public final fields.
 */
package app.identity;

import com.gallaza.gallazaSdk.networking.domain.utils.apiservies.APIService;

import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase;

public final class LoggingDependencies {
    public final APIService encryptor;
    public final GallazaInternalLoggingHandlerUseCase loggingUseCase;

    public LoggingDependencies(APIService encryptor, GallazaInternalLoggingHandlerUseCase loggingUseCase) {
        this.encryptor = encryptor;
        this.loggingUseCase = loggingUseCase;
    }
}
