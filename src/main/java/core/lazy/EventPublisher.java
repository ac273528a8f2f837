package core.lazy;

import com.google.firebase.DataCollectionDefaultChange;
import com.google.firebase.components.DependencyException;
import com.google.firebase.events.Event;
import com.google.firebase.events.Publisher;

import java.util.Set;

/**
 * Forwards events to the delegate only after checking the declared event types.
 */
public final class EventPublisher implements Publisher {
    public final Publisher delegate;
    public final Set<Class<? extends Event>> declaredEvents;

    public EventPublisher(Set<Class<? extends Event>> types, Publisher delegate) {
        this.declaredEvents = types;
        this.delegate = delegate;
    }

    @Override
    public final void publish(Event event) {
        // The check looks for the event's own type in the declared set; if it is absent, the event is
        // refused and the delegate never sees it.
        if (!declaredEvents.contains(event.getType())) {
            throw new DependencyException("Attempting to publish an undeclared event " + event + ".");
        }
        delegate.publish(event);
    }
}
