package types.captured;

import Ud.C_2;

import ef.n_2;

import java.util.List;

import lf.A_2;
import lf.H_2;
import lf.M_2;
import lf.Q_2;
import lf.e0_2;
import lf.w_2;

import mf.f_2;

import app.bridge2.i_2;
import app.bridge2.m_2;

/**
 * A type containing a captured projection.
 */
public final class CapturedType extends A_2 implements of.c {

    /** the captured projection. */
    public final Q_2 projection;

    /** the type constructor containing the captured projection. */
    public final CapturedTypeProjectionHolder typeConstructor;

    /** the value indicating whether this instance is marked nullable. */
    public final boolean nullable;

    /** the attributes bound to this type. */
    public final H_2 attributes;

    /**
     * Create a new instance of {@link CapturedType}.
     *
     * @param projection the captured projection
     * @param typeConstructor the type constructor containing the captured projection
     * @param nullable the value indicating whether this instance is marked nullable
     * @param attributes the attributes bound to this instance
     */
    public CapturedType(Q_2 projection, CapturedTypeProjectionHolder typeConstructor, boolean nullable, H_2 attributes) {
        this.projection = projection;
        this.typeConstructor = typeConstructor;
        this.nullable = nullable;
        this.attributes = attributes;
    }

    @Override
    public H_2 R() {
        return this.attributes;
    }

    /**
     * Every instance returns the same shared C_2.b list, whatever its projection.
     */
    @Override
    public List N() { return C_2.b; }

    @Override
    public M_2 T() {
        return this.typeConstructor;
    }

    @Override
    public n_2 Z() {
        // Every captured type gets the same scope, built from CAPTURED_TYPE_SCOPE with the flag
        // true.
        return m_2.a(i_2.CAPTURED_TYPE_SCOPE, true);
    }

    @Override
    public boolean a0() {
        return this.nullable;
    }

    /**
     * Only the projection is refined; the constructor, nullability and attributes carry over
     * unchanged.
     */
    @Override
    public w_2 c0(f_2 refiner) {
        return new CapturedType(this.projection.d(refiner), this.typeConstructor, this.nullable, this.attributes);
    }

    /**
     * Returns this when the nullability already matches, so no copy is made in that case.
     */
    @Override
    public e0_2 k0(boolean newNullability) {
        return newNullability == this.nullable ? this : new CapturedType(this.projection, this.typeConstructor, newNullability, this.attributes);
    }

    /**
     * Refines just the projection, like c0, and keeps the other three fields.
     */
    @Override
    public e0_2 r0(f_2 refiner) {
        return new CapturedType(this.projection.d(refiner), this.typeConstructor, this.nullable, this.attributes);
    }

    /**
     * Same rule as k0: the same instance when nullability is unchanged, otherwise a copy.
     */
    @Override
    public A_2 v0_3(boolean newNullability) {
        return newNullability == this.nullable ? this : new CapturedType(this.projection, this.typeConstructor, newNullability, this.attributes);
    }

    /**
     * Always a new instance, even when the new attributes equal the current ones.
     */
    @Override
    public A_2 w0_3(H_2 newAttributes) {
        return new CapturedType(this.projection, this.typeConstructor, this.nullable, newAttributes);
    }

    @Override
    public String toString() {
        // Example: a nullable capture of projection P prints as "Captured(P)?".
        return "Captured(" + this.projection + ')' + (this.nullable ? "?" : "");
    }
}
