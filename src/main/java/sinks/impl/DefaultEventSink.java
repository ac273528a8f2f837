package sinks.impl;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import events.Event;
import sinks.EventSink;

/**
 * Hands each accepted event to the sink's observers, on the main thread, whichever thread
 * accepts it.
 */
public class DefaultEventSink extends MutableLiveData<Event> implements EventSink {
    @Override
    public void accept(Event event) {
        // Each event is set in its own main-thread task, so one accepted before the last is
        // delivered is not replaced by it.
        new Handler(Looper.getMainLooper()).post(() -> setValue(event));
    }
}
