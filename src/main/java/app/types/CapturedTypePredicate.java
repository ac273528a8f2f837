/*
 * Singleton predicate over unwrapped Kotlin types that reports, as a Boolean, whether a type's
 * constructor is captured.
 */
package app.types;

import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructor;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType;

public final class CapturedTypePredicate extends Lambda implements Function1 {
    /**
     * Arity 1 matches the single argument that invoke casts to UnwrappedType.
     */
    public static final CapturedTypePredicate INSTANCE = new CapturedTypePredicate(1);

    @Override
    public final Object invoke(Object obj) {
        UnwrappedType type = (UnwrappedType) obj;
        // True only when the type's constructor is a CapturedTypeConstructor; any other gives false.
        return Boolean.valueOf(type.getConstructor() instanceof CapturedTypeConstructor);
    }

    public CapturedTypePredicate(int i) {
        super(i);
    }
}
