// Stand-in for Media3's RtspSessionTiming (media3-exoplayer-rtsp, not served): the session's start and stop times.
package androidx.media3.exoplayer.rtsp;

public class Factory {
    public final long startTimeMs;
    public final long stopTimeMs;

    public Factory(long startTimeMs, long stopTimeMs) {
        this.startTimeMs = startTimeMs;
        this.stopTimeMs = stopTimeMs;
    }
}
