/*
 * Holds one PendingReply that arrives later. Listeners added before completion are queued;
 * listeners added after completion run at once with the stored reply. Only the first complete call
 * takes effect.
 */
package promises;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import messaging.PendingReply;

/** A result that arrives later: completed once, its listeners run with the reply. */
public final class PendingTask {
    private final List<Consumer<PendingReply>> listeners = new ArrayList<>();
    private PendingReply reply;
    private boolean done;

    public synchronized void addListener(Consumer<PendingReply> listener) {
        if (done) {
            // A late listener runs on the caller's thread while this object's lock is still held.
            listener.accept(reply);
        } else {
            listeners.add(listener);
        }
    }

    /** Completes the task; later calls are ignored. */
    public void complete(PendingReply reply) {
        List<Consumer<PendingReply>> toRun;
        synchronized (this) {
            if (done) {
                return;
            }
            done = true;
            this.reply = reply;
            // The listeners are copied and the list cleared so they run outside the lock.
            toRun = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Consumer<PendingReply> listener : toRun) {
            listener.accept(reply);
        }
    }

    public synchronized boolean isDone() {
        return done;
    }
}
