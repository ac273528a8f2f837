package app.flow;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.j0;

import com.gallaza.gallazaSdk.CoreSdkInitialization.GallazaCallbackController;
import com.gallaza.gallazaSdk.R;
import com.gallaza.gallazaSdk.api.GallazaInProcessIdentificationResultsHandler;
import com.gallaza.gallazaSdk.api.models.CustomWaitingFragment;
import com.gallaza.gallazaSdk.core.presentation.view.GallazaMainActivity;

import app.injection.SdkComponents;
import viewmodel.MainViewModel;

/**
 * Shows a waiting fragment provided through {@link CustomWaitingFragment}.
 *
 * <p>If an in-process results handler is registered, the continue-flow
 * subject is subscribed to (only when it has no subscribers yet) and the
 * flow observer is started before the fragment replaces the container.
 */
public final class FragmentProvidedHandler extends he.o_2 implements ge.k_2 {
    public final FlowCoordinator coordinator;
    public final FragmentManager fragmentManager;

    public FragmentProvidedHandler(FlowCoordinator coordinator, FragmentManager fragmentManager) {
        super(1);
        this.coordinator = coordinator;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public Object invoke(Object p1) {
        CustomWaitingFragment fragment = (CustomWaitingFragment) p1;
        // Any other CustomWaitingFragment subtype is ignored, and nothing is shown.
        if (fragment instanceof CustomWaitingFragment.FragmentProvided) {
            GallazaCallbackController controller = GallazaCallbackController.INSTANCE;
            GallazaInProcessIdentificationResultsHandler handler =
                    controller.getGallazaInProcessIdentificationResultsHandler$gallazaSdk_MOBILE_SDKRelease();
            // Subscribing and starting the flow observer both happen only while an in-process
            // results handler is registered.
            if (handler != null) {
                GallazaMainActivity mainActivity = (GallazaMainActivity) coordinator.host;
                ContinueFlowController continueFlow =
                        (ContinueFlowController) mainActivity.continueFlowController.getValue();
                // These getClass() calls throw NullPointerException on a null value and have no
                // other effect.
                continueFlow.getClass();
                // Subscribing only while the subject's array is empty stops repeated calls from
                // attaching a second observer to the same subject.
                boolean noSubs =
                        ((Dd.a_2[]) controller.getContinueFlowSubject$gallazaSdk_MOBILE_SDKRelease().c.get()).length == 0;
                if (noSubs) {
                    MainViewModel viewModel = continueFlow.viewModel;
                    jd.a_2 disposables = viewModel.disposables;
                    hd.e_2 subject = controller.getContinueFlowSubject$gallazaSdk_MOBILE_SDKRelease();
                    SdkComponents components = viewModel.sdkComponent;
                    components.schedulerProvider().getClass();
                    hd.e_2 subscribed = subject.i(Cd.f_2.b);
                    SdkComponents components2 = viewModel.sdkComponent;
                    components2.schedulerProvider().getClass();
                    hd.e_2 observed = subscribed.f(id.b.a());
                    ContinueFlowLambda onNext = new ContinueFlowLambda(continueFlow, 0);
                    LambdaConsumer nextConsumer = new LambdaConsumer(onNext, 2);
                    ContinueFlowLambda onError = new ContinueFlowLambda(continueFlow, 1);
                    LambdaConsumer errorConsumer = new LambdaConsumer(onError, 3);
                    pd.e_2 observer = new pd.e_2(nextConsumer, errorConsumer);
                    observed.g(observer);
                    // The observer is added to the view model's disposables, so it is held with
                    // the view model's other subscriptions.
                    disposables.b(observer);
                }
                // This runs whether or not a new subscription was made above.
                GallazaMainActivity mainActivity2 = (GallazaMainActivity) coordinator.host;
                ((FlowObserver) mainActivity2.flowObserver.getValue()).observe();
            }
            // The fragment is shown even when no results handler is registered.
            j0 store = coordinator.store;
            Fragment target = ((CustomWaitingFragment.FragmentProvided) fragment).getFragment();
            store.getClass();
            // Replaces whatever is in nav_host_container and tags the new fragment
            // "AuthenticationFragment" for later lookup by tag.
            BackStackRecord txn = new BackStackRecord(fragmentManager);
            txn.replace(R.id.nav_host_container, target, "AuthenticationFragment");
            txn.i();
        }
        return Td.A_2.a;
    }
}
