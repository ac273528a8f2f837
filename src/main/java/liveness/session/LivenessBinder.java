package liveness.session;

import app.activity.bridge.BaseActivity;
import app.gallaza.ui.GallazaViewModel;

/** Ties the liveness layout to the activity and its view model (ProviderFactory2 type 6, clientLazy). */
public final class LivenessBinder {
    public final BaseActivity host;
    public final GallazaViewModel viewModel;
    public final LivenessLayout layout;

    public LivenessBinder(BaseActivity host, GallazaViewModel viewModel, LivenessLayout layout) {
        this.host = host;
        this.viewModel = viewModel;
        this.layout = layout;
    }
}
