/*
 * Wraps RxJava's LambdaObserver so a caller can subscribe with two consumers and later cancel
 * through the same object. Every Observer and Disposable call is forwarded unchanged to the
 * wrapped observer, which keeps the upstream Disposable it receives in onSubscribe, so dispose
 * here cancels that subscription.
 */
package subscribers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;

/** An observer (and disposable) that hands items to onNext and the error to onError. */
public final class CallbackObserver implements Observer<Object>, Disposable {
    private final LambdaObserver<Object> observer;

    public CallbackObserver(Consumer onNext, Consumer onError) {
        // Completion runs an empty action and the subscription hook an empty consumer, so only
        // items and errors reach the caller's code.
        this.observer = new LambdaObserver<Object>(onNext, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    @Override
    public void onSubscribe(Disposable d) {
        observer.onSubscribe(d);
    }

    @Override
    public void onNext(Object value) {
        observer.onNext(value);
    }

    @Override
    public void onError(Throwable e) {
        observer.onError(e);
    }

    @Override
    public void onComplete() {
        observer.onComplete();
    }

    @Override
    public void dispose() {
        observer.dispose();
    }

    @Override
    public boolean isDisposed() {
        return observer.isDisposed();
    }
}
