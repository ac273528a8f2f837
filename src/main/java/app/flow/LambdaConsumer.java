package app.flow;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * Rx consumer that hands each item (kind 2, onNext) or error (kind 3, onError) to a Kotlin
 * function.
 */
public final class LambdaConsumer implements Consumer {
    public final Function1 function;
    public final int kind;

    public LambdaConsumer(Function1 function, int kind) {
        this.function = function;
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        this.function.invoke(value);
    }
}
