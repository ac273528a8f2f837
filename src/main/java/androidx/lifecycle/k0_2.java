/*
 * Factory that ignores the requested class and the extras and always returns a new n0_2.
 */
package androidx.lifecycle;

public final class k0_2 implements ViewModelProvider.Factory {
    @Override
    public final ViewModel create(Class cls, androidx.lifecycle.viewmodel.CreationExtras extras) {
        return new n0_2();
    }
}
