// Stand-in for a library's tracked event (event-delay timers merged into app.config.ConfigSyncHandler; library not served).
package tracking;

public class TrackedEvent {
    public final String id;
    public final String type;
    public final long timestamp;
    public final Object data;

    public TrackedEvent(String id, String type, long timestamp, Object data) {
        this.id = id;
        this.type = type;
        this.timestamp = timestamp;
        this.data = data;
    }
}
