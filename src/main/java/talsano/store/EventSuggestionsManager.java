package talsano.store;

import app.prefetch.ActiveEvent;

import collections.CollectionUtils;
import collections.EmptyListHolder;

import coroutine.CoroutineContext;
import coroutine.dispatch.Dispatchers;
import coroutine.scope.ScopeUtils;

import com.talsano.surveys.entities.models.EventSuggestion;
import com.talsano.surveys.entities.models.EventSuggestionKt;
import com.talsano.surveys.infrastructure.network.SuggestionsApi;
import com.talsano.surveys.infrastructure.network.TalsanoSuggestionsApi;

import core.internal.ContextScope;
import core.logging.Logger;
import core.security.CertificateUtils;

import talsano.tracking.EventTrackingListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Turns tracked events into suggestions for event names or property keys not seen before, and
 * sends them in the background.
 */
public final class EventSuggestionsManager implements EventTrackingListener {
    public final SuggestionsApi api;
    public final Logger logger;
    public final ContextScope scope;
    public boolean enabled;
    public List cachedSuggestions;
    public List defaultSuggestions;
    public boolean failed;

    public EventSuggestionsManager(TalsanoSuggestionsApi api, Logger logger) {
        CoroutineContext dispatcher = Dispatchers.IO;
        // A supervisor job keeps one failed send from cancelling the other sends launched in this
        // scope.
        CoroutineContext context = dispatcher.plus(ScopeUtils.supervisorJob());
        this.api = api;
        this.logger = logger;
        scope = ScopeUtils.createScope(context);
        // Both lists start as the shared empty list and are only ever replaced, never changed in
        // place.
        List empty = EmptyListHolder.EMPTY;
        cachedSuggestions = empty;
        defaultSuggestions = empty;
    }

    public final void onEventTracked(ActiveEvent event) {
        EventSuggestion suggestion;
        boolean known = false;
        String eventName = event.name;
        for (Object element : cachedSuggestions) {
            if (CertificateUtils.isSame(((EventSuggestion) element).getName(), eventName)) {
                known = true;
                break;
            }
        }
        if (!known) {
            for (Object element : defaultSuggestions) {
                if (CertificateUtils.isSame(((EventSuggestion) element).getName(), eventName)) {
                    known = true;
                    break;
                }
            }
        }
        // Unknown event names are suggested whole, with all their properties.
        if (!known) {
            suggestion = EventSuggestion.Companion.fromActiveEvent(event);
        } else {
            EventSuggestion match = null;
            for (Object element : cachedSuggestions) {
                if (CertificateUtils.isSame(((EventSuggestion) element).getName(), eventName)) {
                    match = (EventSuggestion) element;
                    break;
                }
            }
            List properties = null;
            if (match != null) {
                properties = match.getProperties();
            }
            if (properties == null) {
                properties = EmptyListHolder.EMPTY;
            }

            EventSuggestion defaultMatch = null;
            for (Object element : defaultSuggestions) {
                if (CertificateUtils.isSame(((EventSuggestion) element).getName(), eventName)) {
                    defaultMatch = (EventSuggestion) element;
                    break;
                }
            }
            List defaultProperties = null;
            if (defaultMatch != null) {
                defaultProperties = defaultMatch.getProperties();
            }
            if (defaultProperties == null) {
                defaultProperties = EmptyListHolder.EMPTY;
            }

            // Keep only the event's properties that neither list knows yet
            Iterable iterable = (Iterable) event.properties.keySet();
            Iterable knownProperties = (Iterable) CollectionUtils.toSet((Iterable) properties);
            Collection remaining = CollectionUtils.toMutableCollection(iterable);
            // Example: the event has keys a, b, c, cached knows a, and defaults know b. The result
            // is a suggestion with only c.
            remaining.removeAll((Collection) (!(knownProperties instanceof Collection) ? CollectionUtils.toList(knownProperties) : knownProperties));
            Iterable knownDefaultProperties = (Iterable) CollectionUtils.toSet((Iterable) defaultProperties);
            Collection differedParams = CollectionUtils.toMutableCollection(remaining);
            differedParams.removeAll((Collection) (!(knownDefaultProperties instanceof Collection) ? CollectionUtils.toList(knownDefaultProperties) : knownDefaultProperties));
            List newProperties = CollectionUtils.toList(differedParams);
            // If every key is already known, there is nothing to suggest.
            if (newProperties.isEmpty()) {
                suggestion = null;
            } else {
                suggestion = new EventSuggestion(eventName, newProperties);
            }
        }
        if (suggestion == null) {
            return;
        }
        // Checked after the suggestion is built. Once a send has failed with an HTTP error,
        // nothing is sent again.
        if (!enabled || failed) {
            return;
        }
        Dispatchers dispatchers = Dispatchers.IO;
        // Sending is asynchronous. The defaults below are updated without waiting, so a failed
        // send is not retried for the same keys.
        ScopeUtils.launch(scope, dispatchers, null, new SendEventSuggestionCoroutine(this, suggestion, null), 2);
        // Work on a copy and swap it in, so code still iterating the old list is not affected.
        ArrayList entries = new ArrayList<>((Collection) defaultSuggestions);
        int index = 0;
        boolean found = false;
        for (Object element : entries) {
            if (CertificateUtils.isSame(((EventSuggestion) element).getName(), suggestion.getName())) {
                found = true;
                break;
            }
            index++;
        }
        if (!found) {
            // -1 means no default entry has this name yet.
            index = -1;
        }
        if (index != -1) {
            // An existing entry gets the new properties merged in; otherwise the suggestion is
            // appended as a new entry.
            entries.set(index, EventSuggestionKt.withMergedPropertiesFrom((EventSuggestion) entries.get(index), suggestion));
        } else {
            entries.add(suggestion);
        }
        defaultSuggestions = entries;
    }
}
