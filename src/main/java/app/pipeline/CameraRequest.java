package app.pipeline;

/** The time an event is stamped with: the realtime clock when it was made. */
public final class CameraRequest {
    public final long realtimeMs;

    public CameraRequest(long realtimeMs) {
        this.realtimeMs = realtimeMs;
    }
}
