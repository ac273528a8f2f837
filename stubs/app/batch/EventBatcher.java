// Stand-in for the Facebook SDK's app-event batcher (com.facebook.android:facebook-core; internal): pending events
// and the flush hook.
package app.batch;

import java.util.ArrayList;
import java.util.List;

public class EventBatcher {
    public final List<Object> pendingEvents = new ArrayList<>();

    public void flush(List<?> events, Runnable callback) {
        if (callback != null) {
            callback.run();
        }
    }
}
