package subscribers;

import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;

/** An observer (and disposable) that hands items to onNext and the error to onError. */
public final class CallbackObserver extends LambdaObserver<Object> {
    public CallbackObserver(Consumer onNext, Consumer onError) {
        super(onNext, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }
}
