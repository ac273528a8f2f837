package adapters;

import kotlin.jvm.functions.Function1;

import observer.ObserverAdapter;

/**
 * Rx success / error consumer around a one-argument function, built as (function, kind), under the
 * name the NFC upload request use; see observer.ObserverAdapter, which passes each value on as it is.
 */
public class FunctionConsumer extends ObserverAdapter {
    public FunctionConsumer(Function1 function, int kind) {
        super(function, kind);
    }
}
