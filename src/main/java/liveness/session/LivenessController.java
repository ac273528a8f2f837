package liveness.session;

import app.activity.bridge.BaseActivity;
import app.gallaza.ui.GallazaViewModel;

/**
 * FallbackProvider type 1 (helperLazy, the activity's getLivenessController()). It follows the view
 * model's navigation: once the flow navigates on, the liveness layout it shares with the binder and
 * the presenter is taken off the screen.
 */
public final class LivenessController {
    public final BaseActivity host;
    public final GallazaViewModel viewModel;
    public final LivenessLayout layout;

    public LivenessController(BaseActivity host, GallazaViewModel viewModel, LivenessLayout layout) {
        this.host = host;
        this.viewModel = viewModel;
        this.layout = layout;
    }

    /** A navigation event of the view model (FlowLambda kind 14). */
    public final void onNavigation(Object event) {
        if (event != null) {
            layout.hide();
        }
    }
}
