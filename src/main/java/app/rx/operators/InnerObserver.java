package app.rx.operators;

import app.codec.SerialEmitter;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Inner observer whose items only notify the parent. Any terminal event ends the parent stream
 * too.
 */
public final class InnerObserver extends AtomicReference<disposables.Disposable> implements reactive.Observer {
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
        disposal.DisposableHelper.dispose(parent.upstream);
        SerialEmitter.onComplete(parent.downstream, parent, parent.errors);
    }

    @Override
    public void onSubscribe(disposables.Disposable p0) {
        // Only the first disposable is accepted.
        disposal.DisposableHelper.setOnce(this, p0);
    }

    @Override
    public void onNext(Object p0) {
        // The value itself is ignored.
        this.parent.innerNext();
    }

    @Override
    public void onError(Throwable p0) {
        SplashRoute parent = this.parent;
        disposal.DisposableHelper.dispose(parent.upstream);
        SerialEmitter.onError(parent.downstream, p0, parent, parent.errors);
    }
}
