/*
 * Wraps an ObservableSource so that it either maps each item through the function or, on error,
 * emits the function's result for that error and then completes. The kind fixed at construction
 * picks which of the two happens.
 */
package operators;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.functions.Function;

/** Maps the source's items (kind 1), or replaces its error with the function's item (kind 0). */
public final class TransformSource extends Observable<Object> {
    public final ObservableSource source;
    public final Function function;
    public final int kind;

    public TransformSource(ObservableSource source, Function function, int kind) {
        this.source = source;
        this.function = function;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        // wrap lets any ObservableSource, not only an Observable, use the operators below.
        Observable<Object> upstream = Observable.wrap((ObservableSource<Object>) source);
        (kind == 0 ? upstream.onErrorReturn(function) : upstream.map(function)).subscribe(observer);
    }
}
