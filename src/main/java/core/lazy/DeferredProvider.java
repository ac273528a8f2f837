/*
 * Holds an analytics provider that may arrive later, marked by the UNSET sentinel until then. A
 * listener added before a value exists is chained into listeners under the lock. A listener added
 * afterwards is called at once with the value. The volatile field lets the unlocked first read see
 * a published provider.
 */
package core.lazy;

import app.identity2.DispatchHelper;

import core.provider.AnalyticsProvider;
import core.provider.Listener;
import core.sentinel.UnsetSentinel;

public final class DeferredProvider implements AnalyticsProvider {
    public Listener listeners;
    public volatile AnalyticsProvider value;
    public static final DispatchHelper sentinelFactory = new DispatchHelper(26);
    public static final UnsetSentinel UNSET = new UnsetSentinel(3);

    public DeferredProvider(DispatchHelper listeners, AnalyticsProvider value) {
        this.listeners = listeners;
        this.value = value;
    }

    public final void addListener(Listener listener) {
        AnalyticsProvider v = this.value;
        if (v != UNSET) {
            listener.onValue(v);
            return;
        }
        // Re-check value
        synchronized(this) {
            v = this.value;
            if (v == UNSET) {
                // Chain the new listener behind the ones already waiting
                listeners = new io.sentry.android.core.cache.a_2(this.listeners, listener, 6);
                v = null;
            }
        }
        // The listener is called outside the lock so its code never runs while holding this
        // monitor; v was set to null when the listener was queued, so a queued listener is not
        // also called here.
        if (v != null) {
            listener.onValue(v);
        }
    }

    @Override
    public final Object get() {
        return this.value.get();
    }
}
