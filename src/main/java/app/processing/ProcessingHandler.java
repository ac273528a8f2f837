package app.processing;

import app.login.LoginApiClient;
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase;
import com.gallaza.gallazaSdk.networking.domain.utils.apiservies.APIService;
import identification.FlowListener;
import identification.flow.CybeDex;

/**
 * Follows the backend's processing: requests go through the API service on the schedulers and
 * report to the step flow and the camera flow (CoreServiceProvider 13).
 */
public final class ProcessingHandler {
    public final APIService api;
    public final CybeDex photoService;
    public final FlowListener cameraService;
    public final GallazaInternalLoggingHandlerUseCase logger;
    public final LoginApiClient schedulers;

    public ProcessingHandler(APIService api, CybeDex photoService, FlowListener cameraService, GallazaInternalLoggingHandlerUseCase logger, LoginApiClient schedulers) {
        this.api = api;
        this.photoService = photoService;
        this.cameraService = cameraService;
        this.logger = logger;
        this.schedulers = schedulers;
    }
}
