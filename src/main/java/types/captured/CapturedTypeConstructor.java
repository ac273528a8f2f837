package types.captured;

import Ud.C_2;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import lf.Q_2;
import lf.f0;

import mf.i_2;

import te.h_2;

/**
 * A type constructor to be used for a {@link CapturedType}.
 */
public final class CapturedTypeConstructor implements CapturedTypeProjectionHolder {

    /** the captured projection. */
    public final Q_2 projection;

    /**
     * Not assigned anywhere in this class.
     */
    public i_2 supertypeCache;

    /**
     * Create a new instance of {@link CapturedTypeConstructor}.
     *
     * @param projection the captured projection
     */
    public CapturedTypeConstructor(Q_2 projection) {
        this.projection = projection;
        // The projection kind is read but not checked.
        projection.a();
        f0 invariant = f0.INVARIANT;
    }

    @Override
    public Q_2 getProjection() {
        return this.projection;
    }

    @Override
    public List getParameters() {
        return C_2.b;
    }

    @Override
    public boolean p() {
        return false;
    }

    /**
     * No descriptor; callers get null here.
     */
    @Override
    public we.i_2 n() {
        return null;
    }

    @Override
    public h_2 m() {
        // Taken from the constructor of the projected type.
        return this.projection.b().T().m();
    }

    @Override
    public Collection o() {
        Q_2 projection = this.projection;
        // Always exactly one supertype: the projected type for an out projection, otherwise
        // m().o(). For example, an out projection of T yields a list holding just T.
        return (Collection) Collections.singletonList(projection.a() == f0.OUT_VARIANCE ? projection.b() : m().o());
    }

    @Override
    public String toString() {
        return "CapturedTypeConstructor(" + this.projection + ")";
    }
}
