package app.identity;

import app.login.LoginApiClient;
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase;
import com.gallaza.gallazaSdk.networking.domain.utils.apiservies.APIService;
import identification.FlowListener;
import identification.flow.CybeDex;
import io.reactivex.disposables.CompositeDisposable;

/**
 * The identity's requests: they go through the API service on the schedulers, are kept in
 * disposables and report to the camera flow and the step flow (BackActionProvider 22).
 */
public final class IdentityRepository {
    public final APIService api;
    public final LoginApiClient schedulers;
    public final CompositeDisposable disposables;
    public final FlowListener cameraService;
    public final GallazaInternalLoggingHandlerUseCase logger;
    public final CybeDex photoService;

    public IdentityRepository(APIService api, LoginApiClient schedulers, CompositeDisposable disposables, FlowListener cameraService, GallazaInternalLoggingHandlerUseCase logger, CybeDex photoService) {
        this.api = api;
        this.schedulers = schedulers;
        this.disposables = disposables;
        this.cameraService = cameraService;
        this.logger = logger;
        this.photoService = photoService;
    }
}
