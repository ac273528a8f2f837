package cybedex;

import com.gallaza.gallazaSdk.api.initialization.GallazaSettingsV2;
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase;
import com.gallaza.gallazaSdk.networking.domain.utils.apiservies.APIService;

/**
 * Reports the SDK's versions to the backend once the platform is set: the version action builds
 * the request from the session's settings (auth token) and sends it through the API service,
 * logging each step. One per SDK components (the shared components' sdkVersionFlow).
 */
public final class SdkVersionFlow {
    public final GallazaSettingsV2 settings;
    public final APIService api;
    public final GallazaInternalLoggingHandlerUseCase logger;

    public SdkVersionFlow(GallazaSettingsV2 settings, APIService api, GallazaInternalLoggingHandlerUseCase logger) {
        this.settings = settings;
        this.api = api;
        this.logger = logger;
    }

    /** What the request is built from: this flow's settings, API service and logger. */
    public final SdkVersionFlow getPayloadBuilder() {
        return this;
    }

    /** The session's settings, where the auth token is read. */
    public final GallazaSettingsV2 getSessionStore() {
        return this.settings;
    }
}
