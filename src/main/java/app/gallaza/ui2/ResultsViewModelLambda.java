/*
 * Provides the results view model for the results host fragment. Variant 0 builds a
 * ResultViewModel directly from the host view model's results state. The other variant wraps a
 * variant-0 instance in a ViewModelFactory and asks a DelegatingAdapter, scoped to the fragment,
 * for the ResultViewModel class, so building is left to that provider.
 */
package app.gallaza.ui2;

import app.core.DelegatingAdapter;
import resultflow.ResultViewModel;
import kotlin.jvm.functions.Function0;
import app.gallaza.ui.GallazaViewModel;
import identification.result.ResultDelivery;
import kotlin.jvm.internal.Lambda;
import app.viewmodel.ViewModelFactory;

public final class ResultsViewModelLambda extends Lambda implements Function0 {
    public final int variant;
    public final ResultsHostFragment fragment;

    public ResultsViewModelLambda(ResultsHostFragment resultsHostFragment, int i) {
        super(0);
        this.variant = i;
        this.fragment = resultsHostFragment;
    }

    // Variant 0 creates the view model; any other variant obtains it through the fragment's provider.
    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                GallazaViewModel hostViewModel = this.fragment.viewModel;
                ResultDelivery resultDelivery = hostViewModel.resultsState;
                // Reads the fragment's view model at call time, so it must already be set when the
                // provider asks for an instance.
                return new ResultViewModel(resultDelivery);
            }
            default: {
                ResultsHostFragment resultsHostFragment = this.fragment;
                // The creator is never called here; the factory calls it only when the provider
                // has to build a new instance.
                ResultsViewModelLambda creator = new ResultsViewModelLambda(resultsHostFragment, 0);
                ViewModelFactory factory = new ViewModelFactory(creator);
                return (ResultViewModel) new DelegatingAdapter(resultsHostFragment, factory).get(ResultViewModel.class);
            }
        }
    }
}
