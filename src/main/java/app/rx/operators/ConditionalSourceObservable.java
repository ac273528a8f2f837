package app.rx.operators;

/**
 * Moves downstream delivery onto a worker from the given scheduler. Errors are never delayed.
 */
public final class ConditionalSourceObservable extends UpstreamObservable {

    public final reactive.WorkerFactory source;
    public final boolean delayError;
    public final int bufferSize;

    public ConditionalSourceObservable(reactive.CredentialCheckResult p0, schedulers.Scheduler p1, int p2) {
        super(p0);
        this.source = p1;
        this.delayError = false;
        this.bufferSize = p2;
    }

    @Override
    public void subscribeActual(reactive.Observer p0) {
        reactive.WorkerFactory scheduler = this.source;
        // A DirectScheduler needs no hop, so the downstream subscribes upstream unchanged.
        if (scheduler instanceof direct.DirectScheduler) {
            this.upstream.subscribe(p0);
        } else {
            reactive.Worker w = scheduler.createWorker();

            this.upstream.subscribe(new DrainingObserver(p0, w, delayError, bufferSize));
        }
    }
}
