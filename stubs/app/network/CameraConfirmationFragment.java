// Stand-in for the analytics SDK's event storage (renamed product-analytics SDK; not served by a registry).
package app.network;

/** Where the client keeps events that wait to be sent. */
public interface CameraConfirmationFragment {
    void store(String payload);
}
