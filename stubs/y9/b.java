// Stand-in for the BrimeLio session-replay SDK's session (renamed analytics SDK; not served by a registry).
package y9;

/** A replay session; m tells whether it is recording. */
public class b {
    public boolean m;

    public final Logger r = new Logger();

    /** The SDK's logger: a(String) writes one line. */
    public static class Logger {
        public void a(String message) {
            android.util.Log.d("BrimeLio", message);
        }
    }
}
