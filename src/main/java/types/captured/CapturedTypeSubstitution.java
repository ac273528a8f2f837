package types.captured;

import M5.l3_2;

import lf.Q_2;
import lf.U_2;
import lf.f0;
import lf.w_2;

import we.V_2;
import we.i_2;

import xe.h_2;

/**
 * An {@link U_2} which delegates to another {@link U_2}.
 */
public final class CapturedTypeSubstitution extends U_2 {

    /** the value returned by {@link #b()}. */
    public final boolean nullable;

    /** the delegate to be used for substitution. */
    public final U_2 delegate;

    /**
     * Create a new instance of {@link CapturedTypeSubstitution}.
     *
     * @param delegate the delegate to be used for substitution
     * @param nullable the value returned by {@link #b()}
     */
    public CapturedTypeSubstitution(U_2 delegate, boolean nullable) {
        this.nullable = nullable;
        this.delegate = delegate;
    }

    /**
     * Substitutes through the delegate and wraps the result for the key's type parameter, if any.
     *
     * @param key the type to substitute
     *
     * @return the wrapped projection or <code>null</code> when the delegate has none
     */
    @Override
    public Q_2 d(w_2 key) {
        // A null from the delegate is returned as is, and no wrapping takes place.
        Q_2 inProjection = this.delegate.d(key);
        if (inProjection == null) {
            return null;
        }
        // Only a V_2 descriptor is forwarded to l3_2.a; any other descriptor, or null, is passed
        // as null.
        i_2 descriptor = key.T().n();
        return l3_2.a(inProjection, descriptor instanceof V_2 ? (V_2) descriptor : null);
    }

    @Override
    public boolean a() {
        return this.delegate.a();
    }

    @Override
    public boolean e() {
        return this.delegate.e();
    }

    @Override
    public h_2 c(h_2 annotations) {
        return this.delegate.c(annotations);
    }

    /**
     * The one answer not taken from the delegate; every other method forwards to it.
     */
    @Override
    public boolean b() {
        return this.nullable;
    }

    @Override
    public w_2 f(w_2 type, f0 variance) {
        return this.delegate.f(type, variance);
    }
}
