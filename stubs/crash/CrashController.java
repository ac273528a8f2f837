// Stand-in for Firebase Crashlytics' CrashlyticsController (firebase-crashlytics, not served): only the members
// app.tasks.DispatchRunnable calls. Nothing is reported here.
package crash;

import app.metadata.UserMetadata;

public class CrashController {
    public Object settingsProvider;
    public UserMetadata metadata;

    public void finalizeSession(String sessionId, boolean force) {
    }

    public void setInternalKey(String key, String value) {
    }

    public void handleUncaughtException(Object settingsProvider, Thread thread, Throwable throwable, boolean isOnDemand) {
    }
}
