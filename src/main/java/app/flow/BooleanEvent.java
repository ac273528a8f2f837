package app.flow;

/**
 * One-shot event posted on the view model's LiveData: the content is handed out once, so an
 * observer that is bound again (after a configuration change) does not replay a past event.
 * Despite the name the content may be any value (a Boolean flag, an error, a step).
 */
public class BooleanEvent {
    public final Object content;
    public boolean hasBeenHandled;

    public BooleanEvent(Object content) {
        this.content = content;
    }

    /**
     * Returns the content and marks it handled, or null when it was already handed out.
     */
    public final Object getContentIfNotHandled() {
        if (this.hasBeenHandled) {
            return null;
        }
        this.hasBeenHandled = true;
        return this.content;
    }

    /**
     * Returns the content whether or not it was handled.
     */
    public final Object peekContent() {
        return this.content;
    }
}
