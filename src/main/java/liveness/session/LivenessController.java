package liveness.session;

import androidx.appcompat.app.AppCompatActivity;
import app.gallaza.ui.GallazaViewModelContract;

/**
 * FallbackProvider type 1 (helperLazy, the activity's getLivenessController()). It follows the view
 * model's navigation: once the flow navigates on, the liveness layout it shares with the binder and
 * the presenter is taken off the screen.
 */
public final class LivenessController {
    public final AppCompatActivity host;
    public final GallazaViewModelContract viewModel;
    public final LivenessLayout layout;

    public LivenessController(AppCompatActivity host, GallazaViewModelContract viewModel, LivenessLayout layout) {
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
