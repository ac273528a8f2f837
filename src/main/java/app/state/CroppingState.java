package app.state;

/**
 * The flow's current state, one per SDK components (StateObjectProvider slot 3); the view model
 * keeps it as currentFlowState.
 */
public final class CroppingState {
}
