package app.state;

/**
 * The flow's current state, one per SDK components (StateObjectProvider slot 3); the view model
 * keeps it as currentFlowState.
 */
public final class CroppingState {
    /** The document flow chosen on the selection screen; the confirmation screen shows it. */
    public app.gallaza.flow.FlowStep flowStep;


    /** The capture screens' name for [flowStep]. */
    public app.gallaza.flow.FlowStep getValue() {
        return flowStep;
    }
}
