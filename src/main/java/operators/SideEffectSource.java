package operators;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.functions.Consumer;

/** Passes the source on unchanged and runs the consumer on its errors (kind 0) or on each item (kind 1). */
public final class SideEffectSource extends Observable<Object> {
    public final ObservableSource source;
    public final Consumer consumer;
    public final int kind;

    public SideEffectSource(ObservableSource source, Consumer consumer, int kind) {
        this.source = source;
        this.consumer = consumer;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        Observable<Object> upstream = Observable.wrap((ObservableSource<Object>) source);
        (kind == 0 ? upstream.doOnError(consumer) : upstream.doOnNext(consumer)).subscribe(observer);
    }
}
