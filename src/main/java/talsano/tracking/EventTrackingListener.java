package talsano.tracking;

import events.ActiveEvent;

/** Told of each event that the host app tracks for the surveys. */
public interface EventTrackingListener {
    void onEventTracked(ActiveEvent event);
}
