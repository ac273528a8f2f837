/*
 * Supplies the default creation extras and ViewModel factory that an owner offers.
 */
package androidx.lifecycle;

public interface k_2 {
    androidx.lifecycle.viewmodel.CreationExtras getDefaultViewModelCreationExtras();

    ViewModelProvider.Factory getDefaultViewModelProviderFactory();
}
