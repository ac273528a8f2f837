package app.prefetch;

/**
 * A request whose answer was prefetched, with the time it was made.
 */
public final class PrefetchRequest {
    public final String key;
    /** When the request was made, in wall-clock milliseconds. */
    public final long createdAt;

    public PrefetchRequest(String key, long createdAt) {
        this.key = key;
        this.createdAt = createdAt;
    }
}
