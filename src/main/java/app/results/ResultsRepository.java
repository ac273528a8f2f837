package app.results;

import app.login.LoginApiClient;
import identification.flow.CybeDex;
import io.reactivex.disposables.CompositeDisposable;

/**
 * The results' store: its work is kept in the shared disposables and runs on the schedulers
 * (CoreServiceProvider 3).
 */
public final class ResultsRepository {
    public final CompositeDisposable sharedDisposables;
    public final LoginApiClient schedulers;
    public final CybeDex photoService;

    public ResultsRepository(CompositeDisposable sharedDisposables, LoginApiClient schedulers, CybeDex photoService) {
        this.sharedDisposables = sharedDisposables;
        this.schedulers = schedulers;
        this.photoService = photoService;
    }
}
