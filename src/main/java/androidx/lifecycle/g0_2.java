/*
 * Registers an f0's snapshot provider with a SavedStateRegistry under key b and tracks, in d,
 * whether it is attached to a lifecycle. a() may be called only while d is false. ON_DESTROY
 * clears d and removes the observer, so a later call to a() can attach it again.
 */
package androidx.lifecycle;

import java.io.Closeable;

public final class g0_2 implements LifecycleEventObserver, Closeable {

    public final String b;
    public final f0 c;
    public boolean d;

    public g0_2(f0 provider, String key) {
        this.b = key;
        this.c = provider;
    }

    /**
     * Sets d and adds the observer before registering the provider. A second call before
     * ON_DESTROY throws IllegalStateException.
     */
    public final void a(androidx.savedstate.SavedStateRegistry registry, Lifecycle lifecycle) {
        if (!(!this.d)) {
            throw new IllegalStateException("Already attached to lifecycleOwner".toString());
        }
        this.d = true;
        lifecycle.addObserver(this);
        androidx.savedstate.SavedStateRegistry.SavedStateProvider supplier = this.c.e;
        registry.registerSavedStateProvider(this.b, supplier);
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        // Only ON_DESTROY is handled. It clears the flag and the observer, but the provider stays
        // registered in the registry.
        if (event == Lifecycle.Event.ON_DESTROY) {
            this.d = false;
            owner.getLifecycle().removeObserver(this);
        }
    }

    @Override
    public final void close() {
    }
}
