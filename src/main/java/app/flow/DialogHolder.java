package app.flow;

import app.ui.FlowViewModel;
import androidx.appcompat.app.AlertDialog;

/**
 * Holds the current dialog. It is null until one is assigned.
 */
public final class DialogHolder {
    public AlertDialog dialog;
    public final FlowViewModel viewModel;

    public DialogHolder(FlowViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
