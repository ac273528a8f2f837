package sinks.impl;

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
        postValue(event);
    }
}
