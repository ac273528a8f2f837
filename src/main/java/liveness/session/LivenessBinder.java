package liveness.session;

import androidx.appcompat.app.AppCompatActivity;
import app.gallaza.ui.GallazaViewModelContract;

/** Ties the liveness layout to the activity and its view model (ProviderFactory2 type 6, clientLazy). */
public final class LivenessBinder {
    public final AppCompatActivity host;
    public final GallazaViewModelContract viewModel;
    public final LivenessLayout layout;

    public LivenessBinder(AppCompatActivity host, GallazaViewModelContract viewModel, LivenessLayout layout) {
        this.host = host;
        this.viewModel = viewModel;
        this.layout = layout;
    }
}
