package app.types;

import lf.w_2;
import we.V_2;

/**
 * Holds one parameter with its lower and upper bound; the fields are final.
 */
public final class TypeParameterBounds {
    public final V_2 parameter;
    public final w_2 lowerBound;
    public final w_2 upperBound;

    public TypeParameterBounds(V_2 parameter, w_2 lowerBound, w_2 upperBound) {
        this.parameter = parameter;
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
    }
}
