// Stand-in for Firebase Crashlytics' CrashlyticsController (firebase-crashlytics, not served): only the members
// app.tasks.DispatchRunnable and androidx.camera.core.processing.d_2 use. Nothing is reported here.
package crash;

import app.metadata.UserMetadata;
import reporting.ReportingCoordinator;

public class CrashController {
    public Object settingsProvider;
    public UserMetadata metadata;
    public ExceptionHandler exceptionHandler;
    public ReportingCoordinator reportingCoordinator;
    public String sessionId;

    public String getSessionId() {
        return sessionId;
    }

    public void finalizeSession(String sessionId, boolean force) {
    }

    public void setInternalKey(String key, String value) {
    }

    public void handleUncaughtException(Object settingsProvider, Thread thread, Throwable throwable, boolean isOnDemand) {
    }
}
