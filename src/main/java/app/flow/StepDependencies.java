package app.flow;

import app.gallaza.ui.GallazaViewModel;

public final class StepDependencies {
    /**
     * Both references are fixed at construction.
     */
    public final ResultRouter controller;
    public final GallazaViewModel viewModel;

    public StepDependencies(GallazaViewModel viewModel, ResultRouter resultRouter) {
        this.viewModel = viewModel;
        this.controller = resultRouter;
    }
}
