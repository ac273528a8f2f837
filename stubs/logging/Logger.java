// Stand-in for a library's logger (event-delay timers in app.config.ConfigSyncHandler; library not served).
package logging;

public interface Logger {
    void log(String message);
}
