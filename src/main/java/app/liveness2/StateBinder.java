package app.liveness2;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;

/**
 * Binds the liveness view model's state (app.liveness.LivenessViewModel.stateNotifier, observed in
 * BaseActivity.observeResults through AuthStateObserver) to the activity that hosts the
 * face-authentication screen (ProviderFactory2 type 11, handlerLazy).
 */
public final class StateBinder {
    public final AppCompatActivity host;
    public final Object sdkViewModel;
    public final ViewModel faceAuthViewModel;
    public final ViewModel viewModel;

    public StateBinder(AppCompatActivity host, Object sdkViewModel, ViewModel faceAuthViewModel, ViewModel viewModel) {
        this.host = host;
        this.sdkViewModel = sdkViewModel;
        this.faceAuthViewModel = faceAuthViewModel;
        this.viewModel = viewModel;
    }
}
