package app.events;

/**
 * The flow's one-shot event under the name the liveness tasks construct; see app.flow.BooleanEvent, which
 * the observers (kind 2 of observer.ObserverAdapter / app.flow.FunctionObserver) unwrap.
 */
public class Event extends app.flow.BooleanEvent {
    public Event(Object content) {
        super(content);
    }
}
