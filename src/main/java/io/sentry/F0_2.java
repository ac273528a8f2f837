package io.sentry;

import app.crash.PartnerInfoHolder;
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase;

/**
 * The network service's config: the logging use case and the partner's config it reads, with the
 * kind the caller builds it for.
 */
public final class F0_2 {
    public final GallazaInternalLoggingHandlerUseCase loggingUseCase;
    public final PartnerInfoHolder clientConfig;
    public final int kind;

    public F0_2(GallazaInternalLoggingHandlerUseCase loggingUseCase, PartnerInfoHolder clientConfig, int kind) {
        this.loggingUseCase = loggingUseCase;
        this.clientConfig = clientConfig;
        this.kind = kind;
    }
}
