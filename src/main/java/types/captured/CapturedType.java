package types.captured;

import kotlin.collections.EmptyList;

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.TypeProjection;
import kotlin.reflect.jvm.internal.impl.types.model.CapturedTypeMarker;

import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner;

import kotlin.reflect.jvm.internal.impl.types.error.ErrorScopeKind;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils;

/**
 * A type containing a captured projection.
 */
public final class CapturedType extends SimpleType implements CapturedTypeMarker {

    /** the captured projection. */
    public final TypeProjection projection;

    /** the type constructor containing the captured projection. */
    public final CapturedTypeProjectionHolder typeConstructor;

    /** the value indicating whether this instance is marked nullable. */
    public final boolean nullable;

    /** the attributes bound to this type. */
    public final TypeAttributes attributes;

    /**
     * Create a new instance of {@link CapturedType}.
     *
     * @param projection the captured projection
     * @param typeConstructor the type constructor containing the captured projection
     * @param nullable the value indicating whether this instance is marked nullable
     * @param attributes the attributes bound to this instance
     */
    public CapturedType(TypeProjection projection, CapturedTypeProjectionHolder typeConstructor, boolean nullable, TypeAttributes attributes) {
        this.projection = projection;
        this.typeConstructor = typeConstructor;
        this.nullable = nullable;
        this.attributes = attributes;
    }

    @Override
    public TypeAttributes getAttributes() {
        return this.attributes;
    }

    /**
     * Every instance returns the same shared EmptyList, whatever its projection.
     */
    @Override
    public List getArguments() { return EmptyList.INSTANCE; }

    @Override
    public TypeConstructor getConstructor() {
        return this.typeConstructor;
    }

    @Override
    public MemberScope getMemberScope() {
        // Every captured type gets the same scope, built from CAPTURED_TYPE_SCOPE with the flag
        // true.
        return ErrorUtils.createErrorScope(ErrorScopeKind.CAPTURED_TYPE_SCOPE, true);
    }

    @Override
    public boolean isMarkedNullable() {
        return this.nullable;
    }

    /**
     * Only the projection is refined; the constructor, nullability and attributes carry over
     * unchanged.
     */
    @Override
    public CapturedType refine(KotlinTypeRefiner refiner) {
        return new CapturedType(this.projection.refine(refiner), this.typeConstructor, this.nullable, this.attributes);
    }

    /**
     * Returns this when the nullability already matches, so no copy is made in that case.
     */
    @Override
    public CapturedType makeNullableAsSpecified(boolean newNullability) {
        return newNullability == this.nullable ? this : new CapturedType(this.projection, this.typeConstructor, newNullability, this.attributes);
    }

    /**
     * Always a new instance, even when the new attributes equal the current ones.
     */
    @Override
    public SimpleType replaceAttributes(TypeAttributes newAttributes) {
        return new CapturedType(this.projection, this.typeConstructor, this.nullable, newAttributes);
    }

    @Override
    public String toString() {
        // Example: a nullable capture of projection P prints as "Captured(P)?".
        return "Captured(" + this.projection + ')' + (this.nullable ? "?" : "");
    }
}
