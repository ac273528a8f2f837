package app.events;

/**
 * A source of analytics events that listeners register on (the "clx" handler built by
 * DelegatingAdapter registers a ForwardingCallback here).
 */
public interface EventSource {
    void addListener(Object listener);
}
