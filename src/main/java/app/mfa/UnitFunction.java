/*
 * Supplies single-argument Kotlin functions that do nothing but return Unit, for callers that need
 * a no-op callback. The four shared instances differ only in kind, which invoke never reads, so
 * they behave identically.
 */
package app.mfa;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class UnitFunction extends Lambda implements Function1 {

    public static final UnitFunction ZERO = new UnitFunction(1, 0);
    public static final UnitFunction ONE = new UnitFunction(1, 1);
    public static final UnitFunction TWO = new UnitFunction(1, 2);
    public static final UnitFunction THREE = new UnitFunction(1, 3);

    public final int kind;

    /**
     * Arity goes to Lambda; each shared instance passes 1 to match Function1.
     */
    public UnitFunction(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object argument) {
        // Every variant ignores its argument.
        return Unit.INSTANCE;
    }
}
