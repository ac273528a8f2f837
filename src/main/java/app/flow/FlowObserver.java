/*
 * Ties two LiveData sources to the host activity's lifecycle. State events from the identification
 * view model go to an ObserverRouter built with this object and kind 5. When the flow view model's
 * dialog state becomes true, merged form values are requested from the identification view model
 * and the reset trigger is cleared.
 */
package app.flow;

import app.activity.bridge.BaseActivity;
import app.identity3.IdentificationViewModel;
import app.liveness.observers.ObserverRouter;
import app.gallaza.ui.GallazaViewModel;
import observer.ObserverAdapter;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FlowObserver {
    public final AppCompatActivity activity;

    public final ObserverRouter dismissListener;
    public final GallazaViewModel flowViewModel;
    public final IdentificationViewModel processViewModel;

    public FlowObserver(BaseActivity baseActivity, IdentificationViewModel identificationViewModel, GallazaViewModel viewModel) {
        this.activity = baseActivity;
        this.processViewModel = identificationViewModel;
        this.flowViewModel = viewModel;
        // Created once per FlowObserver, so every observe call registers the same router.
        this.dismissListener = new ObserverRouter(this, 5);
    }

    // Observes each source only while it has no active observer yet.
    public final void observe() {
        LiveData stateEvent = this.processViewModel.stateEvent;
        // This source is registered only while it has no active observer.
        if (!stateEvent.hasActiveObservers()) {
            stateEvent.observe(this.activity, this.dismissListener);
        }
        LiveData dialogLiveData = this.flowViewModel.uiLiveDataHolder.dialogLiveData;
        if (!dialogLiveData.hasActiveObservers()) {
            Function1<Object, Unit> dialogStateHandler = isReady -> {
                // Null and false are ignored, and only an explicit true continues.
                if (isReady != null && (Boolean) isReady) {
                    processViewModel.getMergedFormValues(activity);
                    // setValue is used, so this handler must run on the main thread, as LiveData
                    // requires for setValue.
                    flowViewModel.uiLiveDataHolder.resetTrigger.setValue(null);
                }
                return Unit.INSTANCE;
            };
            // Bound to the activity, so delivery stops when the activity's lifecycle ends.
            dialogLiveData.observe(this.activity, new ObserverAdapter(14, dialogStateHandler));
        }
    }
}
