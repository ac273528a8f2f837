package androidx.lifecycle;

import android.os.Bundle;

import java.util.Map;
import java.util.Set;

public final class m0_2 implements savedstate.StateProvider {
    /**
     * Set to true once b() has merged restored state into c, and reset by a().
     */
    public boolean b;
    public Bundle c;
    public final savedstate.StateRegistry a;
    public final lazy.LazyValue d;

    public m0_2(savedstate.StateRegistry registry, y0_2 owner) {
        this.a = registry;
        androidx.compose.ui.node.O_2 initializer = new androidx.compose.ui.node.O_2(owner, 9);
        this.d = new lazy.LazyValue(initializer);
    }

    @Override
    public final Bundle a() {
        Bundle bundle = new Bundle();
        Bundle restoredState = this.c;
        if (restoredState != null) {
            bundle.putAll(restoredState);
        }
        // Keys from c are written first. A handle's non-empty bundle then overwrites a restored
        // entry with the same key.
        for (Map.Entry entry : (Set<Map.Entry>) ((n0_2) this.d.getValue()).W0.entrySet()) {
            String key = (String) entry.getKey();
            Bundle savedBundle = ((f0) entry.getValue()).e.a();
            // Empty bundles are skipped, so a restored value under that key is kept.
            if (!common.CertificateUtils.areEqual(savedBundle, Bundle.EMPTY)) {
                bundle.putBundle(key, savedBundle);
            }
        }
        // This makes the next b() call reload from the registry.
        this.b = false;
        return bundle;
    }

    public final void b() {
        if (this.b) {
            return;
        }
        // Values from the registry override entries with the same key already in c.
        Bundle consumed = this.a.getBundle("androidx.lifecycle.internal.SavedStateHandlesProvider");
        Bundle bundle = new Bundle();
        Bundle restoredState = this.c;
        if (restoredState != null) {
            bundle.putAll(restoredState);
        }
        if (consumed != null) {
            bundle.putAll(consumed);
        }
        this.c = bundle;
        this.b = true;
        // The result is unused; the read only forces d to be created here.
        n0_2 value = (n0_2) this.d.getValue();
    }
}
