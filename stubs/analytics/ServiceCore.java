// Stand-in for Firebase Analytics' measurement service core (clock and settings holder); not served by Maven Central.
package analytics;

public class ServiceCore {
    public final Clock clock = new Clock();
    public SettingsState settings = new SettingsState();

    /** Throws when the settings component was never set up. */
    public static void checkInitialized(SettingsState settings) {
        if (settings == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    /** Wall-clock source of the service. */
    public static final class Clock {
        public long currentTimeMillis() {
            return System.currentTimeMillis();
        }
    }
}
