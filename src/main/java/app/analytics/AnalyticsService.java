/*
 * Sits in front of an event sink. logEvent forwards an event only when ConnectorRules accept its
 * origin, parameters and name. getOrCreateHandler registers at most one handler per non-empty
 * origin, and only for the origins "fiam" and "clx". The sink's value is the r0_2 object that
 * tasks are handed to. The static instance field is shared with ConsentListener, which reads it
 * while holding the class lock.
 */
package app.analytics;

import app.core.DelegatingAdapter;

import app.gallaza.ui.InAppMessagingHandler;

import app.shared.TaggedHolder;

import android.os.Bundle;

import androidx.fragment.app.Z_2;

import box.ValueBox;

import com.google.android.gms.internal.measurement.m0_2;
import com.google.android.gms.internal.measurement.r0_2;

import connector.ConnectorRules;
import connector.ListenerRegistration;

import java.util.concurrent.ConcurrentHashMap;

import java.util.HashSet;

import com.google.android.gms.common.internal.Preconditions;

public final class AnalyticsService implements AnalyticsLogger {
    public final ConcurrentHashMap cache;
    public final ValueBox eventSink;
    public static volatile AnalyticsService instance;

    public AnalyticsService(ValueBox sink) {
        Preconditions.checkNotNull(sink);
        this.eventSink = sink;
        this.cache = new ConcurrentHashMap();
    }

    @Override
    public final void logEvent(String origin, String name, Bundle bundle) {
        if (ConnectorRules.isOriginAllowed(origin) && ConnectorRules.areParamsAllowed(bundle, name) && ConnectorRules.isEventAllowed(origin, name, bundle)) {
            // For origin "clx" with event "_ae", "_r" is set to 1 in the caller's Bundle itself
            // before the event is forwarded.
            if ("clx".equals(origin) && "_ae".equals(name)) {
                bundle.putLong("_r", 1L);
            }

            r0_2 eventService = (r0_2) this.eventSink.value;
            // getClass() throws NullPointerException if the sink holds no value, so nothing is
            // handed on in that case.
            eventService.getClass();
            eventService.b(new m0_2(eventService, origin, name, bundle, true));
        }
    }

    public final Z_2 getOrCreateHandler(String origin, TaggedHolder listener) {
        Object handler = null;
        if (!ConnectorRules.isOriginAllowed(origin)) {
            return null;
        } else {
            // A non-empty origin that is already cached returns null, so a second registration
            // creates nothing; an empty origin skips this check.
            if (!origin.isEmpty() && this.cache.containsKey(origin) && this.cache.get(origin) != null) {
                return null;
            }

            if ("fiam".equals(origin)) {
                // For "fiam" the handler keeps the listener, is registered on the sink as a
                // ListenerRegistration with tag 0, and then gets an empty event-name set.
                InAppMessagingHandler thirdPartyAnalyticsPublisher = new InAppMessagingHandler();
                handler = thirdPartyAnalyticsPublisher;
                thirdPartyAnalyticsPublisher.listener = listener;
                ValueBox sink = this.eventSink;
                sink.addListener(new ListenerRegistration(thirdPartyAnalyticsPublisher, 0));
                thirdPartyAnalyticsPublisher.eventNames = new HashSet();
            } else if ("clx".equals(origin)) {
                handler = new DelegatingAdapter(this.eventSink, (TaggedHolder)listener);
            }

            // Any other allowed origin leaves handler null, so nothing is cached and null is
            // returned.
            if (handler != null) {
                this.cache.put(origin, handler);
                return new Z_2(9);
            } else {
                return null;
            }
        }
    }
}
