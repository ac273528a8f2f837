package app.bridges;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/**
 * A Kotlin function as an Rx Function (kinds 5 and 6: the splash's flat-map and map steps). The
 * function's answer is passed on as it is: a SingleSource where the step flat-maps, the mapped
 * value where it maps (typed as a SingleSource for the flat-map; nothing casts it).
 */
public final class ConsumerBridge extends PassingFunction<SingleSource<Object>> {
    public final int kind;

    public ConsumerBridge(Function1 function, int kind) {
        super(function);
        this.kind = kind;
    }
}

/** Passes the function's answer on unchanged (R is erased, so no cast happens). */
abstract class PassingFunction<R> implements Function<Object, R> {
    public final Function1 function;

    PassingFunction(Function1 function) {
        this.function = function;
    }

    @Override
    @SuppressWarnings("unchecked")
    public R apply(Object value) {
        return (R) this.function.invoke(value);
    }
}
