package app.types;

import Ye.b;
import app.lambda.k_2;
import he.o_2;
import lf.e0_2;

public final class CapturedTypePredicate extends o_2 implements k_2 {
    public static final CapturedTypePredicate INSTANCE = new CapturedTypePredicate(1);

    @Override
    public final Object invoke(Object obj) {
        e0_2 type = (e0_2) obj;
        // True only when the type's T() result is a b instance; any other result gives false.
        return Boolean.valueOf(type.T() instanceof b);
    }

    public CapturedTypePredicate(int i) {
        super(i);
    }
}
