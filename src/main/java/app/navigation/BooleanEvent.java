package app.navigation;

/**
 * The flow's one-shot event under a second name (the liveness steps now import app.flow.BooleanEvent
 * itself); see app.flow.BooleanEvent.
 */
public class BooleanEvent extends app.flow.BooleanEvent {
    public BooleanEvent(Object content) {
        super(content);
    }
}
