/*
 * Saves and restores per-key bundles for the entries held by the n0_2 ViewModel through the
 * SavedStateRegistry. b() merges the registry's restored bundle into c once. saveState() writes c
 * plus each live entry's current state and clears the flag, so the next b() consumes again.
 */
package androidx.lifecycle;

import android.os.Bundle;

import java.util.Map;
import java.util.Set;

public final class m0_2 implements androidx.savedstate.SavedStateRegistry.SavedStateProvider {
    /**
     * Set to true once b() has merged restored state into c, and reset by saveState().
     */
    public boolean b;
    /**
     * Merged restored bundles keyed by entry name; null until b() first runs.
     */
    public Bundle c;
    public final androidx.savedstate.SavedStateRegistry a;
    /**
     * Lazily built n0_2 from the owner; the first getValue() creates it.
     */
    public final kotlin.Lazy d;

    public m0_2(androidx.savedstate.SavedStateRegistry registry, ViewModelStoreOwner owner) {
        this.a = registry;
        androidx.compose.ui.node.O_2 initializer = new androidx.compose.ui.node.O_2(owner, 9);
        this.d = kotlin.LazyKt.lazy(initializer);
    }

    @Override
    public final Bundle saveState() {
        Bundle bundle = new Bundle();
        Bundle restoredState = this.c;
        if (restoredState != null) {
            bundle.putAll(restoredState);
        }
        // Live entries are written after the copy of c, so a key present in both keeps the live
        // entry's state; an empty bundle is skipped and leaves c's value in place.
        for (Map.Entry entry : (Set<Map.Entry>) ((n0_2) this.d.getValue()).W0.entrySet()) {
            String key = (String) entry.getKey();
            Bundle savedBundle = ((f0) entry.getValue()).e.saveState();
            if (!kotlin.jvm.internal.Intrinsics.areEqual(savedBundle, Bundle.EMPTY)) {
                bundle.putBundle(key, savedBundle);
            }
        }
        this.b = false;
        return bundle;
    }

    public final void b() {
        if (this.b) {
            return;
        }
        Bundle consumed = this.a.consumeRestoredStateForKey("androidx.lifecycle.internal.SavedStateHandlesProvider");
        Bundle bundle = new Bundle();
        Bundle restoredState = this.c;
        if (restoredState != null) {
            bundle.putAll(restoredState);
        }
        if (consumed != null) {
            // The later putAll wins, so on a duplicate key the consumed bundle overrides the
            // earlier c.
            bundle.putAll(consumed);
        }
        this.c = bundle;
        this.b = true;
        // Forces the lazy ViewModel to be created.
        n0_2 value = (n0_2) this.d.getValue();
    }
}
