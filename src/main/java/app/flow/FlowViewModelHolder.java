package app.flow;

import app.ui.FlowViewModel;

/**
 * Holds a single view model, fixed at construction and never reassigned.
 */
public final class FlowViewModelHolder {
    public final FlowViewModel viewModel;

    public FlowViewModelHolder(FlowViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
