package app.checks;

import app.login.LoginApiClient;
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase;
import com.gallaza.gallazaSdk.networking.domain.utils.apiservies.APIService;
import identification.flow.CybeDex;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Follows the status of the session's checks: requests run on the schedulers, are kept in
 * disposables, and report to the step flow (photoService) and the logger (BackActionProvider 13).
 */
public final class CheckStatusHandler {
    public final LoginApiClient schedulers;
    public final CybeDex photoService;
    public final GallazaInternalLoggingHandlerUseCase logger;
    public final APIService api;
    public final CompositeDisposable disposables;

    public CheckStatusHandler(LoginApiClient schedulers, CybeDex photoService, GallazaInternalLoggingHandlerUseCase logger, APIService api, CompositeDisposable disposables) {
        this.schedulers = schedulers;
        this.photoService = photoService;
        this.logger = logger;
        this.api = api;
        this.disposables = disposables;
    }
}
