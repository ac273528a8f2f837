package app.liveness;

import app.login.LoginApiClient;
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase;
import com.gallaza.gallazaSdk.networking.domain.utils.apiservies.APIService;
import identification.flow.CybeDex;
import io.reactivex.disposables.CompositeDisposable;

/**
 * The liveness data's requests: they go through the API service on the schedulers, are kept in
 * disposables and report to the step flow (CoreServiceProvider 0).
 */
public final class LivenessDataSource {
    public final LoginApiClient schedulers;
    public final CybeDex photoService;
    public final GallazaInternalLoggingHandlerUseCase logger;
    public final APIService api;
    public final CompositeDisposable disposables;

    public LivenessDataSource(LoginApiClient schedulers, CybeDex photoService, GallazaInternalLoggingHandlerUseCase logger, APIService api, CompositeDisposable disposables) {
        this.schedulers = schedulers;
        this.photoService = photoService;
        this.logger = logger;
        this.api = api;
        this.disposables = disposables;
    }
}
