/*
 * Holds the activity, the shared view model and a FragmentManager together with a
 * NavigationDependencies. The FragmentManager here is a separate reference from the one inside
 * navigationDependencies, and the constructor does not check that they match.
 */
package app.flow;


import app.activity.bridge.BaseActivity;
import app.gallaza.ui.GallazaViewModel;
import androidx.fragment.app.FragmentManager;
import androidx.appcompat.app.AppCompatActivity;

public final class NavigationHost {
    public final AppCompatActivity context;
    public final GallazaViewModel viewModel;
    public final FragmentManager fragment;
    public final NavigationDependencies navigationDependencies;

    public NavigationHost(BaseActivity context, GallazaViewModel viewModel, FragmentManager fragment, NavigationDependencies navigationDependencies) {
        this.context = context;
        this.viewModel = viewModel;
        this.fragment = fragment;
        this.navigationDependencies = navigationDependencies;
    }
}
