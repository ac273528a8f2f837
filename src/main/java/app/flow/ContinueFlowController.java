package app.flow;

import app.gallaza.ui.GallazaViewModelContract;

/**
 * Carries the flow on when the partner's own waiting screen (CustomWaitingFragment.FragmentProvided)
 * says so through GallazaCallbackController.continueFlowSubject: FragmentProvidedHandler subscribes
 * ContinueFlowLambda 0 (go on to the results) and 1 (the subject failed).
 */
public final class ContinueFlowController {
    public final GallazaViewModelContract viewModel;

    public ContinueFlowController(GallazaViewModelContract viewModel) {
        this.viewModel = viewModel;
    }

    /** The partner's screen is done: the results are shown as after the last step. */
    public final void continueFlow() {
        viewModel.continueFlow();
    }

    /** The continue signal failed; the flow cannot go on, so it ends with the error. */
    public final void onError(Throwable error) {
        viewModel.onContinueFlowError(error);
    }
}
