/*
 * Bundles the shared GallazaViewModel with an IdentificationViewModel; ResultHandlerLambda reads
 * both when an authentication result arrives.
 */
package app.flow;

import app.gallaza.ui.GallazaViewModel;
import app.identity3.IdentificationViewModel;

public final class FlowDependencies2 {
    public final GallazaViewModel viewModel;
    public final IdentificationViewModel flowConfig;

    public FlowDependencies2(GallazaViewModel viewModel, IdentificationViewModel flowConfig) {
        this.viewModel = viewModel;
        this.flowConfig = flowConfig;
    }
}
