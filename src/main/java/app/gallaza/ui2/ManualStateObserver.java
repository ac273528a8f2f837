/*
 * Reacts to each ManualIdentificationResultsState passed to it on behalf of one
 * ManualWaitingFragment. The not-started and waiting states do nothing. A success marks the
 * waiting view model's screen state FINISHED and then schedules a DeferredTask carrying the
 * results on the fragment's main handler. A failure or a suspected result raises a one-shot
 * BooleanEvent on the shared GallazaViewModel's UI holder. Every path returns Unit.
 */
package app.gallaza.ui2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import app.flow.BooleanEvent;

import app.gallaza.ui.GallazaViewModel;

import app.identity.DeferredTask;

import app.identity3.ManualWaitingViewModel;

import app.results.model.IdentificationResults;

import com.gallaza.gallazaSdk.identificationresults.presentation.state.ManualIdentificationResultsState;
import com.gallaza.gallazaSdk.identificationresults.presentation.state.ManualWaitingScreenState;

/**
 * Used as a one-argument callback; the owner fragment supplies the view models and the handler
 * that each state acts on.
 */
public final class ManualStateObserver extends Lambda implements Function1 {
    public final ManualWaitingFragment owner;

    public ManualStateObserver(ManualWaitingFragment manualWaitingFragment) {
        super(1);
        this.owner = manualWaitingFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        ManualIdentificationResultsState manualIdentificationResultsState = (ManualIdentificationResultsState) obj;
        // Both "still pending" states skip all work, so only terminal results reach the branches
        // below.
        if (!Intrinsics.areEqual(manualIdentificationResultsState, ManualIdentificationResultsState.NotStartedChecking.INSTANCE) && !(manualIdentificationResultsState instanceof ManualIdentificationResultsState.WaitingForResults)) {
            boolean z = manualIdentificationResultsState instanceof ManualIdentificationResultsState.ManualIdentificationResultSuccess;
            ManualWaitingFragment manualWaitingFragment = this.owner;
            if (z) {
                IdentificationResults identificationResults = ((ManualIdentificationResultsState.ManualIdentificationResultSuccess) manualIdentificationResultsState).getIdentificationResults();
                ((ManualWaitingViewModel) manualWaitingFragment.resultsViewModel.getValue()).screenState.setValue(ManualWaitingScreenState.FINISHED);
                // The task runs one second after the screen state is set to FINISHED, so the
                // finished screen is shown before the results are handed on.
                manualWaitingFragment.mainHandler.postDelayed(new DeferredTask(identificationResults, manualWaitingFragment, 29), 1000L);
            } else if (manualIdentificationResultsState instanceof ManualIdentificationResultsState.ManualIdentificationResultFailed) {
                // The fragment's viewModel must be set before a failed state arrives, because the
                // event is raised on it without a further null check.
                GallazaViewModel gallazaViewModel = null;
                GallazaViewModel gallazaViewModel2 = manualWaitingFragment.viewModel;
                if (gallazaViewModel2 != null) {
                    gallazaViewModel = gallazaViewModel2;
                }
                gallazaViewModel.uiLiveDataHolder.failedEvent.setValue(new BooleanEvent(Boolean.TRUE));
            } else if (Intrinsics.areEqual(manualIdentificationResultsState, ManualIdentificationResultsState.ManualIdentificationResultSuspected.INSTANCE)) {
                GallazaViewModel gallazaViewModel3 = null;
                GallazaViewModel gallazaViewModel4 = manualWaitingFragment.viewModel;
                if (gallazaViewModel4 != null) {
                    gallazaViewModel3 = gallazaViewModel4;
                }
                gallazaViewModel3.uiLiveDataHolder.suspectedEvent.setValue(new BooleanEvent(Boolean.TRUE));
            }
        }
        return Unit.INSTANCE;
    }
}
