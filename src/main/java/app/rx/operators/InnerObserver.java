package app.rx.operators;

import io.reactivex.internal.util.HalfSerializer;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Inner observer whose items only notify the parent. Any terminal event ends the parent stream
 * too.
 */
public final class InnerObserver extends AtomicReference<io.reactivex.disposables.Disposable> implements io.reactivex.Observer {
    private static final long serialVersionUID = 3254781284376480842L;
    public final SplashRoute parent;

    public InnerObserver(SplashRoute parent) {
        super();
        this.parent = parent;
    }

    @Override
    public void onComplete() {
        SplashRoute parent = this.parent;
        // Parent upstream is disposed first, so no further items race the completion.
        io.reactivex.internal.disposables.DisposableHelper.dispose(parent.upstream);
        HalfSerializer.onComplete(parent.downstream, parent, parent.errors);
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable p0) {
        // Only the first disposable is accepted.
        io.reactivex.internal.disposables.DisposableHelper.setOnce(this, p0);
    }

    @Override
    public void onNext(Object p0) {
        // The value itself is ignored.
        this.parent.innerNext();
    }

    @Override
    public void onError(Throwable p0) {
        SplashRoute parent = this.parent;
        io.reactivex.internal.disposables.DisposableHelper.dispose(parent.upstream);
        HalfSerializer.onError(parent.downstream, p0, parent, parent.errors);
    }
}
