package app.types;

import Ye.b;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import lf.e0_2;

public final class CapturedTypePredicate extends Lambda implements Function1 {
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
