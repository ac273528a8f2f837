package app.facescan;

import app.login.LoginApiClient;
import app.sessiondata.SessionDataHolder;
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase;

/**
 * Handles the face scan's result: reads the session's data, sends through the face scan client on
 * the schedulers and hands over to the camera helper (BackActionProvider 7).
 */
public final class FaceScanResultHandler {
    public final SessionDataHolder sessionDataHolder;
    public final FaceScanApiClient faceScanApiClient;
    public final FaceScanCameraHelper faceScanCameraHelper;
    public final GallazaInternalLoggingHandlerUseCase logger;
    public final LoginApiClient schedulers;

    public FaceScanResultHandler(SessionDataHolder sessionDataHolder, FaceScanApiClient faceScanApiClient, FaceScanCameraHelper faceScanCameraHelper, GallazaInternalLoggingHandlerUseCase logger, LoginApiClient schedulers) {
        this.sessionDataHolder = sessionDataHolder;
        this.faceScanApiClient = faceScanApiClient;
        this.faceScanCameraHelper = faceScanCameraHelper;
        this.logger = logger;
        this.schedulers = schedulers;
    }
}
