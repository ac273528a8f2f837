package app.events;

import app.signals.Signal;

/**
 * Hands signals to a listener.
 */
public interface EventDispatcher {
    void dispatchEvent(Signal signal);
}
