package app.selection;

/**
 * The user's selection in the flow (the shared components' selectionState); the identification
 * and the flow completion read it.
 */
public final class SelectionState {
}
