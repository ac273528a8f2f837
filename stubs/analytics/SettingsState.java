// Stand-in for Firebase Analytics' measurement settings component (its error log); not served by Maven Central.
package analytics;

import android.util.Log;

public class SettingsState {
    public final Errors errors = new Errors();

    /** The error channel of the measurement log. */
    public static final class Errors {
        public void log(String type, String message) {
            Log.e("FA", message + ": " + type);
        }
    }
}
