package events;

/**
 * The flow's one-shot event under the name the camera screen constructs; see app.flow.BooleanEvent, which
 * the observers (kind 2 of observer.ObserverAdapter / app.flow.FunctionObserver) unwrap.
 */
public class SingleEvent extends app.flow.BooleanEvent {
    public SingleEvent(Object content) {
        super(content);
    }
}
