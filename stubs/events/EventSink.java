// Stand-in for Firebase Analytics' event-logging connector (AnalyticsConnector.logEvent; firebase-analytics, not
// served): an event name, its origin or type, and its parameters.
package events;

import android.os.Bundle;

public interface EventSink {
    void logEvent(String eventName, String type, Bundle params);
}
