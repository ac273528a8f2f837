package app.liveness2;

import app.login.LoginApiClient;
import app.upload.UploadService;
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase;
import com.gallaza.gallazaSdk.networking.domain.utils.apiservies.APIServiceOptional;
import identification.FlowListener;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Uploads the liveness enrollment: the request goes through the optional API service on the
 * schedulers and is kept in disposables; the uploaded-photos presenter shows its status and the
 * logging handler reports it (CoreServiceProvider 14).
 */
public final class LivenessEnrollmentUploader {
    public final FlowListener cameraService;
    public final UploadService photosPresenter;
    public final CompositeDisposable disposables;
    public final LoginApiClient sessionService;
    public final GallazaInternalLoggingHandlerUseCase loggingHandler;
    public final APIServiceOptional optionalService;

    public LivenessEnrollmentUploader(FlowListener cameraService, UploadService photosPresenter, CompositeDisposable disposables, LoginApiClient sessionService, GallazaInternalLoggingHandlerUseCase loggingHandler, APIServiceOptional optionalService) {
        this.cameraService = cameraService;
        this.photosPresenter = photosPresenter;
        this.disposables = disposables;
        this.sessionService = sessionService;
        this.loggingHandler = loggingHandler;
        this.optionalService = optionalService;
    }
}
