package adapters;

import kotlin.jvm.functions.Function1;

import observer.ObserverAdapter;

/**
 * Rx success / error consumer around a one-argument function, built as (function, kind), under the
 * name the face-auth request and the questionnaire session use; see observer.ObserverAdapter, which passes each value on as it is.
 */
public class ConsumerAdapter extends ObserverAdapter {
    public ConsumerAdapter(Function1 function, int kind) {
        super(function, kind);
    }
}
