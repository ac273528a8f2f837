/*
 * Watches tracked events and turns event names or property keys not yet seen into suggestions,
 * sending each one to the suggestions API on a background coroutine. A name counts as seen if
 * cachedSuggestions or defaultSuggestions holds it. Each suggestion that is sent is merged into
 * defaultSuggestions so it is not reported again. Nothing is sent or recorded unless enabled is
 * true and failed is false; the send coroutine sets failed after an HTTP error.
 */
package talsano.store;

import events.ActiveEvent;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.SupervisorKt;

import com.talsano.surveys.entities.models.EventSuggestion;
import com.talsano.surveys.entities.models.EventSuggestionKt;
import com.talsano.surveys.infrastructure.network.SuggestionsApi;
import com.talsano.surveys.infrastructure.network.TalsanoSuggestionsApi;

import kotlinx.coroutines.CoroutineScope;
import core.logging.Logger;
import kotlin.jvm.internal.Intrinsics;

import talsano.tracking.EventTrackingListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class EventSuggestionsManager implements EventTrackingListener {
    public final SuggestionsApi api;
    public final Logger logger;
    public final CoroutineScope scope;
    public boolean enabled;
    public List cachedSuggestions;
    public List defaultSuggestions;
    public boolean failed;

    public EventSuggestionsManager(TalsanoSuggestionsApi api, Logger logger) {
        CoroutineContext dispatcher = Dispatchers.getIO();
        // A SupervisorJob keeps one failed or cancelled send from cancelling the scope's other
        // sends.
        CoroutineContext context = dispatcher.plus(SupervisorKt.SupervisorJob(null));
        this.api = api;
        this.logger = logger;
        scope = CoroutineScopeKt.CoroutineScope(context);
        // Both lists start empty, so the first event of any name is unknown and yields a
        // suggestion built from the whole event.
        List empty = EmptyList.INSTANCE;
        cachedSuggestions = empty;
        defaultSuggestions = empty;
    }

    public final void onEventTracked(ActiveEvent event) {
        EventSuggestion suggestion;
        boolean known = false;
        String eventName = event.name;
        for (Object element : cachedSuggestions) {
            if (Intrinsics.areEqual(((EventSuggestion) element).getName(), eventName)) {
                known = true;
                break;
            }
        }
        // The defaults are searched only when the cached list has no entry with this name.
        if (!known) {
            for (Object element : defaultSuggestions) {
                if (Intrinsics.areEqual(((EventSuggestion) element).getName(), eventName)) {
                    known = true;
                    break;
                }
            }
        }
        if (!known) {
            // For an unknown name, fromActiveEvent builds the suggestion from the whole event.
            suggestion = EventSuggestion.Companion.fromActiveEvent(event);
        } else {
            EventSuggestion match = null;
            for (Object element : cachedSuggestions) {
                if (Intrinsics.areEqual(((EventSuggestion) element).getName(), eventName)) {
                    match = (EventSuggestion) element;
                    break;
                }
            }
            // A missing match and a null property list both become an empty list, so the set
            // difference below always has a collection to subtract.
            List properties = null;
            if (match != null) {
                properties = match.getProperties();
            }
            if (properties == null) {
                properties = EmptyList.INSTANCE;
            }

            EventSuggestion defaultMatch = null;
            for (Object element : defaultSuggestions) {
                if (Intrinsics.areEqual(((EventSuggestion) element).getName(), eventName)) {
                    defaultMatch = (EventSuggestion) element;
                    break;
                }
            }
            List defaultProperties = null;
            if (defaultMatch != null) {
                defaultProperties = defaultMatch.getProperties();
            }
            if (defaultProperties == null) {
                defaultProperties = EmptyList.INSTANCE;
            }

            // Keep only the event's properties that neither list knows yet
            Iterable iterable = (Iterable) event.properties.keySet();
            Iterable knownProperties = (Iterable) CollectionsKt.toSet((Iterable) properties);
            Collection remaining = CollectionsKt.toMutableList(iterable);
            // toSet returns a Set, which is already a Collection, so the branch used is the one
            // that passes knownProperties as it is; removeAll compares elements with equals.
            remaining.removeAll((Collection) (!(knownProperties instanceof Collection) ? CollectionsKt.toList(knownProperties) : knownProperties));
            Iterable knownDefaultProperties = (Iterable) CollectionsKt.toSet((Iterable) defaultProperties);
            Collection differedParams = CollectionsKt.toMutableList(remaining);
            differedParams.removeAll((Collection) (!(knownDefaultProperties instanceof Collection) ? CollectionsKt.toList(knownDefaultProperties) : knownDefaultProperties));
            List newProperties = CollectionsKt.toList(differedParams);
            if (newProperties.isEmpty()) {
                suggestion = null;
            } else {
                suggestion = new EventSuggestion(eventName, newProperties);
            }
        }
        if (suggestion == null) {
            return;
        }
        // This check comes after the suggestion is built, so a disabled or failed manager works
        // out the difference but neither sends nor records it.
        if (!enabled || failed) {
            return;
        }
        CoroutineDispatcher dispatchers = Dispatchers.getIO();
        // launch returns at once. The list update below does not wait for the request, so a
        // suggestion is recorded even if its send later fails.
        BuildersKt.launch(scope, dispatchers, CoroutineStart.DEFAULT, new SendEventSuggestionCoroutine(this, suggestion, null));
        // Changes are made to a copy, and the field is replaced at the end instead of the old list
        // being changed in place.
        ArrayList entries = new ArrayList<>((Collection) defaultSuggestions);
        int index = 0;
        boolean found = false;
        for (Object element : entries) {
            if (Intrinsics.areEqual(((EventSuggestion) element).getName(), suggestion.getName())) {
                found = true;
                break;
            }
            index++;
        }
        // An index of -1 means no default has this name, so the suggestion is appended. Otherwise
        // the existing entry is replaced by a copy whose properties are merged with the new ones.
        if (!found) {
            index = -1;
        }
        if (index != -1) {
            entries.set(index, EventSuggestionKt.withMergedPropertiesFrom((EventSuggestion) entries.get(index), suggestion));
        } else {
            entries.add(suggestion);
        }
        defaultSuggestions = entries;
    }
}
