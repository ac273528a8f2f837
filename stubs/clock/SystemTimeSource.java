// Stand-in for a library's wall-clock time source (event-delay timers in app.config.ConfigSyncHandler; library not served).
package clock;

public class SystemTimeSource {
    public long now() { return System.currentTimeMillis(); }
}
