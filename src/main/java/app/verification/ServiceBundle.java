package app.verification;

import app.login.LoginApiClient;
import identification.flow.CybeDex;

import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase;
import com.gallaza.gallazaSdk.networking.domain.utils.apiservies.APIService;
import io.reactivex.disposables.CompositeDisposable;

/**
 * All fields are final. The constructor's parameter order differs from the field order, so
 * positional callers must follow the parameter list. flowState holds a LoginApiClient and eventBus
 * an CybeDex.
 */
public final class ServiceBundle {
    public final APIService apiService;
    public final LoginApiClient flowState;
    public final CompositeDisposable preferences;
    public final GallazaInternalLoggingHandlerUseCase loggingUseCase;
    public final CybeDex eventBus;

    public ServiceBundle(LoginApiClient flowState, CybeDex eventBus,
                         GallazaInternalLoggingHandlerUseCase loggingUseCase, APIService apiService, CompositeDisposable preferences) {
        this.apiService = apiService;
        this.flowState = flowState;
        this.preferences = preferences;
        this.loggingUseCase = loggingUseCase;
        this.eventBus = eventBus;
    }
}
