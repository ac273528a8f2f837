/*
 * Wraps the shared GallazaViewModel in a final field so it can be passed as one object.
 */
package app.flow;

import app.gallaza.ui.GallazaViewModel;

public final class ViewModelHolder {
    public final GallazaViewModel viewModel;

    public ViewModelHolder(GallazaViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
