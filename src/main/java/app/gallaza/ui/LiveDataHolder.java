package app.gallaza.ui;

import androidx.lifecycle.N_2;

/**
 * Exposes a single observable to callers that need only one stream.
 */
public interface LiveDataHolder {
    N_2 getLiveData();
}
