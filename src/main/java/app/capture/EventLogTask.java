package app.capture;

import analytics.AnalyticsClient;

import android.os.Bundle;

/**
 * Logs one analytics event on the client's worker: the dispatcher's target is the client, appId
 * names the app the event is logged for.
 */
public final class EventLogTask implements Runnable {
    private final TaggedDispatcher dispatcher;
    private final String appId;
    private final String name;
    private final Bundle params;
    public final int kind;

    public EventLogTask(TaggedDispatcher dispatcher, String appId, String name, Bundle params, int kind) {
        this.dispatcher = dispatcher;
        this.appId = appId;
        this.name = name;
        this.params = params;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((AnalyticsClient) dispatcher.target).logEvent(appId, name, params);
    }
}
