// Stand-in for the Facebook SDK's AppEventCollection (com.facebook.android:facebook-core; internal): events kept per
// application id until a flush takes them.
package events;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventStore {
    private final Map<appevents.EventContext, List<appevents.AppEvent>> events = new HashMap<>();

    public synchronized void addEvent(appevents.EventContext context, appevents.AppEvent event) {
        List<appevents.AppEvent> list = events.get(context);
        if (list == null) {
            list = new ArrayList<>();
            events.put(context, list);
        }
        list.add(event);
    }

    public synchronized int getEventCount() {
        int count = 0;
        for (List<appevents.AppEvent> list : events.values()) {
            count += list.size();
        }
        return count;
    }
}
