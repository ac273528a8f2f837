package app.liveness;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Holds the latest encoded liveness bundle and tells subscribers about each new one. */
public final class LivenessCapture {
    public volatile String encodedBundle;
    public final Updates bundleUpdates = new Updates();

    /** Subscribers of the encoded bundles. */
    public static final class Updates {
        public interface Subscriber {
            void onBundle(String encoded);
        }

        private final List<Subscriber> subscribers = new CopyOnWriteArrayList<>();

        public void subscribe(Subscriber subscriber) {
            subscribers.add(subscriber);
        }

        public void unsubscribe(Subscriber subscriber) {
            subscribers.remove(subscriber);
        }

        public void publish(String encoded) {
            for (Subscriber subscriber : subscribers) {
                subscriber.onBundle(encoded);
            }
        }
    }
}
