package app.steps;

import identification.FlowListener;

/**
 * The identification's steps as the camera flow takes them (CoreServiceProvider 15).
 */
public final class IdentificationStepHandler {
    public final FlowListener cameraService;

    public IdentificationStepHandler(FlowListener cameraService) {
        this.cameraService = cameraService;
    }
}
