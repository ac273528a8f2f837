/*
 * Builds, on each invoke, the collaborator picked by the integer tag given at construction. It
 * wires that object from the activity, the activity's view model, the SDK components reachable
 * through that view model, and values read from the activity's Lazy fields. Several branches call
 * getValue on other Lazy fields of the activity, so resolving one object can first build others,
 * and the tags form a small dependency graph resolved on demand. Tags 2 and 7 do not construct
 * their view models themselves. They ask an activity-scoped ViewModelProvider whose factory wraps
 * a new ComponentFactory with tag 1 or 4, so the instance is stored and reused across calls.
 */
package app.activity.bridge;

import androidx.lifecycle.ViewModelProvider;

import app.identity.ApiHolder;
import app.identity.ClientHolder;
import app.identity.ConfirmDialogTask;
import app.identity.FaceAuthController;
import app.identity.LivenessSessionHandler;
import app.identity.LoggingDependencies;
import app.identity.ServiceConfig;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.FragmentScreens;

import app.flow.ActivityViewModelHolder;
import app.flow.ConfirmDialogAction;
import app.flow.ContextBundle;
import app.flow.DialogHolder;
import app.flow.ErrorDialogPresenter;
import app.flow.FlowDependencies;
import app.flow.FlowDependencies3;
import app.flow.FlowObserver;
import app.flow.FlowViewModelHolder;
import app.flow.HostHolder;
import app.flow.LivenessStarter;
import app.flow.LocaleUpdater;
import app.flow.NavigationDependencies;
import app.flow.NavigationHost;
import app.flow.RetakeStepsUpdater;
import app.flow.Router;
import app.flow.VerificationStateResetter;

import com.gallaza.gallazaSdk.api.initialization.GallazaSettingsV2;
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase;

import app.injection.ConfigHolder;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import di.SdkComponent;
import app.injection.ServiceHolder;

import app.identity3.IdentificationViewModel;

import app.gallaza.ui.GallazaViewModel;

import app.crash.PartnerInfoHolder;

import identification.result.Navigator;

import identification.FlowListener;

import gallaza.face.viewmodel.FaceAuthenticationViewModel;

import camera.cropping.CroppingArea;

import app.liveness.LivenessViewModel;

import document.fetch.DocumentFetchNavigator;
import document.fetch.DocumentFetcher;

import com.gallaza.gallazaSdk.networking.domain.utils.apiservies.APIService;

import app.gallaza.ui.AuthenticationResultHolder;
import auth.FlowController;

import box.ValueBox;

import session.IdentificationSession;

import capture.CaptureViewModel;

import factory.LambdaFactory;

import app.faceauth.FaceAuthConfig;
import app.faceauth.FaceAuthResultHolder;

import flowdata.FlowRepository;

import login.CoroutineConfig;
import app.login.LoginApiClient;

import processing.FrameProcessor;

import io.reactivex.disposables.CompositeDisposable;

import session.CameraSession;
import session.SessionState;

import settings.SessionConfig;
import app.flow.BooleanEvent;
import kotlin.Unit;

import settings.SdkSettings;

import tracking.StepTracker;

import transform.Transformer;

/**
 * Extends Kotlin's Lambda with arity 0, so one class serves as every no-argument factory here,
 * told apart only by $tag.
 */
public final class ComponentFactory extends Lambda implements Function0 {
    /**
     * Selects the branch in invoke: values 0 to 27 are listed explicitly, and any other value,
     * negative or larger, falls to the default branch.
     */
    public final int $tag;
    public final BaseActivity activity;

