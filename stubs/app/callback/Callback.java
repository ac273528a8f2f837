// Stand-in for the analytics SDK's event callback (renamed product-analytics SDK; not served by a registry).
package app.callback;

/** Told about each event the client has taken. */
public interface Callback {
    void onEvent(Object event);
}
