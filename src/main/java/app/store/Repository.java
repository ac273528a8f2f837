package app.store;

import android.os.Bundle;

/**
 * Receives the analytics events that a handler forwards: id 3 carries a logged event as a bundle
 * with "name", "timestampInMillis" and "params".
 */
public interface Repository {
    void onMessageTriggered(int id, Bundle extras);
}
