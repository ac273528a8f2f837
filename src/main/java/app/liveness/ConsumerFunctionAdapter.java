/*
 * Lets one Kotlin one-argument function serve as an RxJava Consumer, Function or Predicate: each
 * interface method passes its argument to the stored function and adapts the result. The kind
 * number is stored and switched on in accept, but every branch there makes the same call, so the
 * adapter behaves the same whatever kind it holds.
 */
package app.liveness;

import kotlin.jvm.functions.Function1;

import io.reactivex.Single;

public final class ConsumerFunctionAdapter implements io.reactivex.functions.Consumer, io.reactivex.functions.Function, io.reactivex.functions.Predicate {
    /**
     * Read only by accept. Any value is accepted, and numbers without a case of their own, such as
     * 10 to 12 or negatives, take the default branch.
     */
    public final int kind;
    public final Function1 function;

    public ConsumerFunctionAdapter(int i, Function1 lambda1) {
        this.kind = i;
        this.function = lambda1;
    }

    /** The same adapter built as (function, kind), the order the ID-check processor uses. */
    public ConsumerFunctionAdapter(Function1 lambda1, int i) {
        this(i, lambda1);
    }

    @Override
    public void accept(Object p0) {
        // Each case, the default included, invokes the function with p0 and drops its result, so a
        // function that returns a value works here just as one returning Unit.
        int i = this.kind;
        Function1 lambda1 = this.function;
        switch (i) {
            case 0:
                lambda1.invoke(p0);
                break;
            case 1:
                lambda1.invoke(p0);
                break;
            case 2:
            case 13:
            case 14:
            default:
                lambda1.invoke(p0);
                break;
            case 3:
                lambda1.invoke(p0);
                break;
            case 4:
                lambda1.invoke(p0);
                break;
            case 5:
                lambda1.invoke(p0);
                break;
            case 6:
                lambda1.invoke(p0);
                break;
            case 7:
                lambda1.invoke(p0);
                break;
            case 8:
                lambda1.invoke(p0);
                break;
            case 9:
                lambda1.invoke(p0);
                break;
            case 15:
                lambda1.invoke(p0);
                break;
            case 16:
                lambda1.invoke(p0);
                break;
            case 17:
                lambda1.invoke(p0);
                break;
            case 18:
                lambda1.invoke(p0);
                break;
            case 19:
                lambda1.invoke(p0);
                break;
            case 20:
                lambda1.invoke(p0);
                break;
            case 21:
                lambda1.invoke(p0);
                break;
            case 22:
                lambda1.invoke(p0);
                break;
            case 23:
                lambda1.invoke(p0);
                break;
            case 24:
                lambda1.invoke(p0);
                break;
            case 25:
                lambda1.invoke(p0);
                break;
            case 26:
                lambda1.invoke(p0);
                break;
            case 27:
                lambda1.invoke(p0);
                break;
            case 28:
                lambda1.invoke(p0);
                break;
        }
    }

    @Override
    public Object apply(Object obj) {
        // The cast throws ClassCastException if the function returns anything but a Single; a null
        // result passes the cast and is returned as null.
        return (Single) this.function.invoke(obj);
    }

    // The colour-space transfer shape (kinds 10 to 12): no caller in the tree uses it; the value
    // goes through the function as it is.
    public double invoke(double value) {
        // The double is boxed to a Double for the call. The result must be a Number or the cast
        // fails, and a null result throws NullPointerException on doubleValue.
        return ((Number) this.function.invoke(value)).doubleValue();
    }

    @Override
    public boolean test(Object p0) {
        // Unboxing means a null result throws NullPointerException and a non-Boolean result throws
        // ClassCastException.
        return ((Boolean) this.function.invoke(p0)).booleanValue();
    }
}
