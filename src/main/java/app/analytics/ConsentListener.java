/*
 * Reads the enabled flag from a CollectionDefaultChange payload and hands it as an l0_2 task to
 * the sink of the shared AnalyticsService.
 */
package app.analytics;

import com.google.android.gms.internal.measurement.l0_2;
import com.google.android.gms.internal.measurement.r0_2;

import consent.CollectionDefaultChange;

import events.Event;
import events.EventHandler;

import com.google.android.gms.common.internal.Preconditions;

public final class ConsentListener implements EventHandler {
    @Override
    public final void onConsentUpdated(Event consentFlags) {
        boolean enabled = ((CollectionDefaultChange)consentFlags.payload).enabled;
        // Locks on AnalyticsService.class and needs instance to be set; if it is null,
        // checkNotNull throws and no task is handed on.
        synchronized (AnalyticsService.class) {
            AnalyticsService svc = AnalyticsService.instance;
            Preconditions.checkNotNull(svc);
            r0_2 collectionService = (r0_2) svc.eventSink.value;
            collectionService.getClass();
            collectionService.b(new l0_2(collectionService, enabled));
        }
    }
}
