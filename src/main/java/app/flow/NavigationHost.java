package app.flow;

import androidx.fragment.app.i0_2;

import app.activity.bridge.BaseActivity;
import app.gallaza.ui.GallazaViewModel;
import q.j_2;

/**
 * Holds the activity, view model, fragment and navigation dependencies together for navigation
 * code.
 */
public final class NavigationHost {
    public final j_2 context;
    public final GallazaViewModel viewModel;
    public final i0_2 fragment;
    public final NavigationDependencies navigationDependencies;

    public NavigationHost(BaseActivity context, GallazaViewModel viewModel, i0_2 fragment, NavigationDependencies navigationDependencies) {
        this.context = context;
        this.viewModel = viewModel;
        this.fragment = fragment;
        this.navigationDependencies = navigationDependencies;
    }
}
