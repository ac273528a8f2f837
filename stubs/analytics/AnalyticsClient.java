// Stand-in for Firebase Analytics' measurement client (service core plus its worker thread); not served by Maven Central.
package analytics;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class AnalyticsClient {
    public ServiceCore core;
    private final Handler scheduler = new Handler(Looper.getMainLooper());
    private final ErrorLogger logger;

    public AnalyticsClient(ServiceCore core) {
        this.core = core;
        this.logger = new ErrorLogger(core);
    }

    public Handler getScheduler() {
        return scheduler;
    }

    /** Logs an event on behalf of appId, stamped with the service clock. */
    public void logEvent(String appId, String name, Bundle params) {
        logger.logEventInternal(appId, name, params, true, true, core.clock.currentTimeMillis());
    }
}
