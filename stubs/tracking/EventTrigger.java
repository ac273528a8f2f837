// Stand-in for a library's event trigger (event-delay timers merged into app.config.ConfigSyncHandler; library not served).
package tracking;

public class EventTrigger {
    public final String eventId;
    public final Object options;
    public final long delayMillis;

    public EventTrigger(String eventId, Object options, long delayMillis) {
        this.eventId = eventId;
        this.options = options;
        this.delayMillis = delayMillis;
    }
}
