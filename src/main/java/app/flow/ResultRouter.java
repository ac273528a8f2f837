/*
 * Chooses the next move once partner settings are available. A ready holder starts the first step,
 * and a holder that is not ready posts an event.
 */
package app.flow;

import app.crash.PartnerInfoHolder;
import app.gallaza.ui.GallazaViewModel;
import app.gallaza.flow.FlowStep;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ResultRouter {
    public final GallazaViewModel viewModel;

    public ResultRouter(GallazaViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public final void route() {
        GallazaViewModel flowViewModel = this.viewModel;
        PartnerInfoHolder partnerInfoHolder = flowViewModel.flowSettingsHolder;
        // A null holder yields null, which matches neither branch below, so nothing happens.
        Boolean isReady = partnerInfoHolder != null ? partnerInfoHolder.isReady() : null;
        boolean areEqual = Intrinsics.areEqual((Object) isReady, (Object) true);
        if (areEqual) {
            // Opens the first configured step, and an empty steps list throws
            // IndexOutOfBoundsException.
            flowViewModel.selectDocumentType((FlowStep) ((List) flowViewModel.flowSettingsHolder.steps).get(0));
        } else if (Intrinsics.areEqual((Object) isReady, (Object) false)) {
            // postValue lets this run off the main thread, and the value reaches observers on the
            // main thread.
            flowViewModel.uiLiveDataHolder.liveData.postValue(new BooleanEvent(true));
        }
    }
}
