package adapters;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/**
 * A Kotlin function as an Rx Function (kind 7: the splash's country list paired with the partner
 * info). The function's answer is passed on as it is.
 */
public final class FunctionAdapter implements Function<Object, Object> {
    public final Function1 function;
    public final int kind;

    public FunctionAdapter(Function1 function, int kind) {
        this.function = function;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        return this.function.invoke(value);
    }
}
