/*
 * Bundles the host activity, the GallazaViewModel and a ServiceHolder into final fields. The
 * BaseActivity is stored as an AppCompatActivity and the ServiceHolder is stored under the name
 * repository.
 */
package app.flow;

import app.activity.bridge.BaseActivity;
import app.injection.ServiceHolder;
import app.gallaza.ui.GallazaViewModel;
import androidx.appcompat.app.AppCompatActivity;

public final class FlowDependencies3 {
    public final AppCompatActivity activity;
    public final ServiceHolder repository;
    public final GallazaViewModel viewModel;

    public FlowDependencies3(BaseActivity baseActivity, GallazaViewModel viewModel, ServiceHolder serviceHolder) {
        this.activity = baseActivity;
        this.viewModel = viewModel;
        this.repository = serviceHolder;
    }
}
