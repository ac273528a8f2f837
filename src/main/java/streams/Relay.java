package streams;

import items.Payload;

/** Hands payloads to a sink and reports each finished delivery to a tracker. */
public final class Relay {
    /** Receives the payloads. */
    public interface Sink {
        void deliver(Payload payload);
    }

    /** Counts finished deliveries. */
    public static final class Tracker {
        private int completed;

        public synchronized void complete() {
            completed++;
        }

        public synchronized int completed() {
            return completed;
        }
    }

    public final Sink sink;
    public final Tracker tracker;

    public Relay(Sink sink, Tracker tracker) {
        this.sink = sink;
        this.tracker = tracker;
    }
}
