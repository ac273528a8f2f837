package app.prefetch.cache;

import app.net.Transport;
import app.prefetch.PrefetchEntry;
import app.time.SystemTimeSource;

import java.util.ArrayList;
import java.util.List;

/**
 * The prefetched entries and the clock their ages are read by. Eviction replaces the list
 * rather than editing it, so a reader holding the old list is not disturbed.
 */
public final class EntryCache {
    public Object clock = new SystemTimeSource();
    public List<PrefetchEntry> entries = new ArrayList<>();

    /** The entry for key that is still in the list, or null. */
    public PrefetchEntry find(String key) {
        for (PrefetchEntry entry : entries) {
            if (entry.request.key.equals(key)) {
                return entry;
            }
        }
        return null;
    }

    /** Adds an entry made now, for ttl milliseconds. */
    public PrefetchEntry put(String key, Object value, long ttl) {
        PrefetchEntry entry = new PrefetchEntry(new app.prefetch.PrefetchRequest(key, ((Transport) clock).currentTimeMillis()), value, ttl);
        List<PrefetchEntry> copy = new ArrayList<>(entries);
        copy.add(entry);
        entries = copy;
        return entry;
    }
}
