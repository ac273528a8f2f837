package app.types;

import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructorSubstitution;
import kotlin.reflect.jvm.internal.impl.types.TypeProjection;
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl;
import kotlin.reflect.jvm.internal.impl.types.Variance;

public final class CapturedTypeApproximator extends TypeConstructorSubstitution {
    @Override
    public final TypeProjection get(TypeConstructor key) {
        CapturedTypeConstructor capturedTypeConstructorHolder;
        if (key instanceof CapturedTypeConstructor) {
            capturedTypeConstructorHolder = (CapturedTypeConstructor) key;
        } else {
            capturedTypeConstructorHolder = null;
        }
        // Keys that are not CapturedTypeConstructor instances get no substitution, so null is returned.
        if (capturedTypeConstructorHolder == null) {
            return null;
        }
        // For a star projection, the projection is replaced by an out-variance projection over
        // its type; otherwise the projection is returned as is.
        if (capturedTypeConstructorHolder.getProjection().isStarProjection()) {
            Variance outVariance = Variance.OUT_VARIANCE;
            KotlinType projectionType = capturedTypeConstructorHolder.getProjection().getType();
            return new TypeProjectionImpl(outVariance, projectionType);
        }
        return capturedTypeConstructorHolder.getProjection();
    }
}
