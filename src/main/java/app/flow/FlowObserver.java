package app.flow;

import app.activity.bridge.BaseActivity;
import app.identity3.IdentificationViewModel;
import app.liveness.observers.ObserverRouter;
import app.ui.FlowViewModel;
import gallaza.documentselection.LiveDataObserver;

/**
 * Binds the activity to the identification view model and the flow view model.
 */
public final class FlowObserver {
    public final q.j_2 activity;

    public final ObserverRouter dismissListener;
    public final FlowViewModel flowViewModel;
    public final IdentificationViewModel processViewModel;

    public FlowObserver(BaseActivity baseActivity, IdentificationViewModel identificationViewModel, FlowViewModel viewModel) {
        this.activity = baseActivity;
        this.processViewModel = identificationViewModel;
        this.flowViewModel = viewModel;
        // Built once, so every observe call registers this same instance.
        this.dismissListener = new ObserverRouter(this, 5);
    }

    // Observes each source only while it has no active observer yet.
    public final void observe() {
        androidx.lifecycle.K_2 stateEvent = this.processViewModel.stateEvent;
        // This source is registered only while c is 0 or below.
        if (stateEvent.c <= 0) {
            stateEvent.e(this.activity, this.dismissListener);
        }
        androidx.lifecycle.K_2 dialogLiveData = this.flowViewModel.uiLiveDataHolder.dialogLiveData;
        if (dialogLiveData.c <= 0) {
            // Unlike the first source, this one gets a new handler and wrapper on each call.
            androidx.compose.ui.graphics.m_2 dialogStateHandler = new androidx.compose.ui.graphics.m_2(this, 12);
            dialogLiveData.e(this.activity, new LiveDataObserver(14, dialogStateHandler));
        }
    }
}
