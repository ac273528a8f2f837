package liveness.session;

import app.gallaza.ui.GallazaViewModelContract;

/** Shows and hides the liveness layout for the view model (ProviderFactory2 type 28, workerLazy). */
public final class LivenessPresenter {
    public final GallazaViewModelContract viewModel;
    public final LivenessLayout layout;

    public LivenessPresenter(GallazaViewModelContract viewModel, LivenessLayout layout) {
        this.viewModel = viewModel;
        this.layout = layout;
    }
}
