/*
 * Adapts one listener to a finished AbstractResult, such as the ListenableResult that calls
 * dispatch. Each constructor fixes kind: 0 for a TaggedDelegate, 1 for a SkewResultCallback, and 2
 * for a SkewResultCallback passed with the extra byte. dispatch filters on success by kind and
 * runs the matching runnable on the given executor, never on the caller's thread.
 */
package app.task;

import app.camera.lifecycle.TaggedDelegate;

import app.concurrent.AbstractResult;

import app.concurrent.BoundedExecutor;

import app.dispatch3.DispatchRunnable;

import app.ui.DelayedAction;

import jalnotix.SkewResultCallback;

import java.util.concurrent.Executor;

public final class TaskDispatcher {
    public final Object lock = new Object();
    /**
     * Held as Object because its type varies with kind; the runnables built in dispatch receive
     * this dispatcher and read it from here.
     */
    public final Object listener;
    public final Executor executor;
    public final int kind;

    public TaskDispatcher(BoundedExecutor executor, SkewResultCallback listener) {
        kind = 1;
        this.listener = listener;
        this.executor = executor;
    }

    public TaskDispatcher(BoundedExecutor executor, TaggedDelegate listener) {
        kind = 0;
        this.listener = listener;
        this.executor = executor;
    }

    /**
     * The byte argument is never read; it only selects this overload so the same callback type can
     * get kind 2.
     */
    public TaskDispatcher(BoundedExecutor executor, SkewResultCallback listener, byte b) {
        kind = 2;
        this.listener = listener;
        this.executor = executor;
    }

    public final void dispatch(AbstractResult result) {
        // kind 0 runs for every result, kind 1 only when not successful, kind 2 only when successful
        switch (kind) {
            case 0: {
                DelayedAction delayedAction = new DelayedAction(this, result, 13);
                // Runs through the executor, so with a bounded executor the listener work can
                // queue behind other tasks.
                executor.execute(delayedAction);
                break;
            }
            case 1: {
                if (!result.isSuccess())
                    executor.execute(new DispatchRunnable(1, this, false, result));
                break;
            }
            default: {
                if (result.isSuccess())
                    executor.execute(new DispatchRunnable(2, this, false, result));
                break;
            }
        }
    }
}
