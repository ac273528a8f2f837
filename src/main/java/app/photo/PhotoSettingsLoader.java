package app.photo;

import com.gallaza.gallazaSdk.api.initialization.GallazaSettingsV2;
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase;
import com.gallaza.gallazaSdk.networking.domain.utils.apiservies.APIService;

/**
 * What the document flow needs to talk to the backend on its own: the SDK settings (auth token),
 * the internal logging use case and the API service. CoreServiceProvider builds one per component
 * (case 1) and hands it to the flow (CybeDex reads it as its error reporter: logger, settings, api).
 */
public final class PhotoSettingsLoader {
    public final GallazaSettingsV2 settings;
    public final GallazaInternalLoggingHandlerUseCase logger;
    public final APIService api;

    public PhotoSettingsLoader(GallazaSettingsV2 settings, GallazaInternalLoggingHandlerUseCase logger, APIService api) {
        this.settings = settings;
        this.logger = logger;
        this.api = api;
    }
}
