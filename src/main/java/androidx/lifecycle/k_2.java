package androidx.lifecycle;

/**
 * Owner side of view model creation: exposes the default creation extras and the default factory.
 */
public interface k_2 {
    viewmodel.ViewModelExtras getDefaultViewModelCreationExtras();

    u0_2 getDefaultViewModelProviderFactory();
}
