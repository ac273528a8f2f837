// Stand-in for the Facebook SDK's AppEventQueue statics (com.facebook.android:facebook-core; internal): the events
// waiting to be sent and the single thread that adds to them.
package appevents;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class EventQueue {
    public static final events.EventStore pending = new events.EventStore();
    public static final Executor executor = Executors.newSingleThreadExecutor();

    private EventQueue() {
    }
}
