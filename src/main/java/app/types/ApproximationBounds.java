/*
 * Immutable pair of lower and upper values with value equality: two bounds are equal when both
 * positions match, null included.
 */
package app.types;

import kotlin.jvm.internal.Intrinsics;

public final class ApproximationBounds {
    public final Object lower;
    public final Object upper;

    public ApproximationBounds(Object lower, Object upper) {
        this.lower = lower;
        this.upper = upper;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ApproximationBounds)) {
            return false;
        }
        ApproximationBounds bounds = (ApproximationBounds) other;
        // Lower is compared with lower and upper with upper, each through Intrinsics.areEqual.
        return Intrinsics.areEqual(this.lower, bounds.lower) && Intrinsics.areEqual(this.upper, bounds.upper);
    }

    @Override
    public final int hashCode() {
        Object obj = this.lower;
        // Computes 31 * hash(lower) + hash(upper) with null counted as 0; for example, lower null
        // and an upper hashing to 5 gives 5.
        int hashCode = (obj == null ? 0 : obj.hashCode()) * 31;
        Object obj2 = this.upper;
        return hashCode + (obj2 != null ? obj2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ApproximationBounds(lower=" + this.lower + ", upper=" + this.upper + ")";
    }
}
