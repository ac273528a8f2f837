package core.lazy;

import com.google.firebase.components.DependencyException;

/**
 * Config failure carrying only a message.
 */
public final class StateException extends DependencyException {
    public StateException(String failureMessage) {
        super(failureMessage);
    }
}
