package app.liveness2;

import androidx.appcompat.app.AppCompatActivity;

import app.gallaza.ui.GallazaViewModelContract;
import app.liveness.LivenessSessionState;

/**
 * ProviderFactory2 type 13 (the activity's activityStateHandler). reset() is called when the
 * instruction or result screens start the liveness check over: the liveness view model's attempt
 * count and session flags go back to their start values.
 */
public final class ActivityStateHandler {
    public final GallazaViewModelContract viewModel;
    public final LivenessSessionState livenessViewModel;
    public final AppCompatActivity host;

    public ActivityStateHandler(GallazaViewModelContract viewModel, LivenessSessionState livenessViewModel, AppCompatActivity host) {
        this.viewModel = viewModel;
        this.livenessViewModel = livenessViewModel;
        this.host = host;
    }

    public final void reset() {
        livenessViewModel.resetSession();
    }
}
