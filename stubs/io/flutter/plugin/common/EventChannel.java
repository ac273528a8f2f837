// Stand-in for the Flutter engine's event channel (io.flutter.plugin.common, embedding AAR, not served):
// only the sink a plugin sends its events through.
package io.flutter.plugin.common;

public class EventChannel {
    public interface EventSink {
        void success(Object event);
    }
}
