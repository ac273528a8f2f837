// Stand-in for Firebase Crashlytics' CrashlyticsCore (firebase-crashlytics, not served): its controller and the
// on-demand exception counters.
package crash;

import java.util.concurrent.atomic.AtomicInteger;

public class CrashCore {
    public CrashController controller;
    public final ExceptionCounters exceptionCounters = new ExceptionCounters();

    public static class ExceptionCounters {
        public final Object recordedCount = new AtomicInteger();
        public final Object droppedCount = new AtomicInteger();
    }
}
