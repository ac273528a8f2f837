package cache;

import android.content.SharedPreferences;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What the SDK remembers for the error report: the logging use case appends each logged message
 * to its tag's entry ("a | b"), and the error reports (identification and face authentication)
 * send the whole map with the auth token.
 * One shared instance, made on first use with {@code new TokenCache(1)}; the no-argument form is
 * the token store kept in the host's shared preferences ({@code preferences}).
 */
public final class TokenCache {
    /** The shared cache; null until the first logged message or error report creates it. */
    public static TokenCache instance;

    /** The logged messages per tag, in the order the tags first appeared. */
    public final Map<String, String> tokens = Collections.synchronizedMap(new LinkedHashMap<>());

    /** Where the no-argument form keeps its tokens; set by its creator. */
    public SharedPreferences preferences;

    /** How the cache was made: 1 for the SDK's shared cache, 0 for the preferences store. */
    public final int kind;

    public TokenCache(int kind) {
        this.kind = kind;
    }

    public TokenCache() {
        this(0);
    }

    /** The same map as {@link #tokens}, as the error report sends it. */
    public Map<String, String> getData() {
        return tokens;
    }

    /** The same map again, as the face-authentication error report sends it. */
    public Map<String, String> getHeaders() {
        return tokens;
    }
}
