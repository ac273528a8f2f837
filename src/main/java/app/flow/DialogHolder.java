/*
 * Holds a mutable slot for the current loading dialog, which LoadingDialogObserver reads and
 * replaces, plus the view model it belongs with.
 */
package app.flow;

import app.gallaza.ui.GallazaViewModel;
import androidx.appcompat.app.AlertDialog;

public final class DialogHolder {
    public AlertDialog dialog;
    public final GallazaViewModel viewModel;

    public DialogHolder(GallazaViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
