// Stand-in for the plugin engine's key event sender to the framework (Flutter embedding; not served by a registry).
package input;

import java.util.ArrayList;
import java.util.List;

/** Sends key events on to the framework; the stand-in keeps them in order. */
public class KeyEventDispatcher {
    /** One sent event: down or up, key code, action and the event's time. */
    public static final class SentKey {
        public final boolean isDown;
        public final int keyCode;
        public final int action;
        public final long eventTime;

        SentKey(boolean isDown, int keyCode, int action, long eventTime) {
            this.isDown = isDown;
            this.keyCode = keyCode;
            this.action = action;
            this.eventTime = eventTime;
        }
    }

    public final List<SentKey> sent = new ArrayList<>();

    public void dispatchKey(boolean isDown, int keyCode, int action, long eventTime) {
        sent.add(new SentKey(isDown, keyCode, action, eventTime));
    }
}
