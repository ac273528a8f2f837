/*
 * Holds a type parameter with a lower and an upper Kotlin type bound, all final and stored exactly
 * as passed.
 */
package app.types;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;

public final class TypeParameterBounds {
    public final TypeParameterDescriptor parameter;
    public final KotlinType lowerBound;
    public final KotlinType upperBound;

    public TypeParameterBounds(TypeParameterDescriptor parameter, KotlinType lowerBound, KotlinType upperBound) {
        this.parameter = parameter;
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
    }
}
