package core.lazy;

import core.internal.ConfigException;

/**
 * Config failure carrying only a message; the second super argument is always 0.
 */
public final class StateException extends ConfigException {
    public StateException(String failureMessage) {
        super(failureMessage, 0);
    }
}
