package app.documents

import app.crash.PartnerInfoHolder
import app.login.LoginApiClient
import app.photostate.PhotoState
import app.upload.AuthResultViewState
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase
import com.gallaza.gallazaSdk.networking.domain.utils.apiservies.APIService
import identification.flow.CybeDex
import io.reactivex.disposables.CompositeDisposable

/**
 * Drives the document part of the flow: requests go through the API service on the schedulers and
 * are kept in disposables; it reads the document types and countries on offer, the photo state,
 * and shows the authentication result's view state (CoreServiceProvider 20).
 */
class DocumentFlowHandler(
    @JvmField val clientConfig: PartnerInfoHolder,
    @JvmField val service: APIService,
    @JvmField val photoService: CybeDex,
    @JvmField val schedulers: LoginApiClient,
    @JvmField val disposables: CompositeDisposable,
    @JvmField val documentTypesLoader: DocumentTypesLoader,
    @JvmField val documentCountryProvider: DocumentCountryProvider,
    @JvmField val authResultViewState: AuthResultViewState,
    @JvmField val logger: GallazaInternalLoggingHandlerUseCase,
    @JvmField val photoState: PhotoState,
)
