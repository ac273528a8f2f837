/*
 * Observes a secondary source for its parent counter: each item makes the parent run innerNext,
 * while completion or error disposes the parent's upstream and ends the parent's downstream
 * through HalfSerializer. The parent's upstream, downstream and error fields are fetched through
 * LibraryInternals, and the parent itself serves as the HalfSerializer work counter.
 */
package app.rx.operators;

import app.identity.LibraryInternals;

import io.reactivex.internal.util.HalfSerializer;

import java.util.concurrent.atomic.AtomicReference;

public final class InnerObserver extends AtomicReference<io.reactivex.disposables.Disposable> implements io.reactivex.Observer {
    private static final long serialVersionUID = 3254781284376480842L;
    // RxJava 2's ObservableRepeatWhen.RepeatWhenObserver, package-private: its fields are reached by name.
    public final java.util.concurrent.atomic.AtomicInteger parent;

    public InnerObserver(java.util.concurrent.atomic.AtomicInteger parent) {
        super();
        this.parent = parent;
    }

    @Override
    public void onComplete() {
        java.util.concurrent.atomic.AtomicInteger parent = this.parent;
        io.reactivex.internal.disposables.DisposableHelper.dispose((AtomicReference) LibraryInternals.get(parent, "upstream"));
        // HalfSerializer sends the terminal signal here only when the parent counter was zero,
        // which keeps it from overlapping an item the parent is emitting.
        HalfSerializer.onComplete((io.reactivex.Observer) LibraryInternals.get(parent, "downstream"), parent, (io.reactivex.internal.util.AtomicThrowable) LibraryInternals.get(parent, "error"));
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable p0) {
        // setOnce keeps the first Disposable in this reference.
        io.reactivex.internal.disposables.DisposableHelper.setOnce(this, p0);
    }

    @Override
    public void onNext(Object p0) {
        LibraryInternals.call(this.parent, "innerNext");
    }

    @Override
    public void onError(Throwable p0) {
        java.util.concurrent.atomic.AtomicInteger parent = this.parent;
        io.reactivex.internal.disposables.DisposableHelper.dispose((AtomicReference) LibraryInternals.get(parent, "upstream"));
        HalfSerializer.onError((io.reactivex.Observer) LibraryInternals.get(parent, "downstream"), p0, parent, (io.reactivex.internal.util.AtomicThrowable) LibraryInternals.get(parent, "error"));
    }
}
