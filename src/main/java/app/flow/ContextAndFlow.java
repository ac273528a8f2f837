/*
 * Carries an activity, stored under its AppCompatActivity type, together with the shared
 * GallazaViewModel so both travel as one value.
 */
package app.flow;

import app.activity.bridge.BaseActivity;
import app.gallaza.ui.GallazaViewModel;
import androidx.appcompat.app.AppCompatActivity;

public final class ContextAndFlow {
    public final AppCompatActivity context;
    public final GallazaViewModel viewModel;

    public ContextAndFlow(BaseActivity context, GallazaViewModel viewModel) {
        this.context = context;
        this.viewModel = viewModel;
    }
}
