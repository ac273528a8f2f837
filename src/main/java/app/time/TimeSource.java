package app.time;

/**
 * Source of the current time: kind 0 reads the elapsed realtime since boot,
 * any other kind reads the wall-clock time.
 */
public final class TimeSource{
    public final int kind;

    public TimeSource(int kind) { this.kind = kind; }

    /**
     * Kind 0 is monotonic and ignores wall-clock changes, so it suits intervals rather than
     * timestamps.
     */
    public long now() {
        switch (kind) {
            case 0: return android.os.SystemClock.elapsedRealtime();
            default: return System.currentTimeMillis();
        }
    }
}
