package sinks;

import events.Event;

/**
 * Takes the flow's one-shot events.
 */
public interface EventSink {
    void accept(Event event);
}
