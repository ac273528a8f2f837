package adapters;

import kotlin.jvm.functions.Function1;

import observer.ObserverAdapter;

/**
 * Rx success / error consumer around a one-argument function, built as (function, kind), under the
 * name the view model's document requests use; see observer.ObserverAdapter, which passes each value on as it is.
 */
public class SingleConsumer extends ObserverAdapter {
    public SingleConsumer(Function1 function, int kind) {
        super(function, kind);
    }
}
