// Stand-in for the plugin engine's stream handler (io.flutter EventChannel.StreamHandler; not served by a registry).
package app.messaging;

/** Starts and stops the events of a stream when the other side listens or cancels. */
public interface StreamHandler {
    void onListen(Object arguments, EventSink events);

    void onCancel(Object arguments);
}
