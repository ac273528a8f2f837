/*
 * Bundles the view model and the two handler holders whose view model and main handler
 * ResultErrorHandler reads: kind 0 reads sessionHolder, other kinds read authViewModel.
 */
package app.flow;

import app.gallaza.ui.GallazaViewModel;

/**
 * Handles read by the {@link ResultErrorHandler} lambda.
 */
public final class ErrorCallbacks {
    public final GallazaViewModel session;
    public final MainHandlerHolder authViewModel;
    public final ViewModelMainHandler sessionHolder;

    public ErrorCallbacks(GallazaViewModel session, MainHandlerHolder authViewModel, ViewModelMainHandler sessionHolder) {
        this.session = session;
        this.authViewModel = authViewModel;
        this.sessionHolder = sessionHolder;
    }
}
