package app.navigation;

/**
 * The flow's one-shot event under the name the liveness steps import; see app.flow.BooleanEvent.
 */
public class BooleanEvent extends app.flow.BooleanEvent {
    public BooleanEvent(Object content) {
        super(content);
    }
}