    public ComponentFactory(BaseActivity activity, int tag) {
        super(0);
        this.$tag = tag;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.$tag) {
            case 0: {
                BaseActivity activity = this.activity;
                GallazaViewModel primaryDestination = activity.getViewModel();
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                VerificationStateResetter stateResetter = (VerificationStateResetter) activity.resetterLazy.getValue();
                activity.getPreferences();
                // Case 0: the view model is passed as the host's primary destination, together
                // with the fragment manager and the routing dependencies read from routingLazy.
                NavigationDependencies dependencies = (NavigationDependencies) activity.routingLazy.getValue();
                return new NavigationHost(activity, primaryDestination, fragmentManager, dependencies);
            }
            // Case 1 is the raw construction that case 2 uses as its factory body; calling tag 1
            // directly gives an instance that no ViewModelStore holds.
            case 1: {
                BaseActivity activity = this.activity;
                PartnerInfoHolder partnerInfo = activity.getViewModel().partnerInfoHolder;
                ConfigHolder configHolder = activity.getViewModel().getConfigHolder();
                FlowListener flowListener = activity.getViewModel().getFlowListener();
                // A fresh StepTracker is created per call, so each IdentificationViewModel built
                // here starts with its own tracker rather than sharing one.
                StepTracker stepTracker = new StepTracker();
                FlowRepository flowRepository = activity.getViewModel().getFlowRepository();
                AuthenticationResultHolder authResult = activity.getViewModel().getAuthResultHolder();
                FlowController flowController = activity.getViewModel().getResultStore();
                LoginApiClient sessionService = activity.getViewModel().getComponents().getSessionService();
                RetakeStepsUpdater retakeStepsUpdater = (RetakeStepsUpdater) activity.loaderLazy.getValue();
                GallazaViewModel viewModel = activity.getViewModel();
                // The view model is passed last in addition to the parts pulled from it, so the
                // identification view model can reach both; the order must match its constructor.
                return new IdentificationViewModel(partnerInfo, configHolder, flowListener, stepTracker, flowRepository, authResult, flowController, sessionService, retakeStepsUpdater, viewModel);
            }
            case 2: {
                BaseActivity activity = this.activity;
                // Case 2: the provider returns the IdentificationViewModel already stored for this
                // activity when there is one, and only otherwise runs case 1 through
                // LambdaFactory, so repeated calls give the same instance.
                ComponentFactory factory = new ComponentFactory(activity, 1);
                LambdaFactory owner = new LambdaFactory(factory);
                ViewModelProvider viewModelProvider = new ViewModelProvider(activity, owner);
                return (IdentificationViewModel) viewModelProvider.get(IdentificationViewModel.class);
            }
            case 3: {
                BaseActivity activity = this.activity;
                GallazaViewModel viewModel = activity.getViewModel();
                return new Navigator(activity, viewModel);
            }
            case 4: {
                BaseActivity activity = this.activity;
                SdkComponent components = activity.getViewModel().getComponents();
                CoroutineConfig coroutineConfig = (CoroutineConfig) components.coroutineConfigLazy.getValue();
                CroppingArea croppingArea = new CroppingArea();
                // The new CroppingArea goes into a ValueBox, and the capture view model receives
                // it through that box rather than directly.
                ValueBox croppingBox = new ValueBox(13);
                croppingBox.value = croppingArea;
                GallazaViewModel viewModel = activity.getViewModel();
                FrameProcessor frameProcessor = activity.getViewModel().getComponents().getFrameProcessor();
                LoginApiClient sessionService = activity.getViewModel().getComponents().getSessionService();
                Transformer transformer = new Transformer(7);
                CaptureViewModel captureViewModel = new CaptureViewModel(coroutineConfig, croppingBox, viewModel, frameProcessor, sessionService, transformer);
                // On from the country opens the document selection; back is the view model's back action.
                captureViewModel.navigateAction = () -> viewModel.getDataHolder().documentSelectionEvent.setValue(new BooleanEvent(Boolean.TRUE));
                // Both actions are assigned after construction and capture the view model read
                // above, so the constructor cannot run them and they keep targeting that instance.
                captureViewModel.backAction = viewModel::handleBackAction;
                return captureViewModel;
            }
            case 5: {
                BaseActivity activity = this.activity;
                // Case 5 takes the identification view model from sessionStateLazy, so the
                // observer gets whatever that Lazy was initialised with.
                IdentificationViewModel sessionState = (IdentificationViewModel) activity.sessionStateLazy.getValue();
                GallazaViewModel viewModel = activity.getViewModel();
                return new FlowObserver(activity, sessionState, viewModel);
            }
            case 6: {
                BaseActivity activity = this.activity;
                GallazaViewModel viewModel = activity.getViewModel();
                // getNavigator returns the activity's CaptureViewModel, which SessionState pairs
                // with the main view model.
                CaptureViewModel captureViewModel = activity.getNavigator();
                return new SessionState(viewModel, captureViewModel);
            }
            case 7: {
                BaseActivity activity = this.activity;
                // Case 7 mirrors case 2 for CaptureViewModel with case 4 as the factory body, so
                // the navigate and back actions are set only when the stored instance is first
                // created.
                ComponentFactory factory = new ComponentFactory(activity, 4);
                LambdaFactory owner = new LambdaFactory(factory);
                ViewModelProvider viewModelProvider = new ViewModelProvider(activity, owner);
                return (CaptureViewModel) viewModelProvider.get(CaptureViewModel.class);
            }
            case 8: {
                GallazaViewModel viewModel = this.activity.getViewModel();
                return new DialogHolder(viewModel);
            }
            case 9: {
                BaseActivity activity = this.activity;
                // Case 9 combines the API service from the shared components with the view model's
                // logging handler.
                APIService apiService = activity.getViewModel().getComponents().services.getApiService();
                GallazaInternalLoggingHandlerUseCase loggingHandler = activity.getViewModel().getLoggingHandler();
                return new LoggingDependencies(apiService, loggingHandler);
            }
            case 10: {
                BaseActivity activity = this.activity;
                Router router = activity.getRouter();
                // Case 10 pairs the activity with its router, so error dialogs can navigate
                // through the same router the other branches use.
                return new ErrorDialogPresenter(activity, router);
            }
            case 11: {
                GallazaViewModel viewModel = this.activity.getViewModel();
                return new FlowViewModelHolder(viewModel);
            }
            case 12: {
                APIService apiService = this.activity.getViewModel().getComponents().services.getApiService();
                // ClientHolder here and ApiHolder in case 21 receive the same API service through
                // a public field after construction, not through a constructor.
                ClientHolder clientHolder = new ClientHolder();
                clientHolder.service = apiService;
                return clientHolder;
            }
            case 13:
                // Cases 13 and 14 wrap only the activity itself.
                return new HostHolder(this.activity);

            case 14:
                return new LocaleUpdater(this.activity);

            case 15:
                return new ConfirmDialogAction(this.activity, this.activity.getViewModel());

            case 16:
                return new CameraSession(this.activity, this.activity.getViewModel(), this.activity.getCameraHandler());

            case 17: {
                BaseActivity activity = this.activity;
                // Case 17 reads resetterLazy, so the resetter is built if needed before the flow
                // dependencies that hold it.
                VerificationStateResetter stateResetter = (VerificationStateResetter) activity.resetterLazy.getValue();
                FragmentScreens lifecycleOwner = activity.lifecycleOwner;
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                return new FlowDependencies(stateResetter, lifecycleOwner, fragmentManager);
            }

            case 18:
                return new ConfirmDialogTask(this.activity);

            case 19: {
                BaseActivity activity = this.activity;
                GallazaSettingsV2 settings = activity.getViewModel().getSettingsV2();
                LoginApiClient sessionService = activity.getViewModel().getComponents().getSessionService();
                FaceAuthResultHolder faceAuthResult = (FaceAuthResultHolder) activity.getViewModel().getComponents().faceAuthResultLazy.getValue();
                // bundleLazy is cast to ClientHolder, the holder type case 12 builds, so the API
                // service reaches the controller inside that holder.
                ClientHolder clientHolder = (ClientHolder) activity.bundleLazy.getValue();
                // listenerRegistry is the activity's single CompositeDisposable; case 23 hands the
                // same instance to FaceAuthenticationViewModel, so whatever either object adds to
                // it is cleared together.
                CompositeDisposable sessionRecorder = activity.listenerRegistry;
                // In the constructor call the disposable comes before the face-auth result holder,
                // which is not the order in which the values are read above.
                return new FaceAuthController(activity, settings, sessionService, sessionRecorder, faceAuthResult, clientHolder);
            }

            case 20: {
                BaseActivity activity = this.activity;
                GallazaViewModel viewModel = activity.getViewModel();
                // The lambda adapts loadDocumentTypes to a Kotlin Function1, forwarding the
                // callback unchanged and returning Unit.INSTANCE as that function type requires.
                return new DocumentFetcher(activity, viewModel, callback -> {
                    viewModel.loadDocumentTypes(callback);
                    return Unit.INSTANCE;
                });
            }

            case 21: {
                APIService apiService = this.activity.getViewModel().getComponents().services.getApiService();
                ApiHolder apiHolder = new ApiHolder();
                apiHolder.api = apiService;
                return apiHolder;
            }

            case 22: {
                BaseActivity activity = this.activity;
                return new ActivityViewModelHolder(activity, activity.getViewModel());
            }

            case 23: {
                BaseActivity activity = this.activity;
                APIService apiService = activity.getViewModel().getComponents().services.getApiService();
                SdkSettings sdkSettings = activity.getViewModel().getComponents().services.getSettings();
                LoginApiClient sessionService = activity.getViewModel().getComponents().getSessionService();
                GallazaSettingsV2 settings = activity.getViewModel().getSettingsV2();
                GallazaInternalLoggingHandlerUseCase loggingHandler = activity.getViewModel().getLoggingHandler();
                // Case 23 takes three values from the components' Lazy fields; each is created on
                // its first getValue and then reused.
                LivenessSessionHandler livenessSession = (LivenessSessionHandler) activity.getViewModel().getComponents().livenessSessionLazy.getValue();
                FaceAuthConfig faceAuthConfig = (FaceAuthConfig) activity.getViewModel().getComponents().faceAuthConfigLazy.getValue();
                FaceAuthResultHolder faceAuthResult = (FaceAuthResultHolder) activity.getViewModel().getComponents().faceAuthResultLazy.getValue();
                // themeLazy is read as LoggingDependencies, the type case 9 builds.
                LoggingDependencies loggingDependencies = (LoggingDependencies) activity.themeLazy.getValue();
                CompositeDisposable sessionRecorder = activity.listenerRegistry;
                return new FaceAuthenticationViewModel(apiService, sdkSettings, sessionService, settings, loggingHandler, livenessSession, faceAuthConfig, faceAuthResult, loggingDependencies, sessionRecorder);
            }

            case 24: {
                BaseActivity activity = this.activity;
                GallazaViewModel viewModel = activity.getViewModel();
                Router router = activity.getRouter();
                // Case 24 passes the view model's data holder rather than the view model itself,
                // together with the activity's router.
                return new DocumentFetchNavigator(activity, viewModel.getDataHolder(), router);
            }

            case 25: {
                BaseActivity activity = this.activity;
                IdentificationSession cameraHandler = activity.getCameraHandler();
                return new ContextBundle(activity, cameraHandler);
            }

            case 26: {
                BaseActivity activity = this.activity;
                APIService apiService = activity.getViewModel().getComponents().services.getApiService();
                SessionConfig sessionData = activity.getViewModel().getSessionConfig();
                return new ServiceConfig(apiService, sessionData);
            }
            case 27: {
                BaseActivity activity = this.activity;
                GallazaViewModel viewModel = activity.getViewModel();
                // configLazy is cast to app.injection.ServiceHolder, the type the default branch
                // returns wrapping a LivenessStarter.
                ServiceHolder serviceHolder = (ServiceHolder) activity.configLazy.getValue();
                return new FlowDependencies3(activity, viewModel, serviceHolder);
            }

            default: {
                BaseActivity activity = this.activity;
                GallazaViewModel viewModel = activity.getViewModel();
                LivenessViewModel livenessViewModel = activity.getFlowViewModel();
                // Default branch: the LivenessStarter is stored in the public field of a new
                // ServiceHolder rather than returned directly.
                ServiceHolder serviceHolder = new ServiceHolder();
                serviceHolder.service = new LivenessStarter(viewModel, livenessViewModel, activity);
                return serviceHolder;
            }
        }
    }
}
