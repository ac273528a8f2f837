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

    /** The screen that started the face scan and the listener of its outcome (null when none runs). */
    public Object startedFrom;
    public Object listener;
    /** The last scan's result, once completed. */
    public Object result;

    /** Starts a face scan for the given screen: the liveness layout is put on show. */
    public final void start(Object screen, Object listener) {
        this.startedFrom = screen;
        this.listener = listener;
        this.result = null;
        layout.show();
    }

    /** The scan finished with a result: it is kept and the layout leaves the screen. */
    public final void complete(Object result) {
        this.result = result;
        layout.hide();
    }

    /** The scan was given up: nothing is kept. */
    public final void cancel() {
        this.result = null;
        this.listener = null;
    }

    /** The scan's screen is closed. */
    public final void close() {
        this.startedFrom = null;
        layout.hide();
    }
}
