package app.types;

import Ye.b;
import lf.F_2;
import lf.M_2;
import lf.O_2;
import lf.Q_2;
import lf.f0;
import lf.w_2;

public final class CapturedTypeApproximator extends O_2 {
    @Override
    public final Q_2 g(M_2 key) {
        b capturedTypeConstructorHolder;
        if (key instanceof b) {
            capturedTypeConstructorHolder = (b) key;
        } else {
            capturedTypeConstructorHolder = null;
        }
        // Keys that are not b instances get no substitution, so null is returned.
        if (capturedTypeConstructorHolder == null) {
            return null;
        }
        // When a().c() holds, the projection is replaced by an out-variance projection over
        // a().b(); otherwise a() is returned as is.
        if (capturedTypeConstructorHolder.a().c()) {
            f0 outVariance = f0.OUT_VARIANCE;
            w_2 projectionType = capturedTypeConstructorHolder.a().b();
            return new F_2(projectionType, outVariance);
        }
        return capturedTypeConstructorHolder.a();
    }
}
