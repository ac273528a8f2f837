// Stand-in for the video_player Flutter plugin's queuing event sink (not served by a registry).
package io.flutter.plugins.videoplayer;

import app.messaging.EventSink;

import java.util.ArrayList;
import java.util.List;

/** Queues player events until a sink (a) is attached; b() flushes the queue into it. */
public class m_2 {
    public EventSink a;
    private final List<Object> queue = new ArrayList<>();

    public void c(Object event) {
        queue.add(event);
        b();
    }

    public void b() {
        if (a == null) {
            return;
        }
        for (Object event : queue) {
            a.success(event);
        }
        queue.clear();
    }
}
