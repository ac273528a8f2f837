// Stand-in for Firebase Crashlytics' CrashlyticsUncaughtExceptionHandler (firebase-crashlytics, not served): whether it is handling an exception now.
package crash;

import java.util.concurrent.atomic.AtomicBoolean;

public class ExceptionHandler {
    public final AtomicBoolean handlingException = new AtomicBoolean(false);
}
