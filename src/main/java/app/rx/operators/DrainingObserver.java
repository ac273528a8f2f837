/*
 * Re-emits an upstream's signals to a downstream observer from a Scheduler worker. Signals are
 * queued, either in a private SpscLinkedArrayQueue or in the upstream itself when it grants
 * fusion. The inherited int counts pending work: the signal that raises it from zero schedules
 * run(), which drains the queue and loops until its missed count is used up. done and error hold
 * the terminal state, which checkTerminated turns into onComplete or onError. Once downstream
 * fuses through requestFusion, run() only pings it and downstream reads through poll.
 */
package app.rx.operators;

import io.reactivex.exceptions.Exceptions;

public final class DrainingObserver extends io.reactivex.internal.observers.BasicIntQueueDisposable implements io.reactivex.Observer, Runnable {

    private static final long serialVersionUID = 6576896619930983584L;
    public final io.reactivex.Observer downstream;
    public final io.reactivex.Scheduler.Worker worker;
    public final boolean delayError;
    public final int bufferSize;
    public io.reactivex.internal.fuseable.SimpleQueue queue;
    public io.reactivex.disposables.Disposable upstream;
    public Throwable error;
    public volatile boolean done;
    public volatile boolean cancelled;
    public int sourceMode;
    public boolean outputFused;

