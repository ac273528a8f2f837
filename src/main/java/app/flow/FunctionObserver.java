package app.flow;

import androidx.lifecycle.Observer;
import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Equality and hash both rest on the wrapped function. Kind 2 observes one-shot events (see
 * observer.ObserverAdapter); other kinds pass the value as it is.
 */
public final class FunctionObserver implements Observer, FunctionAdapter {
    public final int kind;
    public final Function1 function;

    public FunctionObserver(Function1 function, int kind) {
        this.function = function;
        this.kind = kind;
    }

    public FunctionObserver(int kind, Function1 function) {
        this(function, kind);
    }

    @Override
    public final boolean equals(java.lang.Object obj) {
        boolean isSame = false;
        // Any Observer that exposes the same delegate counts as equal.
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            if (Intrinsics.areEqual((Object) this.function, (Object) ((FunctionAdapter) obj).getFunctionDelegate())) {
                isSame = true;
            }
        }
        return isSame;
    }

    @Override
    public final Function getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }

    @Override
    public final void onChanged(java.lang.Object obj) {
        // A handled event is skipped, so a rebound observer does not replay it.
        if (this.kind == 2 && obj instanceof BooleanEvent) {
            obj = ((BooleanEvent) obj).getContentIfNotHandled();
            if (obj == null) {
                return;
            }
        }
        this.function.invoke(obj);
    }
}
