package app.facescan;

import identification.FlowListener;

/**
 * The face scan's side of the camera flow (BackActionProvider 18).
 */
public final class FaceScanCameraHelper {
    public final FlowListener cameraService;

    public FaceScanCameraHelper(FlowListener cameraService) {
        this.cameraService = cameraService;
    }
}
