package app.flow;

import androidx.fragment.app.i0_2;

import app.gallaza.ui.GallazaViewModel;

/**
 * Bundles what navigation needs: view model, fragment, back action handler and state resetter.
 */
public final class NavigationDependencies {
    public final GallazaViewModel viewModel;
    public final i0_2 fragment;
    public final BackActionHandler backActionHandler;
    public final VerificationStateResetter stateResetter;

    public NavigationDependencies(GallazaViewModel viewModel, i0_2 fragment, BackActionHandler backActionHandler, VerificationStateResetter stateResetter) {
        this.viewModel = viewModel;
        this.fragment = fragment;
        this.backActionHandler = backActionHandler;
        this.stateResetter = stateResetter;
    }
}
