/*
 * Keeps a host activity and its GallazaViewModel together; the constructor takes a BaseActivity
 * and stores it as an AppCompatActivity.
 */
package app.flow;

import app.activity.bridge.BaseActivity;
import app.gallaza.ui.GallazaViewModel;
import androidx.appcompat.app.AppCompatActivity;

public final class ActivityViewModelHolder {
    public final AppCompatActivity activity;
    public final GallazaViewModel viewModel;

    public ActivityViewModelHolder(BaseActivity baseActivity, GallazaViewModel viewModel) {
        this.activity = baseActivity;
        this.viewModel = viewModel;
    }
}
