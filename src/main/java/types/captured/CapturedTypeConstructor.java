package types.captured;

import kotlin.collections.EmptyList;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.types.TypeProjection;
import kotlin.reflect.jvm.internal.impl.types.Variance;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner;
import kotlin.reflect.jvm.internal.impl.types.checker.NewCapturedTypeConstructor;

/**
 * A type constructor to be used for a {@link CapturedType}.
 */
public final class CapturedTypeConstructor implements CapturedTypeProjectionHolder {

    /** the captured projection. */
    public final TypeProjection projection;

    /**
     * Not assigned anywhere in this class.
     */
    public NewCapturedTypeConstructor supertypeCache;

    /**
     * Create a new instance of {@link CapturedTypeConstructor}.
     *
     * @param projection the captured projection
     */
    public CapturedTypeConstructor(TypeProjection projection) {
        this.projection = projection;
        // The projection kind is read but not checked.
        projection.getProjectionKind();
        Variance invariant = Variance.INVARIANT;
    }

    @Override
    public TypeProjection getProjection() {
        return this.projection;
    }

    @Override
    public List getParameters() {
        return EmptyList.INSTANCE;
    }

    @Override
    public boolean isDenotable() {
        return false;
    }

    /**
     * No descriptor; callers get null here.
     */
    @Override
    public ClassifierDescriptor getDeclarationDescriptor() {
        return null;
    }

    @Override
    public KotlinBuiltIns getBuiltIns() {
        // Taken from the constructor of the projected type.
        return this.projection.getType().getConstructor().getBuiltIns();
    }

    @Override
    public Collection getSupertypes() {
        TypeProjection projection = this.projection;
        // Always exactly one supertype: the projected type for an out projection, otherwise
        // the built-ins' nullable Any. For example, an out projection of T yields a list holding just T.
        return (Collection) Collections.singletonList(projection.getProjectionKind() == Variance.OUT_VARIANCE ? projection.getType() : getBuiltIns().getNullableAnyType());
    }

    @Override
    public CapturedTypeConstructor refine(KotlinTypeRefiner refiner) {
        return new CapturedTypeConstructor(this.projection.refine(refiner));
    }

    @Override
    public String toString() {
        return "CapturedTypeConstructor(" + this.projection + ")";
    }
}
