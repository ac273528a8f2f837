/*
 * Reacts to a waiting-fragment choice; only the FragmentProvided variant does anything, and any
 * other variant just returns Unit. With an in-process results handler registered, the
 * continue-flow subject is wired to the activity's ContinueFlowController and the flow observer
 * started before the supplied fragment is shown. The fragment then replaces the navigation host
 * container under the tag AuthenticationFragment whether or not a handler was registered.
 */
package app.flow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.FragmentScreens;

import com.gallaza.gallazaSdk.CoreSdkInitialization.GallazaCallbackController;
import com.gallaza.gallazaSdk.R;
import com.gallaza.gallazaSdk.api.GallazaInProcessIdentificationResultsHandler;
import com.gallaza.gallazaSdk.api.models.CustomWaitingFragment;
import com.gallaza.gallazaSdk.core.presentation.view.GallazaMainActivity;

import di.SdkComponent;
import app.gallaza.ui.GallazaViewModel;
import androidx.fragment.app.FragmentTransaction;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Shows a waiting fragment provided through {@link CustomWaitingFragment}.
 *
 * <p>If an in-process results handler is registered, the continue-flow
 * subject is subscribed to (only when it has no subscribers yet) and the
 * flow observer is started before the fragment replaces the container.
 */
public final class FragmentProvidedHandler extends Lambda implements Function1 {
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
        if (fragment instanceof CustomWaitingFragment.FragmentProvided) {
            GallazaCallbackController controller = GallazaCallbackController.INSTANCE;
            GallazaInProcessIdentificationResultsHandler handler =
                    GallazaCallbackController.gallazaInProcessIdentificationResultsHandler;
            if (handler != null) {
                // The host must be a GallazaMainActivity here or the cast throws
                // ClassCastException, and the getClass call on the controller throws
                // NullPointerException if the lazy value is null.
                GallazaMainActivity mainActivity = (GallazaMainActivity) coordinator.host;
                ContinueFlowController continueFlow =
                        (ContinueFlowController) mainActivity.continueFlowController.getValue();
                continueFlow.getClass();
                boolean noSubs =
                        !GallazaCallbackController.continueFlowSubject.hasObservers();
                // Subscribing only while the subject has no observers keeps repeated invocations
                // from stacking a second subscription that would handle each event twice.
                if (noSubs) {
                    GallazaViewModel viewModel = (GallazaViewModel) continueFlow.viewModel;
                    CompositeDisposable disposables = viewModel.disposables;
                    Observable subject = GallazaCallbackController.continueFlowSubject;
                    SdkComponent components = viewModel.sdkComponent;
                    // The scheduler provider is only checked for null; the schedulers actually
                    // used are io for subscription and the Android main thread for delivery.
                    components.schedulerProvider().getClass();
                    Observable subscribed = subject.subscribeOn(Schedulers.io());
                    SdkComponent components2 = viewModel.sdkComponent;
                    components2.schedulerProvider().getClass();
                    Observable observed = subscribed.observeOn(AndroidSchedulers.mainThread());
                    ContinueFlowLambda onNext = new ContinueFlowLambda(continueFlow, 0);
                    LambdaConsumer nextConsumer = new LambdaConsumer(onNext, 2);
                    ContinueFlowLambda onError = new ContinueFlowLambda(continueFlow, 1);
                    LambdaConsumer errorConsumer = new LambdaConsumer(onError, 3);
                    // ContinueFlowLambda variant 0 becomes the onNext consumer and variant 1 the
                    // onError consumer, while completion and subscription callbacks do nothing.
                    LambdaObserver observer = new LambdaObserver(nextConsumer, errorConsumer, Functions.EMPTY_ACTION, Functions.emptyConsumer());
                    observed.subscribe(observer);
                    // Adding the observer to the view model's CompositeDisposable makes it
                    // disposed together with the view model's other subscriptions.
                    disposables.add(observer);
                }
                GallazaMainActivity mainActivity2 = (GallazaMainActivity) coordinator.host;
                ((FlowObserver) mainActivity2.flowObserver.getValue()).observe();
            }
            FragmentScreens store = coordinator.store;
            Fragment target = ((CustomWaitingFragment.FragmentProvided) fragment).getFragment();
            store.getClass();
            FragmentTransaction txn = fragmentManager.beginTransaction();
            // replace removes whatever fragments sit in nav_host_container, and commit schedules
            // the transaction asynchronously, so the fragment is not yet attached when invoke
            // returns.
            txn.replace(R.id.nav_host_container, target, "AuthenticationFragment");
            txn.commit();
        }
        return Unit.INSTANCE;
    }
}
