/*
 * Holds the API service, the session and the logging use case as one immutable object. The
 * constructor takes the session second but stores it in the field sdkConfig, so the argument order
 * differs from the field order.
 */
package app.inject;

import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase;
import com.gallaza.gallazaSdk.networking.domain.utils.apiservies.APIService;

import session.Session;

public final class ApiDependencies {
    public final APIService apiService;
    public final GallazaInternalLoggingHandlerUseCase loggingUseCase;
    public final Session sdkConfig;

    public ApiDependencies(
            APIService apiService,
            Session session,
            GallazaInternalLoggingHandlerUseCase loggingUseCase
    ) {
        this.apiService = apiService;
        this.sdkConfig = session;
        this.loggingUseCase = loggingUseCase;
    }
}
