/*
 * Groups what navigation code needs in one object: the shared view model, a FragmentManager, the
 * BackActionHandler that runs back actions, and the VerificationStateResetter that clears the
 * flow's UI flags.
 */
package app.flow;


import app.gallaza.ui.GallazaViewModel;
import androidx.fragment.app.FragmentManager;

public final class NavigationDependencies {
    public final GallazaViewModel viewModel;
    public final FragmentManager fragment;
    public final BackActionHandler backActionHandler;
    public final VerificationStateResetter stateResetter;

    public NavigationDependencies(GallazaViewModel viewModel, FragmentManager fragment, BackActionHandler backActionHandler, VerificationStateResetter stateResetter) {
        this.viewModel = viewModel;
        this.fragment = fragment;
        this.backActionHandler = backActionHandler;
        this.stateResetter = stateResetter;
    }
}
