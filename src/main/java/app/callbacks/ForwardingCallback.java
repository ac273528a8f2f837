package app.callbacks;

import android.os.Bundle;

import app.core.DelegatingAdapter;
import app.store.Repository;

/**
 * Event listener that forwards each logged event to the Repository held by its adapter
 * (DelegatingAdapter kind 27), packed as message 3.
 */
public final class ForwardingCallback {
    public final DelegatingAdapter adapter;
    public final int kind;

    public ForwardingCallback(DelegatingAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    public void onEvent(String origin, String name, Bundle params, long timestampMillis) {
        // Events without parameters are not forwarded.
        if (params == null) {
            return;
        }

        Bundle extras = new Bundle();
        extras.putString("name", name);
        extras.putLong("timestampInMillis", timestampMillis);
        extras.putBundle("params", params);
        ((Repository)this.adapter.delegate).onMessageTriggered(3, extras);
    }
}
