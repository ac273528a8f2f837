/*
 * Holds nine collaborators as public final fields, each set once by the constructor and never
 * reassigned. The class has no methods, so all behaviour lives in the code that reads these
 * fields.
 */
package app.checks;

import app.gallaza.ui.LiveDataHolder;
import app.login.LoginApiClient;
import app.tracking.SessionRegistry;
import app.upload.UploadService;
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase;
import com.gallaza.gallazaSdk.networking.domain.utils.apiservies.APIService;
import identification.FlowListener;
import identification.flow.CybeDex;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Submits the session's checks: the requests go through the API service on the schedulers, the
 * session registry tracks them, and the session's view state (sessionProvider) shows their progress
 * (CoreServiceProvider 17).
 */
public final class CheckSubmissionHandler {
    public final APIService api;
    public final LoginApiClient schedulers;
    public final CompositeDisposable disposables;
    public final CybeDex photoService;
    public final FlowListener cameraService;
    public final GallazaInternalLoggingHandlerUseCase logger;
    public final SessionRegistry sessionRegistry;
    public final LiveDataHolder sessionProvider;
    public final UploadService uploadService;

    /**
     * Parameters come in the same order as the fields. Each is stored without a check, so a null
     * argument stays null and only fails later, where a reader uses that field.
     */
    public CheckSubmissionHandler(APIService api, LoginApiClient schedulers, CompositeDisposable disposables, CybeDex photoService, FlowListener cameraService, GallazaInternalLoggingHandlerUseCase logger, SessionRegistry sessionRegistry, LiveDataHolder sessionProvider, UploadService uploadService) {
        this.api = api;
        this.schedulers = schedulers;
        this.disposables = disposables;
        this.photoService = photoService;
        this.cameraService = cameraService;
        this.logger = logger;
        this.sessionRegistry = sessionRegistry;
        this.sessionProvider = sessionProvider;
        this.uploadService = uploadService;
    }
}
