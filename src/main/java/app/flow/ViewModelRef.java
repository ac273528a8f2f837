/*
 * Holds one final reference to the shared GallazaViewModel for passing to other code.
 */
package app.flow;

import app.gallaza.ui.GallazaViewModel;

public final class ViewModelRef {
    public final GallazaViewModel viewModel;

    public ViewModelRef(GallazaViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
