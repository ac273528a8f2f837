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

    /** What moves the flow on to its next screen: the view model's navigate(). */
    public GallazaViewModel getNavigationHandler() {
        return viewModel;
    }
}
