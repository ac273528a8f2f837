// Stand-in for Media3's DefaultAnalyticsCollector (androidx.media3:media3-exoplayer, not served by Maven Central).
package request;

import android.os.SystemClock;
import android.util.SparseArray;

/** Makes event times and keeps the last event sent of each kind (e.g. 1017, video input format changed). */
public class CameraStateHolder {
    public final SparseArray<CameraRequestCallback> lastEvents = new SparseArray<>();

    public CameraRequest createRequest() {
        return new CameraRequest(SystemClock.elapsedRealtime());
    }

    public void sendEvent(CameraRequest eventTime, int eventFlag, CameraRequestCallback event) {
        lastEvents.put(eventFlag, event);
    }
}
