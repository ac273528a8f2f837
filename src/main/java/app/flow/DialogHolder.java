package app.flow;

import app.ui.FlowViewModel;

/**
 * Holds the current dialog. It is null until one is assigned.
 */
public final class DialogHolder {
    public q.h_2 dialog;
    public final FlowViewModel viewModel;

    public DialogHolder(FlowViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
