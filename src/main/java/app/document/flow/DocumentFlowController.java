package app.document.flow;

import androidx.appcompat.app.AppCompatActivity;
import app.gallaza.ui.GallazaViewModelContract;

/** The document flow's activity and view model pair (ProviderFactory2 type 1, inflaterLazy). */
public final class DocumentFlowController {
    public final AppCompatActivity host;
    public final GallazaViewModelContract viewModel;

    public DocumentFlowController(AppCompatActivity host, GallazaViewModelContract viewModel) {
        this.host = host;
        this.viewModel = viewModel;
    }
}
