// Stand-in for a library's no-argument callback (event-delay timers in app.config.ConfigSyncHandler; library not served).
package functions;

public interface Action {
    void invoke();
}
