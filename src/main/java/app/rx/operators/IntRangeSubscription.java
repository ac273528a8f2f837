/*
 * Holds the range cursor for IntRangeObservable and lets a fusing observer pull it as a queue. The
 * inherited int is the finished flag: it is 0 while live and 1 after dispose, clear or exhaustion.
 */
package app.rx.operators;

public final class IntRangeSubscription extends io.reactivex.internal.observers.BasicIntQueueDisposable {

    private static final long serialVersionUID = 396518478098735504L;
    public final io.reactivex.Observer downstream;
    public final long end;
    public long index;
    public boolean fused;

    public IntRangeSubscription(io.reactivex.Observer actual, long start, long end) {
        this.downstream = actual;
        this.index = start;
        this.end = end;
    }

    @Override
    public int requestFusion(int mode) {
        if ((mode & 1) != 0) {
            this.fused = true;
            // Grants mode 1 only when asked for. After that, items are only handed out through
            // poll(), never pushed.
            return 1;
        }
        return 0;
    }

    @Override
    public Object poll() {
        // Returns index as an Integer and advances it. At end it marks itself finished and returns
        // null, which tells the consumer the range is over.
        long i = index;
        if (i != end) {
            index = i + 1;
            return (int)i;
        }
        lazySet(1);
        return null;
    }

    @Override
    public boolean isEmpty() {
        return index == end;
    }

    @Override
    public void clear() {
        index= end;
        lazySet(1);
    }

    @Override
    public void dispose() {
        set(1);
    }

    @Override
    public boolean isDisposed() {
        return get() != 0;
    }
}
