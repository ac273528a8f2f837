/*
 * Subscribes an upstream Observable so that its events reach the observer through a worker of the
 * given Scheduler, using DrainingObserver with delayError false and the given buffer size.
 */
package app.rx.operators;

public final class ConditionalSourceObservable extends io.reactivex.Observable {

    public final io.reactivex.Observable upstream;
    public final io.reactivex.Scheduler source;
    public final boolean delayError;
    public final int bufferSize;

    public ConditionalSourceObservable(io.reactivex.Observable p0, io.reactivex.Scheduler p1, int p2) {
        this.upstream = p0;
        this.source = p1;
        this.delayError = false;
        this.bufferSize = p2;
    }

    @Override
    public void subscribeActual(io.reactivex.Observer p0) {
        io.reactivex.Scheduler scheduler = this.source;
        // With a TrampolineScheduler no worker is created, and upstream subscribes the observer
        // directly.
        if (scheduler instanceof io.reactivex.internal.schedulers.TrampolineScheduler) {
            this.upstream.subscribe(p0);
        } else {
            io.reactivex.Scheduler.Worker w = scheduler.createWorker();

            this.upstream.subscribe(new DrainingObserver(p0, w, delayError, bufferSize));
        }
    }
}
