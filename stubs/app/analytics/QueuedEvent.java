// Stand-in for the analytics SDK's queued event (renamed product-analytics SDK; not served by a registry).
package app.analytics;

import java.util.Map;

/** One event waiting to be sent: its name, the distinct id it belongs to and its properties. */
public final class QueuedEvent {
    public final String event;
    public final String distinctId;
    public final Map<String, Object> properties;

    public QueuedEvent(String event, String distinctId, Map<String, Object> properties) {
        this.event = event;
        this.distinctId = distinctId;
        this.properties = properties;
    }
}
