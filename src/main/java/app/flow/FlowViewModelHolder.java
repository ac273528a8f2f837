package app.flow;

import app.gallaza.ui.GallazaViewModel;

/**
 * Holds a single view model, fixed at construction and never reassigned.
 */
public final class FlowViewModelHolder {
    public final GallazaViewModel viewModel;

    public FlowViewModelHolder(GallazaViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