    public DrainingObserver(io.reactivex.Observer downstream, io.reactivex.Scheduler.Worker worker, boolean delayError, int bufferSize) {
        this.downstream = downstream;
        this.worker = worker;
        this.delayError = delayError;
        this.bufferSize = bufferSize;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable p0) {
        if (io.reactivex.internal.disposables.DisposableHelper.validate(this.upstream, p0)) {
            this.upstream = p0;
            if (p0 instanceof io.reactivex.internal.fuseable.QueueDisposable) {
                io.reactivex.internal.fuseable.QueueDisposable qd = (io.reactivex.internal.fuseable.QueueDisposable) p0;

                // Upstream answers 1 and 2 make the upstream itself the queue; any other answer
                // falls through to a private queue.
                int m = qd.requestFusion(7);
                if (m == 1) {
                    this.sourceMode = m;
                    this.queue = qd;
                    // In mode 1 done is set at once, so the drain polls until poll returns null
                    // and then completes, and onNext returns early.
                    this.done = true;

                    this.downstream.onSubscribe(this);

                    // Scheduling only after downstream.onSubscribe gives downstream its Disposable
                    // before any item arrives.
                    if (this.getAndIncrement() == 0) {
                        this.worker.schedule(this);
                    }
                    return;
                }
                if (m == 2) {
                    this.sourceMode = m;
                    this.queue = qd;

                    this.downstream.onSubscribe(this);

                    return;
                }
            }

            this.queue = new io.reactivex.internal.queue.SpscLinkedArrayQueue(bufferSize);

            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(Object p0) {
        if (this.done) {
            return;
        }

        // In mode 2 the item is already in the upstream queue, so only a drain is requested.
        if (this.sourceMode != 2) {
            this.queue.offer(p0);
        }
        // Only the call that lifts the counter from zero schedules run(); later calls just raise
        // the count that run() works off.
        if (this.getAndIncrement() == 0) {
            this.worker.schedule(this);
        }
    }

    @Override
    public void onError(Throwable p0) {
        // A second terminal signal goes to RxJavaPlugins.onError, not downstream.
        if (this.done) {
            io.reactivex.plugins.RxJavaPlugins.onError(p0);
            return;
        }

        // error is written before the volatile done, so a drain that sees done also sees error.
        this.error = p0;
        this.done = true;
        if (this.getAndIncrement() == 0) {
            this.worker.schedule(this);
        }
    }

    @Override
    public void onComplete() {
        if (this.done) {
            return;
        }

        this.done = true;
        if (this.getAndIncrement() == 0) {
            this.worker.schedule(this);
        }
    }

    @Override
    public void dispose() {
        if (!this.cancelled) {
            this.cancelled = true;
            this.upstream.dispose();
            this.worker.dispose();
            // The queue is cleared here only if no drain is running; a running drain sees
            // cancelled and clears it in checkTerminated. With output fusion downstream owns the
            // queue.
            if (!this.outputFused && this.getAndIncrement() == 0) {
                this.queue.clear();
            }
        }
    }

    @Override
    public boolean isDisposed() {
        return this.cancelled;
    }

    @Override
    public void run() {
        // In this path run() pushes no items; downstream pulls them through poll(). Without
        // delayError an error is sent before the ping; otherwise terminal signals follow it.
        if (this.outputFused) {
            int missed = 1;

            for (; ; ) {

                if (cancelled) {
                    return;
                }

                boolean d = this.done;
                Throwable e1 = error;
                if (!delayError && d && e1 != null) {
                    this.cancelled = true;
                    this.downstream.onError(this.error);
                    this.worker.dispose();
                    return;
                }
                // in fused output mode a null item only signals that values are ready to poll
                downstream.onNext(null);
                if (d) {
                    this.cancelled = true;
                    Throwable e = this.error;
                    if (e != null) {
                        this.downstream.onError(e);
                    } else {
                        this.downstream.onComplete();
                    }
                    this.worker.dispose();
                    return;
                }

                // Subtracts the work handled this pass; a nonzero result means signals came in
                // meanwhile, so the loop goes again. A counter of 3 with missed 1 leaves 2, and
                // the next pass subtracts 2 to reach 0.
                missed = this.addAndGet(-missed);
                if (missed == 0) {
                    break;
                }
            }
            return;
        }

        int missed = 1;

        final io.reactivex.internal.fuseable.SimpleQueue q = this.queue;
        final io.reactivex.Observer a = this.downstream;

        for (; ; ) {

            if (this.checkTerminated(this.done, q.isEmpty(), a)) {
                return;
            }

            for (; ; ) {

                // done is read before poll, so done plus a null poll means every item offered
                // before done has been emitted.
                boolean d = this.done;
                Object v;

                try {
                    v = q.poll();
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    this.cancelled = true;
                    this.upstream.dispose();
                    q.clear();
                    a.onError(ex);
                    this.worker.dispose();
                    return;
                }

                boolean empty = v == null;

                if (this.checkTerminated(d, empty, a)) {
                    return;
                }

                if (empty) {
                    break;
                }

                a.onNext(v);
            }

            missed = this.addAndGet(-missed);
            if (missed == 0) {
                break;
            }
        }
    }

    /**
     * Returns true when the drain must stop. On cancel it clears the queue; once done it sends the
     * terminal signal, disposes the worker and sets cancelled so no later pass emits.
     */
    public boolean checkTerminated(boolean d, boolean empty, io.reactivex.Observer a) {
        if (this.cancelled) {
            queue.clear();
            return true;
        }
        if (d) {
            Throwable e = error;
            // With delayError, termination waits for an empty queue, so queued items come before
            // the error.
            if (delayError) {
                if (empty) {
                    this.cancelled = true;
                    if (e != null) {
                        a.onError(e);
                    } else {
                        a.onComplete();
                    }
                    this.worker.dispose();
                    return true;
                }
            } else {
                if (e != null) {
                    this.cancelled = true;
                    this.queue.clear();
                    a.onError(e);
                    this.worker.dispose();
                    return true;
                }
                if (empty) {
                    this.cancelled = true;
                    a.onComplete();
                    this.worker.dispose();
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public int requestFusion(int mode) {
        // Grants mode 2 only when downstream asks for it. From then on, downstream reads items via
        // poll() instead of receiving them in onNext.
        if ((mode & 2) != 0) {
            this.outputFused = true;
            return 2;
        }
        return 0;
    }

    @Override
    public Object poll() throws Exception {
        return this.queue.poll();
    }

    @Override
    public boolean isEmpty() {
        return this.queue.isEmpty();
    }

    @Override
    public void clear() {
        this.queue.clear();
    }
}
