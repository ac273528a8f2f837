// Stand-in for the BrimeLio session-replay SDK's session (renamed analytics SDK; not served by a registry).
package y9;

/** A replay session; m tells whether it is recording, C is its clock, r (also logger) its logger. */
public class b {
    public boolean m;
    /** The name of the SDK that embeds the replay ("brimelio-flutter" when a Flutter wrapper does). */
    public String sdkName;

    public final Logger r = new Logger();
    public final Logger logger = r;
    public final Clock C = new Clock();

    /** The SDK's logger: a(String) (or log) writes one line. */
    public static class Logger {
        public void a(String message) {
            android.util.Log.d("BrimeLio", message);
        }

        public void log(String message) {
            a(message);
        }
    }

    /** The SDK's clock: a() is the current time in milliseconds. */
    public static class Clock {
        public long a() {
            return System.currentTimeMillis();
        }
    }
}
