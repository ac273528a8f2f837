/*
 * Emits the Integers 1 through count to each subscriber on the subscribing thread, then completes.
 */
package app.rx.operators;

public final class IntRangeObservable extends io.reactivex.Observable {
    public final int start;
    public final long end;

    public IntRangeObservable(int count) {
        this.start = 1;
        // end is exclusive and a long, so 1 + count cannot overflow; count 3 gives end 4 and items
        // 1, 2, 3.
        this.end = 1 + (long)count;
    }

    @Override
    public void subscribeActual(io.reactivex.Observer p0) {
        IntRangeSubscription rr = new IntRangeSubscription(p0, start, end);
        p0.onSubscribe(rr);

        // A fused observer pulls items through poll, so nothing is pushed here.
        if (rr.fused) {
            return;
        }
        long i = rr.index;
        while (i != rr.end && rr.get() == 0) {
            rr.downstream.onNext((int)i);
            i++;
        }
        if (rr.get() == 0) {
            rr.lazySet(1);
            rr.downstream.onComplete();
        }
    }
}
