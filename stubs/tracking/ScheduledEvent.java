// Stand-in for a library's delayed event (event-delay timers merged into app.config.ConfigSyncHandler; library not served).
package tracking;

public class ScheduledEvent {
    public final TrackedEvent event;
    public final Object options;
    public final long delayMillis;

    public ScheduledEvent(TrackedEvent event, Object options, long delayMillis) {
        this.event = event;
        this.options = options;
        this.delayMillis = delayMillis;
    }
}
