package expression;

import kotlin.jvm.internal.Intrinsics;

import value.Value;

import java.util.List;

/**
 * Ignores the argument list and always returns the value given at construction; equality compares
 * those values with Intrinsics.areEqual.
 */
public final class ConstantEvaluator extends Evaluator {
    public final Value value;

    public ConstantEvaluator(Value value) {
        this.value = value;
    }

    @Override
    public final Value evaluate(List list) {
        return value;
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof ConstantEvaluator && Intrinsics.areEqual(((ConstantEvaluator) o).value, value);
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }
}
