// Stand-in for the plugin engine's event sink (io.flutter EventChannel.EventSink; not served by a registry).
package app.messaging;

/** Receives the events of one stream. */
public interface EventSink {
    void success(Object event);

    void error(String code, String message, Object details);

    void endOfStream();
}
