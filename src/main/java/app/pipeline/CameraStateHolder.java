/*
 * Listeners are kept in a list, and dispatch passes each event to them together with a request
 * stamped from the monotonic clock.
 */
package app.pipeline;

import android.os.SystemClock;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stamps player events with the current time and hands them to its listeners. */
public final class CameraStateHolder {
    public interface Listener {
        void onEvent(CameraRequest request, int eventId, Object event);
    }

    /**
     * Copy-on-write, so listeners may be added or removed during dispatch without a
     * ConcurrentModificationException.
     */
    public final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public CameraRequest getCurrentRequest() {
        // elapsedRealtime is unaffected by wall-clock changes.
        return new CameraRequest(SystemClock.elapsedRealtime());
    }

    public void dispatch(CameraRequest request, int eventId, Object event) {
        for (Listener listener : listeners) {
            listener.onEvent(request, eventId, event);
        }
    }
}
