package app.liveness2;

import app.activity.bridge.BaseActivity;
import app.gallaza.ui.GallazaViewModel;
import app.liveness.LivenessViewModel;
import gallaza.face.viewmodel.FaceAuthenticationViewModel;

/**
 * Binds the liveness view model's state (viewModel.stateNotifier, observed in
 * BaseActivity.observeResults through AuthStateObserver) to the face-authentication screen
 * (ProviderFactory2 type 11, handlerLazy).
 */
public final class StateBinder {
    public final BaseActivity host;
    public final GallazaViewModel sdkViewModel;
    public final FaceAuthenticationViewModel faceAuthViewModel;
    public final LivenessViewModel viewModel;

    public StateBinder(BaseActivity host, GallazaViewModel sdkViewModel, FaceAuthenticationViewModel faceAuthViewModel, LivenessViewModel viewModel) {
        this.host = host;
        this.sdkViewModel = sdkViewModel;
        this.faceAuthViewModel = faceAuthViewModel;
        this.viewModel = viewModel;
    }
}
