package app.identity;

import app.gallaza.ui.IdentificationResultRepository;
import com.gallaza.gallazaSdk.api.initialization.GallazaSettingsV2;
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase;
import com.gallaza.gallazaSdk.networking.domain.utils.apiservies.APIService;

/**
 * Loads the identification's config through the API service with the SDK settings
 * (CoreServiceProvider 22, the configLoader slot). The identification's result as it stands is
 * kept in results: the automatic identification's failure handler reads and saves it there.
 */
public final class ConfigLoader {
    public final GallazaSettingsV2 settings;
    public final GallazaInternalLoggingHandlerUseCase loggingUseCase;
    public final APIService service;
    public final IdentificationResultRepository results = new IdentificationResultRepository();

    public ConfigLoader(GallazaSettingsV2 settings, GallazaInternalLoggingHandlerUseCase loggingUseCase, APIService service) {
        this.settings = settings;
        this.loggingUseCase = loggingUseCase;
        this.service = service;
    }
}
