/*
 * Keeps a partner info holder and an internal logging use case, each set once by the constructor
 * and exposed as public final fields; the class declares no methods.
 */
package app.info;

import app.crash.PartnerInfoHolder;
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase;

/**
 * Logs the partner's info from the session's config (CoreServiceProvider 28).
 */
public final class PartnerInfoLogger {
    public final PartnerInfoHolder clientConfig;
    public final GallazaInternalLoggingHandlerUseCase logger;

    public PartnerInfoLogger(PartnerInfoHolder clientConfig, GallazaInternalLoggingHandlerUseCase logger) {
        this.clientConfig = clientConfig;
        this.logger = logger;
    }
}
