package app.camera;

import app.pipeline.CameraStateHolder;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The player side of the preview: its event stamper, the output it renders to (pendingTarget) and
 * the handler that delivers listener calls.
 */
public final class CameraController {
    public final CameraStateHolder stateHolder = new CameraStateHolder();
    public final EventHandler eventHandler = new EventHandler();
    public Object pendingTarget;

    /** Delivers a listener call to every listener, tagged with its event id. */
    public static final class EventHandler {
        public interface Listener {
            void onEvent(int eventId, Object event);
        }

        public final List<Listener> listeners = new CopyOnWriteArrayList<>();

        public void post(int eventId, Object event) {
            for (Listener listener : listeners) {
                listener.onEvent(eventId, event);
            }
        }
    }
}
