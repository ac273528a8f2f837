package androidx.lifecycle;

/**
 * Ignores the requested class and extras, and every call yields a new n0_2.
 */
public final class k0_2 implements u0_2 {
    @Override
    public final r0_2 create(Class cls, viewmodel.ViewModelExtras extras) {
        return new n0_2();
    }
}
