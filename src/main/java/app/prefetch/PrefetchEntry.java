package app.prefetch;

/**
 * One prefetched answer; it is kept while its age is under ttl milliseconds.
 */
public final class PrefetchEntry {
    public final PrefetchRequest request;
    public final Object value;
    public final long ttl;

    public PrefetchEntry(PrefetchRequest request, Object value, long ttl) {
        this.request = request;
        this.value = value;
        this.ttl = ttl;
    }
}
