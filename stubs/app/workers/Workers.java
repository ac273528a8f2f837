// Stand-in for Firebase Crashlytics' CrashlyticsWorkers (firebase-crashlytics, not served): the disk-write worker.
package app.workers;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Workers {
    public final ExecutorService diskWriteWorker = Executors.newSingleThreadExecutor();
}
