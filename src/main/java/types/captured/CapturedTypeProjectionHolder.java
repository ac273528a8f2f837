package types.captured;

import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.TypeProjection;

import kotlin.reflect.jvm.internal.impl.types.model.CapturedTypeConstructorMarker;

/**
 * Holds the projection which is used for a {@link CapturedType}.
 */
public interface CapturedTypeProjectionHolder extends TypeConstructor, CapturedTypeConstructorMarker {

    /** the captured projection which is used for {@link CapturedType}. */
    TypeProjection getProjection();
}
