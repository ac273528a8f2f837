package app.flow;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function1;

/**
 * The flow's screen events (the view model's uiLiveDataHolder), posted by the view model and its helpers as one-shot BooleanEvent
 * values and observed by the activity. Names the tree uses for the same event share one LiveData
 * (supportEvent is additionalSupportEvent, the busy flags are one flag), so what is posted under
 * one name reaches the observer bound under the other.
 */
public final class UiLiveDataHolder {
    /** TRUE shows the privacy policy (step 2). */
    public final MutableLiveData privacyClicked = new MutableLiveData();
    /** TRUE shows the splash (step 15); FALSE takes the splash and privacy policy off. */
    public final MutableLiveData spinnerVisible = new MutableLiveData();
    /** TRUE shows additional support (step 4). */
    public final MutableLiveData additionalSupportEvent = new MutableLiveData();
    public final MutableLiveData supportEvent = this.additionalSupportEvent;
    /** TRUE shows provider selection (step 7). */
    public final MutableLiveData providerSelectionEvent = new MutableLiveData();
    public final MutableLiveData providerSelectionEvents = this.providerSelectionEvent;
    /** TRUE shows the questionnaire (step 9). */
    public final MutableLiveData questionnaireEvent = new MutableLiveData();
    public final MutableLiveData questionnaireEvents = this.questionnaireEvent;
    /** TRUE shows the manual-review approval (step 10). */
    public final MutableLiveData approvedEvent = new MutableLiveData();
    /** TRUE shows the manual-review wait (step 12). */
    public final MutableLiveData waitingEvent = new MutableLiveData();
    /** TRUE shows the manual-review failure (step 14). */
    public final MutableLiveData failedEvent = new MutableLiveData();
    /** TRUE shows the suspected result (step 18). */
    public final MutableLiveData suspectedEvent = new MutableLiveData();
    /** TRUE finishes the flow (the activity closes). */
    public final MutableLiveData finishEvent = new MutableLiveData();
    /** The busy overlay: TRUE shows it, FALSE hides it. */
    public final MutableLiveData busyStateEvent = new MutableLiveData();
    public final MutableLiveData busyEvent = this.busyStateEvent;
    public final MutableLiveData busy = this.busyStateEvent;
    public final MutableLiveData permissionBusyEvent = this.busyStateEvent;
    /** TRUE asks for the current capture to be taken again. */
    public final MutableLiveData retakeEvent = new MutableLiveData();
    /** FALSE clears the verification state after a reset. */
    public final MutableLiveData resetEvent = new MutableLiveData();
    /** TRUE lets the provider login be tried again. */
    public final MutableLiveData providerLoginRetryEvent = new MutableLiveData();
    /** TRUE: the device cannot run the face step. */
    public final MutableLiveData unsupportedDeviceEvent = new MutableLiveData();
    /** TRUE shows the host's composable view. */
    public final MutableLiveData composableViewEvent = new MutableLiveData();
    /** The results screen's continue flag (TRUE continues; reset to null once used). */
    public final MutableLiveData liveData = new MutableLiveData();
    /** The dialog state that FlowObserver watches. */
    public final MutableLiveData dialogLiveData = new MutableLiveData();

    /**
     * The screen each event opens, as the step number of StepNavigationHandler.
     */
    public final MutableLiveData[] stepEvents() {
        return new MutableLiveData[] {this.privacyClicked, this.spinnerVisible, this.additionalSupportEvent, this.providerSelectionEvent, this.questionnaireEvent, this.approvedEvent, this.waitingEvent, this.failedEvent, this.suspectedEvent};
    }

    public static final int[] STEPS = {2, 15, 4, 7, 9, 10, 12, 14, 18};

    /**
     * Binds each screen event to the navigation handler that stepHandler gives for its step (the
     * activity passes step -> StepNavigationHandler(coordinator, fragmentManager, step)). The
     * handler gets the event's Boolean once.
     */
    public final void observeSteps(LifecycleOwner owner, Function1 stepHandler) {
        MutableLiveData[] events = stepEvents();
        for (int i = 0; i < events.length; i++) {
            events[i].observe(owner, new FunctionObserver((Function1) stepHandler.invoke(Integer.valueOf(STEPS[i])), 2));
        }
    }
}
