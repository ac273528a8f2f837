package core.lazy;

import core.analytics.AnalyticsEvent;
import core.internal.ConfigException;
import core.event.Event;
import core.event.EventSink;

import java.util.Set;

/**
 * Forwards events to the delegate only after checking the declared event types.
 */
public final class EventPublisher implements EventSink {
    public final EventSink delegate;
    public final Set<Class<? extends Event>> declaredEvents;

    public EventPublisher(Set<Class<? extends Event>> types, EventSink delegate) {
        this.declaredEvents = types;
        this.delegate = delegate;
    }

    @Override
    public final void publish(Event event) {
        // The check looks for AnalyticsEvent in the declared set; if it is absent, every event is
        // refused and the delegate never sees it.
        if (!declaredEvents.contains(AnalyticsEvent.class)) {
            throw new ConfigException("Attempting to publish an undeclared event " + event + ".", 0);
        }
        delegate.publish(event);
    }
}
