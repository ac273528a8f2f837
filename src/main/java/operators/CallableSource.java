package operators;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import java.util.concurrent.Callable;

/**
 * A source built when it is subscribed: kind 0 subscribes to the source the callable returns,
 * any other kind emits the callable's value.
 */
public final class CallableSource extends Observable<Object> {
    public final Callable callable;
    public final int kind;

    public CallableSource(Callable callable, int kind) {
        this.callable = callable;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        Observable<Object> source = kind == 0
                ? Observable.defer(() -> (ObservableSource<Object>) callable.call())
                : Observable.fromCallable(callable);
        source.subscribe(observer);
    }
}
