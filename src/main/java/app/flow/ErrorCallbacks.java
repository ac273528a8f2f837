package app.flow;

import app.gallaza.ui.GallazaViewModel;

/**
 * Handles read by the {@link ResultErrorHandler} lambda.
 */
public final class ErrorCallbacks {
    public final GallazaViewModel session;
    public final ArrayStore authViewModel;
    public final BaseView sessionHolder;

    /**
     * Kind 0 of ResultErrorHandler reads sessionHolder; every other kind reads authViewModel.
     */
    public ErrorCallbacks(GallazaViewModel session, ArrayStore authViewModel, BaseView sessionHolder) {
        this.session = session;
        this.authViewModel = authViewModel;
        this.sessionHolder = sessionHolder;
    }
}
