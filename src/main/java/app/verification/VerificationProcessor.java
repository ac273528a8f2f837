package app.verification;

import app.login.LoginApiClient;
import app.upload.UploadService;
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase;
import com.gallaza.gallazaSdk.networking.domain.utils.apiservies.APIService;
import identification.FlowListener;
import identification.flow.CybeDex;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Processes the verification: requests go through the API service on the schedulers, are kept in
 * disposables and report to the step flow, the camera flow and the upload service
 * (CoreServiceProvider 16).
 */
public final class VerificationProcessor {
    public final APIService api;
    public final CompositeDisposable disposables;
    public final LoginApiClient schedulers;
    public final CybeDex photoService;
    public final FlowListener cameraService;
    public final GallazaInternalLoggingHandlerUseCase logger;
    public final UploadService uploadService;

    public VerificationProcessor(APIService api, CompositeDisposable disposables, LoginApiClient schedulers, CybeDex photoService, FlowListener cameraService, GallazaInternalLoggingHandlerUseCase logger, UploadService uploadService) {
        this.api = api;
        this.disposables = disposables;
        this.schedulers = schedulers;
        this.photoService = photoService;
        this.cameraService = cameraService;
        this.logger = logger;
        this.uploadService = uploadService;
    }
}
