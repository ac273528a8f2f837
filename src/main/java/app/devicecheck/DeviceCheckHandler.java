package app.devicecheck;

import app.childview.ChildViewSettings;
import app.document.DocumentService;
import app.tracking.SessionRegistry;
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase;
import com.gallaza.gallazaSdk.networking.domain.utils.apiservies.APIService;

/**
 * The device check: its requests go through the API service (built by the dispatcher, which it
 * also keeps), it reads the child view's settings and tracks its requests in the session registry
 * (BackActionProvider 9). SdkComponents.getDocumentService() hands it out.
 */
public final class DeviceCheckHandler implements DocumentService {
    public final APIService api;
    public final ChildViewSettings childViewSettings;
    public final SessionRegistry sessionRegistry;
    public final GallazaInternalLoggingHandlerUseCase logger;
    /** The settings dispatcher (app.capture.TaggedDispatcher) the API service came from. */
    public final Object dispatcher;

    public DeviceCheckHandler(APIService api, ChildViewSettings childViewSettings, SessionRegistry sessionRegistry, GallazaInternalLoggingHandlerUseCase logger, Object dispatcher) {
        this.api = api;
        this.childViewSettings = childViewSettings;
        this.sessionRegistry = sessionRegistry;
        this.logger = logger;
        this.dispatcher = dispatcher;
    }
}
