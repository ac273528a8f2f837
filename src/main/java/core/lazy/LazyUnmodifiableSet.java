package core.lazy;

import com.google.firebase.inject.Provider;

import java.util.concurrent.ConcurrentHashMap;

import java.util.Collections;
import java.util.Set;

/**
 * Resolves every source once on first get() and caches the results in one shared set.
 */
public final class LazyUnmodifiableSet implements Provider {
    public volatile Set<Provider> sources;
    public volatile Set<Object> values;

    @Override
    public final Object get() {
        // Fast path: once values is set, later calls take no lock and never touch sources again.
        Set<Object> result = this.values;
        if (result == null) {
            synchronized (this) {
                result = this.values;
                if (result == null) {
                    // Resolve every source once, then drop the sources
                    result = Collections.newSetFromMap(new ConcurrentHashMap<>());

                    synchronized (this) {
                        for (Provider source : this.sources) {
                            result.add(source.get());
                        }
                        // Sources are dropped after resolving because get() no longer reads them
                        // once values is non-null.
                        this.sources = null;
                    }
                    // Published only when filled, so the unlocked fast path never sees a partial set.
                    this.values = result;
                }
            }
        }
        // Each call returns a new read-only view over the same cached set.
        return Collections.unmodifiableSet(result);
    }
}
