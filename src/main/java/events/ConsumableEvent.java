package events;

/**
 * The flow's one-shot event under the name the main activity constructs; see app.flow.BooleanEvent, which
 * the observers (kind 2 of observer.ObserverAdapter / app.flow.FunctionObserver) unwrap.
 */
public class ConsumableEvent extends app.flow.BooleanEvent {
    public ConsumableEvent(Object content) {
        super(content);
    }
}
