package app.liveness2;

import app.activity.bridge.BaseActivity;
import app.gallaza.ui.GallazaViewModel;
import app.liveness.LivenessViewModel;

/**
 * ProviderFactory2 type 13 (the activity's activityStateHandler). reset() is called when the
 * instruction or result screens start the liveness check over: the attempt count and the session
 * flags of the liveness view model go back to their start values.
 */
public final class ActivityStateHandler {
    public final GallazaViewModel viewModel;
    public final LivenessViewModel livenessViewModel;
    public final BaseActivity host;

    public ActivityStateHandler(GallazaViewModel viewModel, LivenessViewModel livenessViewModel, BaseActivity host) {
        this.viewModel = viewModel;
        this.livenessViewModel = livenessViewModel;
        this.host = host;
    }

    public final void reset() {
        LivenessViewModel liveness = this.livenessViewModel;
        liveness.sessionAttempts = 0;
        liveness.authStarted = false;
        liveness.sessionActive = false;
    }
}
