// Stand-in for Firebase Analytics' event logger that records internal error events; not served by Maven Central.
package analytics;

import android.os.Bundle;
import android.util.Log;

public class ErrorLogger {
    public final Object target;

    public ErrorLogger(ServiceCore core) {
        this.target = core;
    }

    /** Records the event as logged at timestampMs; the stand-in keeps no store and only logs it. */
    public void logEventInternal(String origin, String name, Bundle params, boolean userFacing, boolean fromClient, long timestampMs) {
        Log.d("FA", "Logging event: origin=" + origin + ", name=" + name + ", params=" + params + ", timestamp=" + timestampMs);
    }
}
