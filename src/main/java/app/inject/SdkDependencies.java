/*
 * Carries seven SDK collaborators as one DependencyModule: an API service, a CompositeDisposable,
 * a login client, a CybeDex, a flow listener, the logging use case and a flow controller. Every
 * field is public, final and set once, so the object has no behaviour of its own.
 */
package app.inject;

import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase;
import com.gallaza.gallazaSdk.networking.domain.utils.apiservies.APIService;

import app.login.LoginApiClient;
import identification.FlowListener;
import identification.flow.CybeDex;
import io.reactivex.disposables.CompositeDisposable;
import control.FlowController;

public final class SdkDependencies implements DependencyModule {
    public final APIService apiService;

    public final CompositeDisposable requestFactory;

    public final LoginApiClient repository;
    public final CybeDex analytics;
    public final FlowListener storage;

    public final GallazaInternalLoggingHandlerUseCase loggingUseCase;

    public final FlowController settings;

    /**
     * Arguments are stored exactly as given, with no null checks, and their order matches the
     * field order, so callers must pass the seven values in this sequence.
     */
    public SdkDependencies(APIService apiService, CompositeDisposable requestFactory,
                           LoginApiClient repository, CybeDex analytics,
                           FlowListener storage, GallazaInternalLoggingHandlerUseCase loggingUseCase,
                           FlowController settings) {
        this.apiService = apiService;
        this.requestFactory = requestFactory;
        this.repository = repository;
        this.analytics = analytics;
        this.storage = storage;
        this.loggingUseCase = loggingUseCase;
        this.settings = settings;
    }
}
