package app.documents;

import app.crash.PartnerInfoHolder;
import app.login.LoginApiClient;
import app.photostate.PhotoState;
import app.upload.AuthResultViewState;
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase;
import com.gallaza.gallazaSdk.networking.domain.utils.apiservies.APIService;
import identification.flow.CybeDex;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Drives the document part of the flow: requests go through the API service on the schedulers and
 * are kept in disposables; it reads the document types and countries on offer and the photo state,
 * and shows the authentication result's view state (CoreServiceProvider 20).
 */
public final class DocumentFlowHandler {
    public final PartnerInfoHolder clientConfig;
    public final APIService service;
    public final CybeDex photoService;
    public final LoginApiClient schedulers;
    public final CompositeDisposable disposables;
    public final DocumentTypesLoader documentTypesLoader;
    public final DocumentCountryProvider documentCountryProvider;
    public final AuthResultViewState authResultViewState;
    public final GallazaInternalLoggingHandlerUseCase logger;
    public final PhotoState photoState;

    public DocumentFlowHandler(PartnerInfoHolder clientConfig, APIService service, CybeDex photoService, LoginApiClient schedulers, CompositeDisposable disposables, DocumentTypesLoader documentTypesLoader, DocumentCountryProvider documentCountryProvider, AuthResultViewState authResultViewState, GallazaInternalLoggingHandlerUseCase logger, PhotoState photoState) {
        this.clientConfig = clientConfig;
        this.service = service;
        this.photoService = photoService;
        this.schedulers = schedulers;
        this.disposables = disposables;
        this.documentTypesLoader = documentTypesLoader;
        this.documentCountryProvider = documentCountryProvider;
        this.authResultViewState = authResultViewState;
        this.logger = logger;
        this.photoState = photoState;
    }
}
