/*
 * Holds a task result and the TaskDispatcher listeners waiting on it. addListener dispatches at
 * once when the result is already done, and otherwise queues the listener. notifyListeners then
 * dispatches each queued listener in order under the lock and drops the list. All state is guarded
 * by one shared lock object.
 */
package app.task;

import app.concurrent.AbstractResult;

import java.util.ArrayList;

public final class ListenableResult extends AbstractResult {

    public ArrayList listeners;
    public Object value;
    public Exception error;
    public boolean done;
    public final Object lock;

    public ListenableResult() {
        lock = new Object();
        this.listeners = new ArrayList();
    }

    public final void addListener(TaskDispatcher listener) {
        boolean isDone;
        synchronized (lock) {
            // Re-entering the same monitor is allowed in Java, so the nested block only re-reads
            // done under a lock already held.
            synchronized (lock) {
                isDone = done;
            }
            // Queued only while not done. This relies on done being set before notifyListeners
            // nulls the list, or a later add would hit a null list.
            if (!isDone) listeners.add(listener);
        }
        // An already-finished result is dispatched outside the lock, on the caller's thread.
        if (isDone) listener.dispatch(this);
    }

    public final void notifyListeners() {
        synchronized (lock) {
            for (TaskDispatcher listener : (ArrayList<TaskDispatcher>) listeners) {
                try {
                    // A throwing listener stops the loop. Runtime exceptions are rethrown as they
                    // are, and checked ones are wrapped. The remaining listeners are then not
                    // dispatched, and the list is not nulled.
                    listener.dispatch(this);
                } catch (RuntimeException ioe) {
                    throw ioe;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
            listeners = null;
        }
    }

    @Override
    public final boolean isSuccess() {
        boolean isSuccess;
        synchronized (lock) {
            // Success means finished with no stored error; a result that is not yet done is never
            // a success.
            isSuccess = done && error == null;
        }
        return isSuccess;
    }
}
