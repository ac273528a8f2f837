// Stand-in for Media3's AnalyticsListener.EventTime (androidx.media3:media3-exoplayer, not served by Maven Central).
package request;

/** When an analytics event happened (elapsed real time, ms). */
public final class CameraRequest {
    public final long realtimeMs;

    public CameraRequest(long realtimeMs) {
        this.realtimeMs = realtimeMs;
    }
}
