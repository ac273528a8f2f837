/*
 * Adapts one Kotlin one-argument lambda to RxJava's Consumer and Function, so the same lambda can
 * serve as a subscriber callback or as a step that maps a value to a Single. The kind given at
 * construction only picks a branch in accept, and apply never reads it. Both methods pass the
 * incoming value straight to the lambda.
 */
package app.flow;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Every kind forwards the value to the wrapped function.
public final class CallbackAdapter implements Consumer, Function {
    /**
     * Tag chosen by the caller. Only accept switches on it, and apply ignores it.
     */
    public final int kind;
    /**
     * The lambda after its single cast in the constructor. Every accepted or applied value is
     * passed to it.
     */
    public final Function1 function;

    /**
     * The lambda must also be a Function1. Otherwise the cast throws ClassCastException at
     * construction, not at first use.
     */
    public CallbackAdapter(Lambda lambda, int kind) {
        this.kind = kind;
        this.function = (Function1) lambda;
    }

    @Override
    public final void accept(java.lang.Object obj) {
        // The lambda's return value is dropped, so a lambda that returns Unit and one that returns
        // anything else behave the same here.
        switch (this.kind) {
            case 0:
                this.function.invoke(obj);
                return;
            case 1:
                this.function.invoke(obj);
                return;
            case 2:
                this.function.invoke(obj);
                return;
            case 3:
                this.function.invoke(obj);
                return;
            case 4:
                this.function.invoke(obj);
                return;
            case 5:
                this.function.invoke(obj);
                return;
            case 6:
                this.function.invoke(obj);
                return;
            case 7:
                this.function.invoke(obj);
                return;
            case 8:
                this.function.invoke(obj);
                return;
            case 9:
                this.function.invoke(obj);
                return;
            case 10:
                this.function.invoke(obj);
                return;
            // No case is listed for kind 11. That kind, and any value outside 0 to 28, reaches the
            // default branch, which still calls the function.
            case 12:
                this.function.invoke(obj);
                return;
            case 13:
                this.function.invoke(obj);
                return;
            case 14:
                this.function.invoke(obj);
                return;
            case 15:
                this.function.invoke(obj);
                return;
            case 16:
                this.function.invoke(obj);
                return;
            case 17:
                this.function.invoke(obj);
                return;
            case 18:
                this.function.invoke(obj);
                return;
            case 19:
                this.function.invoke(obj);
                return;
            case 20:
                this.function.invoke(obj);
                return;
            case 21:
                this.function.invoke(obj);
                return;
            case 22:
                this.function.invoke(obj);
                return;
            case 23:
                this.function.invoke(obj);
                return;
            case 24:
                this.function.invoke(obj);
                return;
            case 25:
                this.function.invoke(obj);
                return;
            case 26:
                this.function.invoke(obj);
                return;
            case 27:
                this.function.invoke(obj);
                return;
            case 28:
                this.function.invoke(obj);
                return;
            default:
                this.function.invoke(obj);
                return;
        }
    }

    /**
     * The result is cast to Single. A result of another type throws ClassCastException here, while
     * null passes through the cast unchanged.
     */
    @Override
    public final java.lang.Object apply(java.lang.Object obj) {
        // The argument goes to the lambda unchanged, and the kind plays no part.
        return (Single) this.function.invoke(obj);
    }
}
