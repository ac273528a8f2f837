package app.document.flow;

import app.activity.bridge.BaseActivity;
import app.gallaza.ui.GallazaViewModel;

/** The document flow's activity and view model pair (ProviderFactory2 type 1, inflaterLazy). */
public final class DocumentFlowController {
    public final BaseActivity host;
    public final GallazaViewModel viewModel;

    public DocumentFlowController(BaseActivity host, GallazaViewModel viewModel) {
        this.host = host;
        this.viewModel = viewModel;
    }
}
