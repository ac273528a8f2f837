// Stand-in for Firebase Crashlytics' EventMetadata (com.google.firebase:firebase-crashlytics, not served by Maven Central).
package events;

import java.util.Map;

/** What a recorded non-fatal event carries: its session, custom keys and time in seconds. */
public final class EventMetadata {
    public final String sessionId;
    public final Map<String, String> additionalCustomKeys;
    public final long timestampSeconds;

    public EventMetadata(String sessionId, Map<String, String> additionalCustomKeys, long timestampSeconds) {
        this.sessionId = sessionId;
        this.additionalCustomKeys = additionalCustomKeys;
        this.timestampSeconds = timestampSeconds;
    }
}
