package app.flow;

import app.ui.FlowViewModel;

public final class StepDependencies {
    /**
     * Both references are fixed at construction.
     */
    public final ResultRouter controller;
    public final FlowViewModel viewModel;

    public StepDependencies(FlowViewModel viewModel, ResultRouter resultRouter) {
        this.viewModel = viewModel;
        this.controller = resultRouter;
    }
}
