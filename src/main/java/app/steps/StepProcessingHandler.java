/*
 * Carries the seven collaborators that processing a step's answer uses, stored once in the
 * constructor as public final fields. With no methods of its own, the requests, their scheduling
 * and the routing of failures live in the code that reads these fields.
 */
package app.steps;

import app.crash.PartnerInfoHolder;
import app.login.LoginApiClient;
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase;
import com.gallaza.gallazaSdk.networking.domain.utils.apiservies.APIService;
import cybedex.AutoIdentificationFailureHandler;
import identification.FlowListener;
import identification.flow.CybeDex;

/**
 * Processes a step's answer: requests go through the API service on the schedulers; a failed
 * automatic identification goes to the failure handler (CoreServiceProvider 25).
 */
public final class StepProcessingHandler {
    public final APIService api;
    public final PartnerInfoHolder clientConfig;
    public final CybeDex photoService;
    public final FlowListener cameraService;
    public final GallazaInternalLoggingHandlerUseCase logger;
    public final AutoIdentificationFailureHandler autoIdentificationFailureHandler;
    public final LoginApiClient schedulers;

    /**
     * Each argument is kept as given, without a null check, so a missing collaborator only fails
     * later, where its field is used.
     */
    public StepProcessingHandler(APIService api, PartnerInfoHolder clientConfig, CybeDex photoService, FlowListener cameraService, GallazaInternalLoggingHandlerUseCase logger, AutoIdentificationFailureHandler autoIdentificationFailureHandler, LoginApiClient schedulers) {
        this.api = api;
        this.clientConfig = clientConfig;
        this.photoService = photoService;
        this.cameraService = cameraService;
        this.logger = logger;
        this.autoIdentificationFailureHandler = autoIdentificationFailureHandler;
        this.schedulers = schedulers;
    }
}
