package app.steps;

import app.identity2.ResultCallbackImpl;
import identification.FlowListener;

/**
 * Tells the identification's results (the document state holder's stream) and the camera flow
 * that a result is in (BackActionProvider 1).
 */
public final class ResultNotifier {
    public final ResultCallbackImpl documentStateHolder;
    public final FlowListener cameraService;

    public ResultNotifier(ResultCallbackImpl documentStateHolder, FlowListener cameraService) {
        this.documentStateHolder = documentStateHolder;
        this.cameraService = cameraService;
    }
}
