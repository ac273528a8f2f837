package app.prefetch;

import app.prefetch.cache.EntryCache;

/**
 * Holds prefetched answers; the cache is made on first use.
 */
public final class PrefetchService {
    public EntryCache cache;

    /** Makes the cache if it is not there yet. */
    public final void ensureInitialized() {
        if (cache == null) {
            cache = new EntryCache();
        }
    }
}
