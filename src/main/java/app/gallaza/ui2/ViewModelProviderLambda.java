/*
 * Supplies the view models and back handling for ManualWaitingFragment, with caseIndex choosing
 * the job. Cases 1 and 3 ask a fragment-scoped ViewModelProvider for a ResultViewModel or a
 * ManualWaitingViewModel. Their factory calls back into this class with case 0 or 2, which builds
 * the model from the fragment's GallazaViewModel. The provider calls the factory only when no
 * instance is cached, so later calls return the same model. Index 4 and every other index call
 * handleBackPressed.
 */
package app.gallaza.ui2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import androidx.lifecycle.ViewModelProvider;

import app.login.LoginApiClient;

import app.gallaza.ui.GallazaViewModel;

import app.identity2.IdentificationRequestManager;

import resultflow.ResultViewModel;

import app.identity3.ManualWaitingViewModel;

import app.injection.SdkComponents;

import app.viewmodel.ViewModelFactory;

import com.gallaza.gallazaSdk.R;

import identification.result.ResultDelivery;

public final class ViewModelProviderLambda extends Lambda implements Function0 {
    public final int caseIndex;
    public final ManualWaitingFragment owner;

    public ViewModelProviderLambda(ManualWaitingFragment manualWaitingFragment, int i) {
        super(0);
        this.caseIndex = i;
        this.owner = manualWaitingFragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.caseIndex) {
            case 0:
                ManualWaitingFragment owner = this.owner;
                // The fragment's viewModel must be non-null here; the result delivery it holds may
                // be null and is passed on as is.
                GallazaViewModel gallazaViewModel = owner.viewModel;
                ResultDelivery resultDelivery = gallazaViewModel.resultsState;
                return new ResultViewModel(resultDelivery != null ? resultDelivery : null);
            case 1:
                // Creation is routed through case 0, so the ResultViewModel is scoped to this
                // fragment and survives configuration changes.
                return (ResultViewModel) new ViewModelProvider(this.owner, new ViewModelFactory(new ViewModelProviderLambda(this.owner, 0))).get(ResultViewModel.class);
            case 2:
                ManualWaitingFragment owner2 = this.owner;
                // The NFC handler and the session service both come from the fragment's
                // GallazaViewModel, which must already be set.
                GallazaViewModel gallazaViewModel2 = owner2.viewModel;
                IdentificationRequestManager nfcStateHandler = gallazaViewModel2.nfcStateHandler;
                di.SdkComponent sdkComponents = gallazaViewModel2.sdkComponent;
                LoginApiClient sessionService = sdkComponents.getSessionService();
                // The title is read from the fragment's resources, so the fragment must be
                // attached when the model is first created.
                String string = owner2.getString(R.string.gallaza_readyToStartTitle);
                return new ManualWaitingViewModel(nfcStateHandler, sessionService, string);
            case 3:
                // Routing creation through case 2 scopes the ManualWaitingViewModel to this
                // fragment in the same way.
                return (ManualWaitingViewModel) new ViewModelProvider(this.owner, new ViewModelFactory(new ViewModelProviderLambda(this.owner, 2))).get(ManualWaitingViewModel.class);
            case 4:
                // Indexes 4 and above share the same back-press handling.
                ManualWaitingFragment.handleBackPressed(this.owner);
                return unit;
            default:
                ManualWaitingFragment.handleBackPressed(this.owner);
                return unit;
        }
    }
}
