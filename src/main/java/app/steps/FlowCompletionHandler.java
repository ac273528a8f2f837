/*
 * Holds the nine collaborators that completing the flow needs, as public final fields set once in
 * the constructor. With no methods of its own, the API calls, the scheduling and the disposal all
 * happen in the code that reads these fields.
 */
package app.steps;

import app.crash.PartnerInfoHolder;
import app.documents.DocumentCountryProvider;
import app.documents.DocumentTypesLoader;
import app.login.LoginApiClient;
import app.selection.SelectionState;
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase;
import com.gallaza.gallazaSdk.networking.domain.utils.apiservies.APIService;
import identification.flow.CybeDex;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Completes the flow: the requests go through the API service on the schedulers with the document
 * types, country and selection the user made (CoreServiceProvider 18).
 */
public final class FlowCompletionHandler {
    public final APIService api;
    public final PartnerInfoHolder clientConfig;
    public final DocumentTypesLoader documentTypesLoader;
    /**
     * The container is passed in rather than created here, so its owner shares it; clearing or
     * disposing it ends every subscription added to it at once.
     */
    public final CompositeDisposable disposables;
    public final LoginApiClient schedulers;
    public final CybeDex photoService;
    public final GallazaInternalLoggingHandlerUseCase logger;
    public final DocumentCountryProvider documentCountryProvider;
    public final SelectionState selectionState;

    /**
     * Each argument is stored as given, with no null check, so a null collaborator only shows up
     * where the code reading that field uses it.
     */
    public FlowCompletionHandler(APIService api, PartnerInfoHolder clientConfig, DocumentTypesLoader documentTypesLoader, CompositeDisposable disposables, LoginApiClient schedulers, CybeDex photoService, GallazaInternalLoggingHandlerUseCase logger, DocumentCountryProvider documentCountryProvider, SelectionState selectionState) {
        this.api = api;
        this.clientConfig = clientConfig;
        this.documentTypesLoader = documentTypesLoader;
        this.disposables = disposables;
        this.schedulers = schedulers;
        this.photoService = photoService;
        this.logger = logger;
        this.documentCountryProvider = documentCountryProvider;
        this.selectionState = selectionState;
    }
}
