package app.activity.bridge;

import app.liveness.observers.ObserverRouter;
import app.flow.DocumentSelectionNavigator;
import app.flow.ConnectivityObserver;
import app.flow.BackActionHandler;
import app.flow.FlowDependencies3;
import app.flow.Executable;
import app.flow.FlowCoordinator;
import app.flow.DialogPresenter;
import app.flow.SettingsInitializer;
import app.flow.ActivityViewModelHolder;
import app.flow.HostHolder;
import app.flow.NavigationHost;
import app.flow.ExitDialogController;
import app.flow.LocaleUpdater;
import app.flow.IdentificationStatusRouter;
import app.flow.ComponentHolder;
import app.flow.ContinueFlowController;
import app.flow.FlowObserver;
import app.identity3.IdentificationViewModel;
import app.callbacks.FlowLambda;
import app.gallaza.ui.GallazaViewModel;
import app.liveness.LivenessViewModel;
import app.liveness2.AuthStateObserver;
import app.liveness2.EventCallback;
import app.liveness2.StateBinder;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import observer.ObserverAdapter;

import kotlin.Lazy;
import kotlin.LazyKt;
import session.IdentificationSession;
import android.os.CountDownTimer;
import capture.CaptureViewModel;
import io.reactivex.disposables.CompositeDisposable;
import gallaza.face.viewmodel.FaceAuthenticationViewModel;
import liveness.session.LivenessController;
import app.identity.FaceAuthController;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.FragmentScreens;

import android.net.ConnectivityManager;

/**
 * Holds the flow's object graph as Lazy fields. What a field holds is set by its factory
 * class and type number, not by its name; ComponentFactory 7 and ProviderFactory2 7 are different
 * objects. Factories reach other fields through the host, so reading one field can depend on
 * several others.
 */
public abstract class BaseActivity extends AppCompatActivity implements app.liveness2.EventCallbackHost {

    public boolean hasStarted;
    public FragmentScreens lifecycleOwner;
    public AlertDialog firstDialog;
    public AlertDialog secondDialog;
    public AlertDialog thirdDialog;
    public AlertDialog fourthDialog;
    public EventCallback eventCallback;

    public final Lazy viewModelLazy;
    public final Lazy navigatorLazy;
    public final Lazy sessionStateLazy;
    public final Lazy preferencesLazy;
    public final Lazy configLazy;
    public final Lazy listenerHolderLazy;
    public final Lazy deviceInfoLazy;
    public final Lazy flowViewModelLazy;
    public final Lazy repositoryLazy;
    public final Lazy stateLazy;
    public final Lazy screenStateLazy;
    public final Lazy routerLazy;
    public final Lazy fragmentFactoryLazy;
    public final Lazy permissionLazy;
    public final Lazy coordinatorLazy;
    public final Lazy dialogFactoryLazy;
    public final Lazy cameraLazy;
    public final Lazy viewModelHolderLazy;
    public final Lazy screenStateHolderLazy;
    public final Lazy uiStateLazy;
    public final Lazy<LocaleUpdater> eventsLazy;
    public final Lazy settingsInitializerLazy;
    public final Lazy routerHolderLazy;
    public final Lazy flowLazy;
    public final Lazy navigationLazy;
    public final Lazy resultLazy;
    public final Lazy scopeLazy;
    public final Lazy connectivityObserverLazy;
    public final Lazy<app.flow.StepDependencies> sourceLazy;
    public final Lazy cacheLazy;
    public final Lazy registryLazy;
    public final Lazy observerLazy;
    public final Lazy sdkLazy;
    public final Lazy zoneCheckerLazy;
    public final Lazy callbackLazy;
    public final Lazy themeLazy;
    public final Lazy listenerLazy;
    public final Lazy bundleLazy;
    public final Lazy helperLazy;
    public final Lazy resourcesLazy;
    public final Lazy managerLazy;
    public final Lazy contextLazy;
    public final Lazy handlerLazy;
    public final Lazy baseLazy;
    public final Lazy connectivityLazy;
    public final Lazy routingLazy;
    public final Lazy workerLazy;
    public final Lazy tracerLazy;
    public final Lazy loaderLazy;
    public final CompositeDisposable listenerRegistry;
    public final Lazy serviceLazy;
    public final Lazy providerLazy;
    public final Lazy clientLazy;
    public final Lazy adapterLazy;
    public final Lazy uiHandlerLazy;
    public final Lazy sessionHolderLazy;
    public final Lazy networkCallbackLazy;
    public final Lazy inflaterLazy;
    public final Lazy layoutInflaterLazy;
    public final Lazy stateHolderLazy;
    /**
     * Slots above under the names other screens read them by; each is the same Lazy as its slot.
     */
    public final Lazy resetterLazy;
    public final Lazy activityStateHandler;
    public final Lazy errorDialogPresenter;
    public final Lazy<IdentificationStatusRouter> identificationRouterLazy;
    public final Lazy<IdentificationStatusRouter> k0;
    public final Lazy identificationViewModelLazy;
    /**
     * The partner's continue-flow handling and the flow observer it starts (FragmentProvidedHandler
     * reads both when the partner's own waiting screen is shown).
     */
    public final Lazy continueFlowController = LazyKt.lazy(() -> new ContinueFlowController(this.getViewModel()));
    public final Lazy flowObserver = LazyKt.lazy(() -> new FlowObserver(this, (IdentificationViewModel) BaseActivity.this.identificationViewModelLazy.getValue(), this.getViewModel()));

    /**
     * The constructor only creates factories and wrappers and calls none of them. It runs before
     * the activity is attached, and the view model factory (type 18) reads the Application and
     * ViewModelStore, which are not available yet.
     */
    public BaseActivity() {
        ProviderFactory2 viewModelFactory = new ProviderFactory2(this, 18);
        this.viewModelLazy = LazyKt.lazy(viewModelFactory);

        ComponentFactory navigatorFactory = new ComponentFactory(this, 7);
        this.navigatorLazy = LazyKt.lazy(navigatorFactory);

        ComponentFactory sessionStateFactory = new ComponentFactory(this, 2);
        this.sessionStateLazy = LazyKt.lazy(sessionStateFactory);

        ComponentFactory preferencesFactory = new ComponentFactory(this, 23);
        this.preferencesLazy = LazyKt.lazy(preferencesFactory);

        ComponentFactory configFactory = new ComponentFactory(this, 28);
        this.configLazy = LazyKt.lazy(configFactory);

        ProviderFactory2 listenerHolderFactory = new ProviderFactory2(this, 9);
        this.listenerHolderLazy = LazyKt.lazy(listenerHolderFactory);

        ComponentFactory deviceInfoFactory = new ComponentFactory(this, 5);
        this.deviceInfoLazy = LazyKt.lazy(deviceInfoFactory);

        ProviderFactory2 flowViewModelFactory = new ProviderFactory2(this, 24);
        this.flowViewModelLazy = LazyKt.lazy(flowViewModelFactory);

        ProviderFactory2 repositoryFactory = new ProviderFactory2(this, 4);
        this.repositoryLazy = LazyKt.lazy(repositoryFactory);

        ProviderFactory2 stateFactory = new ProviderFactory2(this, 3);
        this.stateLazy = LazyKt.lazy(stateFactory);

        ProviderFactory2 screenStateFactory = new ProviderFactory2(this, 8);
        this.screenStateLazy = LazyKt.lazy(screenStateFactory);

        ComponentFactory routerFactory = new ComponentFactory(this, 8);
        this.routerLazy = LazyKt.lazy(routerFactory);

        ComponentFactory fragmentFactory = new ComponentFactory(this, 3);
        this.fragmentFactoryLazy = LazyKt.lazy(fragmentFactory);

        ProviderFactory2 permissionFactory = new ProviderFactory2(this, 10);
        this.permissionLazy = LazyKt.lazy(permissionFactory);

        ProviderFactory2 coordinatorFactory = new ProviderFactory2(this, 12);
        this.coordinatorLazy = LazyKt.lazy(coordinatorFactory);

        ComponentFactory dialogFactory = new ComponentFactory(this, 15);
        this.dialogFactoryLazy = LazyKt.lazy(dialogFactory);

        ProviderFactory2 cameraFactory = new ProviderFactory2(this, 25);
        this.cameraLazy = LazyKt.lazy(cameraFactory);

        ComponentFactory viewModelHolderFactory = new ComponentFactory(this, 10);
        this.viewModelHolderLazy = LazyKt.lazy(viewModelHolderFactory);

        ProviderFactory2 screenStateHolderFactory = new ProviderFactory2(this, 7);
        this.screenStateHolderLazy = LazyKt.lazy(screenStateHolderFactory);

        ComponentFactory uiStateFactory = new ComponentFactory(this, 6);
        this.uiStateLazy = LazyKt.lazy(uiStateFactory);

        ComponentFactory eventsFactory = new ComponentFactory(this, 14);
        this.eventsLazy = LazyKt.lazy(eventsFactory);

        // Type 29 has no case of its own in ProviderFactory2 and relies on its default branch.
        ProviderFactory2 settingsInitializerFactory = new ProviderFactory2(this, 29);
        this.settingsInitializerLazy = LazyKt.lazy(settingsInitializerFactory);

        ProviderFactory2 routerHolderFactory = new ProviderFactory2(this, 23);
        this.routerHolderLazy = LazyKt.lazy(routerHolderFactory);

        ProviderFactory2 flowFactory = new ProviderFactory2(this, 21);
        this.flowLazy = LazyKt.lazy(flowFactory);

        FallbackProvider navigationFactory = new FallbackProvider(this, 0);
        this.navigationLazy = LazyKt.lazy(navigationFactory);

        ComponentFactory resultFactory = new ComponentFactory(this, 17);
        this.resultLazy = LazyKt.lazy(resultFactory);

        ComponentFactory scopeFactory = new ComponentFactory(this, 24);
        this.scopeLazy = LazyKt.lazy(scopeFactory);

        ComponentFactory connectivityObserverFactory = new ComponentFactory(this, 20);
        this.connectivityObserverLazy = LazyKt.lazy(connectivityObserverFactory);

        ProviderFactory2 sourceFactory = new ProviderFactory2(this, 27);
        this.sourceLazy = LazyKt.lazy(sourceFactory);

        ComponentFactory cacheFactory = new ComponentFactory(this, 16);
        this.cacheLazy = LazyKt.lazy(cacheFactory);

        ProviderFactory2 registryFactory = new ProviderFactory2(this, 0);
        this.registryLazy = LazyKt.lazy(registryFactory);

        ComponentFactory observerFactory = new ComponentFactory(this, 11);
        this.observerLazy = LazyKt.lazy(observerFactory);

        ProviderFactory2 sdkFactory = new ProviderFactory2(this, 22);
        this.sdkLazy = LazyKt.lazy(sdkFactory);

        ComponentFactory callbackFactory = new ComponentFactory(this, 25);
        this.callbackLazy = LazyKt.lazy(callbackFactory);

        ComponentFactory listenerFactory = new ComponentFactory(this, 27);
        this.listenerLazy = LazyKt.lazy(listenerFactory);

        FallbackProvider helperFactory = new FallbackProvider(this, 1);
        this.helperLazy = LazyKt.lazy(helperFactory);

        ProviderFactory2 managerFactory = new ProviderFactory2(this, 13);
        this.managerLazy = LazyKt.lazy(managerFactory);

        ProviderFactory2 handlerFactory = new ProviderFactory2(this, 11);
        this.handlerLazy = LazyKt.lazy(handlerFactory);

        ProviderFactory2 connectivityFactory = new ProviderFactory2(this, 16);
        this.connectivityLazy = LazyKt.lazy(connectivityFactory);

        ProviderFactory2 workerFactory = new ProviderFactory2(this, 28);
        this.workerLazy = LazyKt.lazy(workerFactory);

        ProviderFactory2 loaderFactory = new ProviderFactory2(this, 17);
        this.loaderLazy = LazyKt.lazy(loaderFactory);

        ProviderFactory2 serviceFactory = new ProviderFactory2(this, 19);
        this.serviceLazy = LazyKt.lazy(serviceFactory);

        ProviderFactory2 providerFactory = new ProviderFactory2(this, 15);
        this.providerLazy = LazyKt.lazy(providerFactory);

        ProviderFactory2 clientFactory = new ProviderFactory2(this, 6);
        this.clientLazy = LazyKt.lazy(clientFactory);

        ProviderFactory2 adapterFactory = new ProviderFactory2(this, 2);
        this.adapterLazy = LazyKt.lazy(adapterFactory);

        ProviderFactory2 uiHandlerFactory = new ProviderFactory2(this, 5);
        this.uiHandlerLazy = LazyKt.lazy(uiHandlerFactory);

        ProviderFactory2 sessionHolderFactory = new ProviderFactory2(this, 14);
        this.sessionHolderLazy = LazyKt.lazy(sessionHolderFactory);

        ProviderFactory2 networkCallbackFactory = new ProviderFactory2(this, 20);
        this.networkCallbackLazy = LazyKt.lazy(networkCallbackFactory);

        ProviderFactory2 inflaterFactory = new ProviderFactory2(this, 1);
        this.inflaterLazy = LazyKt.lazy(inflaterFactory);

        ComponentFactory layoutInflaterFactory = new ComponentFactory(this, 22);
        this.layoutInflaterLazy = LazyKt.lazy(layoutInflaterFactory);

        ComponentFactory stateHolderFactory = new ComponentFactory(this, 13);
        this.stateHolderLazy = LazyKt.lazy(stateHolderFactory);

        ComponentFactory zoneCheckerFactory = new ComponentFactory(this, 19);
        this.zoneCheckerLazy = LazyKt.lazy(zoneCheckerFactory);

        ComponentFactory themeFactory = new ComponentFactory(this, 9);
        this.themeLazy = LazyKt.lazy(themeFactory);

        ComponentFactory bundleFactory = new ComponentFactory(this, 12);
        this.bundleLazy = LazyKt.lazy(bundleFactory);

        ComponentFactory resourcesFactory = new ComponentFactory(this, 21);
        this.resourcesLazy = LazyKt.lazy(resourcesFactory);

        ComponentFactory contextFactory = new ComponentFactory(this, 18);
        this.contextLazy = LazyKt.lazy(contextFactory);

        ComponentFactory baseFactory = new ComponentFactory(this, 0);
        this.baseLazy = LazyKt.lazy(baseFactory);

        ProviderFactory2 routingFactory = new ProviderFactory2(this, 26);
        this.routingLazy = LazyKt.lazy(routingFactory);

        ComponentFactory tracerFactory = new ComponentFactory(this, 26);
        this.tracerLazy = LazyKt.lazy(tracerFactory);

        this.listenerRegistry = new CompositeDisposable();

        // ProviderFactory2 21 (VerificationStateResetter), 13 (ActivityStateHandler) and 14
        // (IdentificationStatusRouter); ComponentFactory 10 (ErrorDialogPresenter) and 2
        // (IdentificationViewModel).
        this.resetterLazy = this.flowLazy;
        this.activityStateHandler = this.managerLazy;
        this.identificationRouterLazy = (Lazy<IdentificationStatusRouter>) this.sessionHolderLazy;
        this.k0 = this.identificationRouterLazy;
        this.errorDialogPresenter = this.viewModelHolderLazy;
        this.identificationViewModelLazy = this.sessionStateLazy;
    }

    /**
     * Returns the IdentificationSession built by ProviderFactory2 type 9. Dependencies built with
     * types 12 and 16 take it through this getter, so they share the same instance.
     */
    public final IdentificationSession getCameraHandler() {
        Object value = this.listenerHolderLazy.getValue();
        return (IdentificationSession) value;
    }

    /**
     * Does nothing unless the LivenessViewModel returns a non-null logging use case. Each observer
     * is passed the activity or host kept in its own holder, not this directly.
     */
    public final void observeResults() {
        if (getFlowViewModel().loggingUseCase != null) {
            FlowDependencies3 value = (FlowDependencies3) this.listenerLazy.getValue();
            LiveData loadingLiveData = value.viewModel.loadingLiveData;
            ObserverRouter observer = new ObserverRouter(value, 6);
            loadingLiveData.observe(value.activity, observer);
            StateBinder value1 = (StateBinder) this.handlerLazy.getValue();
            LiveData viewModelState = ((LivenessViewModel) value1.viewModel).stateNotifier;
            ObserverAdapter viewModelObserver = new ObserverAdapter(new AuthStateObserver(value1), 2);
            viewModelState.observe(value1.host, viewModelObserver);
            LivenessController value2 = (LivenessController) this.helperLazy.getValue();
            LiveData navigationLiveData = value2.viewModel.getNavigation();
            ObserverAdapter navigationObserver = new ObserverAdapter(new FlowLambda(value2, 14), 2);
            navigationLiveData.observe(value2.host, navigationObserver);
        }
    }

    /**
     * Reads screenStateHolderLazy (ProviderFactory2 type 7), not screenStateLazy, which holds the
     * ErrorCallbacks from type 8.
     */
    public final DocumentSelectionNavigator getScreenState() {
        Object value = this.screenStateHolderLazy.getValue();
        return (DocumentSelectionNavigator) value;
    }

    /**
     * Resolved through this activity's ViewModelStore under the default key, so every call returns
     * the GallazaViewModel stored there for this activity. Calling it before the activity is attached
     * reaches the store too early.
     */
    public final GallazaViewModel getViewModel() {
        Object value = this.viewModelLazy.getValue();
        return (GallazaViewModel) value;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The observer's callback is unregistered from the system ConnectivityManager, so network
        // events no longer reach this activity after destroy.
        ConnectivityObserver value = (ConnectivityObserver) this.networkCallbackLazy.getValue();
        ((ConnectivityManager) value.context.getSystemService("connectivity")).unregisterNetworkCallback(value.networkCallback);
        // A dialog slot stays null until a dialog is assigned to it; only assigned dialogs are
        // dismissed.
        AlertDialog fourth = this.fourthDialog;
        if (fourth != null) {
            fourth.dismiss();
        }
        AlertDialog first = this.firstDialog;
        if (first != null) {
            first.dismiss();
        }
        AlertDialog second = this.secondDialog;
        if (second != null) {
            second.dismiss();
        }
        AlertDialog third = this.thirdDialog;
        if (third != null) {
            third.dismiss();
        }
    }

    /**
     * Runs on every pause, so repeated pause and resume cycles restart the timer each time. Both
     * calls reach the timer through getViewModel().
     */
    @Override
    public final void onPause() {
        super.onPause();
        // Restarts the view model's countdown timer.
        ((CountDownTimer) getViewModel().pendingQueue.timer).cancel();
        ((CountDownTimer) getViewModel().pendingQueue.timer).start();
    }

    /**
     * Built by ProviderFactory2 type 24 through a ViewModelProvider, not through viewModelLazy. It
     * is a separate object from getViewModel().
     */
    public final LivenessViewModel getFlowViewModel() {
        Object value = this.flowViewModelLazy.getValue();
        return (LivenessViewModel) value;
    }

    /**
     * routerHolderLazy is ProviderFactory2 type 23, a BackActionHandler; routerLazy
     * (ComponentFactory 8) is a different object.
     */
    public final BackActionHandler getRouter() {
        Object value = this.routerHolderLazy.getValue();
        return (BackActionHandler) value;
    }

    public final CaptureViewModel getNavigator() {
        Object value = this.navigatorLazy.getValue();
        return (CaptureViewModel) value;
    }

    /**
     * Read from dialogFactoryLazy (ComponentFactory 15). ProviderFactory2 type 7 needs it to build
     * the document selection navigator.
     */
    public final Executable getFragmentFactory() {
        Object value = this.dialogFactoryLazy.getValue();
        return (Executable) value;
    }

    public final FaceAuthController getZoneChecker() {
        Object value = this.zoneCheckerLazy.getValue();
        return (FaceAuthController) value;
    }

    /**
     * preferencesLazy (ComponentFactory 23) holds the FaceAuthenticationViewModel that
     * ProviderFactory2 type 11 passes to the StateBinder.
     */
    public final FaceAuthenticationViewModel getPreferences() {
        Object value = this.preferencesLazy.getValue();
        return (FaceAuthenticationViewModel) value;
    }

    /**
     * The main activity's name for getViewModel(): the same instance from this activity's ViewModelStore.
     */
    public final GallazaViewModel mainViewModel() {
        return getViewModel();
    }

    /**
     * The FlowCoordinator (ProviderFactory2 type 3) that the main activity binds its navigation
     * events through.
     */
    public final FlowCoordinator getNavigationObserver() {
        return (FlowCoordinator) this.stateLazy.getValue();
    }

    /**
     * The DialogPresenter (ProviderFactory2 type 12): the file-format and file-size dialogs of the
     * upload picks, and the FaceTec session it was built with.
     */
    public final DialogPresenter getUploadResultHandler() {
        return (DialogPresenter) this.coordinatorLazy.getValue();
    }

    /**
     * The SettingsInitializer (ProviderFactory2 type 29): starts the view model fresh, or hands the
     * pieces to a restore from saved state.
     */
    public final SettingsInitializer getStateRestorer() {
        return (SettingsInitializer) this.settingsInitializerLazy.getValue();
    }

    /**
     * ComponentFactory 22: the activity with its view model, used to apply the selected locale on
     * configuration changes.
     */
    public final ActivityViewModelHolder getLocaleHandler() {
        return (ActivityViewModelHolder) this.layoutInflaterLazy.getValue();
    }

    /**
     * ComponentFactory 13: holds this activity, to resume a restored authentication screen.
     */
    public final HostHolder getAuthenticationResumer() {
        return (HostHolder) this.stateHolderLazy.getValue();
    }

    /**
     * ComponentFactory 0: the NavigationHost that reacts to app foreground/background changes
     * (the session timeout on the camera screens).
     */
    public final NavigationHost getLifecycleEventsObserver() {
        return (NavigationHost) this.baseLazy.getValue();
    }

    /**
     * ProviderFactory2 type 25: the exit dialog and the back action behind it.
     */
    public final ExitDialogController getExitDialogHandler() {
        return (ExitDialogController) this.cameraLazy.getValue();
    }

    /**
     * ProviderFactory2 type 0: the FlowDependencies (state resetter, back stack, fragment manager)
     * that the main activity uses to drop system-restored fragments on recreation.
     */
    public final ComponentHolder getFragmentRestorer() {
        return (ComponentHolder) this.registryLazy.getValue();
    }

    /**
     * The liveness id-check session (ProviderFactory2 type 9) under the name the result screens
     * use; they set the screen the liveness check was started from on it.
     */
    public final IdentificationSession zoomIdCheckViewModel() {
        return getCameraHandler();
    }

    /**
     * The screens' names for getFragmentFactory() when the back action is CloseSDK: the exit
     * confirmation (ComponentFactory 15), whose negative button cancels the identification.
     */
    public final Executable getCloseSdkUseCase() {
        return getFragmentFactory();
    }

    public final Executable getCloseAction() {
        return getFragmentFactory();
    }

    /**
     * The screens' names for getScreenState() when the back action is not CloseSDK: back
     * navigation through the DocumentSelectionNavigator (ProviderFactory2 type 7).
     */
    public final DocumentSelectionNavigator getNavigationHandler() {
        return getScreenState();
    }

    public final DocumentSelectionNavigator getBackNavigator() {
        return getScreenState();
    }

    /**
     * The screens' other names for getViewModel().
     */
    public final GallazaViewModel getMainViewModel() {
        return getViewModel();
    }

    public final GallazaViewModel getSdkViewModel() {
        return getViewModel();
    }

    public final GallazaViewModel getSdkComponent() {
        return getViewModel();
    }

    /**
     * The DialogPresenter of getUploadResultHandler(); its wasShown flag is cleared by the camera
     * screens.
     */
    public final DialogPresenter getSnackbarPresenter() {
        return getUploadResultHandler();
    }

    public final IdentificationStatusRouter provideStatusRouter() {
        return (IdentificationStatusRouter) this.sessionHolderLazy.getValue();
    }

    /**
     * FallbackProvider 1: the LivenessController sharing this activity's LivenessLayout.
     */
    public final LivenessController getLivenessController() {
        return (LivenessController) this.helperLazy.getValue();
    }

    /**
     * Subclasses decide how a message is shown.
     */
    public abstract void showMessage(String message);



    private mainviewmodel.ActivityDialogHandler<GallazaViewModel> dialogHandler;

    /**
     * The activity and its view model for the too-many-reattempts error, the cancelled picks and
     * the FaceTec result reset; one instance, created on first use.
     */
    public final mainviewmodel.ActivityDialogHandler<GallazaViewModel> getReattemptsErrorHandler() {
        if (this.dialogHandler == null) {
            this.dialogHandler = new mainviewmodel.ActivityDialogHandler<>(this, getViewModel());
        }
        return this.dialogHandler;
    }

    public final mainviewmodel.ActivityDialogHandler<GallazaViewModel> getCancellationHandler() {
        return getReattemptsErrorHandler();
    }

    public final mainviewmodel.ActivityDialogHandler<GallazaViewModel> getResultResetHandler() {
        return getReattemptsErrorHandler();
    }

    /** The fragment manager the session controller navigates with. */
    public final androidx.fragment.app.FragmentManager fragmentNavigator() {
        return getSupportFragmentManager();
    }

    /** The document screens' name for getViewModel(). */
    public final GallazaViewModel documentViewModel() {
        return getViewModel();
    }



    private final Lazy<activityhandlers.ErrorDialogHandler<GallazaViewModel>> errorDialogLazy = LazyKt.lazy(() -> {
        GallazaViewModel viewModel = getViewModel();
        return new activityhandlers.ErrorDialogHandler<>(this, viewModel, viewModel.errorState, viewModel.getUiEvents(), () -> {
            viewModel.navigate();
            return kotlin.Unit.INSTANCE;
        });
    });
    private final Lazy<processing.ProcessingHandler<GallazaViewModel>> processingLazy = LazyKt.lazy(() -> {
        GallazaViewModel viewModel = getViewModel();
        return new processing.ProcessingHandler<>(this, viewModel, viewModel.getStateMediator(), () -> {
            viewModel.navigate();
            return kotlin.Unit.INSTANCE;
        });
    });
    private final Lazy<faceactions.FaceCaptureHandler<GallazaViewModel>> faceCaptureLazy = LazyKt.lazy(() -> {
        GallazaViewModel viewModel = getViewModel();
        return new faceactions.FaceCaptureHandler<>(this, viewModel, viewModel.getUiEvents(), viewModel.photoResults);
    });
    private final Lazy<errorhandling.ErrorStreamHandler<GallazaViewModel>> errorStreamLazy =
            LazyKt.lazy(() -> new errorhandling.ErrorStreamHandler<>(this, getViewModel()));
    private final Lazy<timeouts.SessionTimeoutHandler<GallazaViewModel>> sessionTimeoutLazy = LazyKt.lazy(() -> {
        GallazaViewModel viewModel = getViewModel();
        return new timeouts.SessionTimeoutHandler<>(this, this, viewModel, viewModel.errorState);
    });
    private final timeouts.MainThreadScheduler stepTimeoutScheduler = new timeouts.MainThreadScheduler();
    private final timeouts.MainThreadScheduler retryScheduler = new timeouts.MainThreadScheduler();

    /** After the state is restored: network changes are watched (ProviderFactory2 type 20). */
    public final mainscreen.ScreenSetup getScreenSetup() {
        return new mainscreen.ScreenSetup(() -> {
            ((ConnectivityObserver) this.networkCallbackLazy.getValue()).observeConnectivity();
            return kotlin.Unit.INSTANCE;
        });
    }

    /** The error dialog: errors and retries of the view model. */
    public final activityhandlers.ErrorDialogHandler<GallazaViewModel> getErrorDialogObserver() {
        return this.errorDialogLazy.getValue();
    }

    public final activityhandlers.ErrorDialogHandler<GallazaViewModel> getErrorDialogs() {
        return this.errorDialogLazy.getValue();
    }

    public final processing.ProcessingHandler<GallazaViewModel> getProcessingObserver() {
        return this.processingLazy.getValue();
    }

    /** The view model whose app-lifecycle observer goes to the process lifecycle (ProviderFactory2 type 19). */
    public final app.flow.ViewModelRef getAppLifecycleRegistration() {
        return (app.flow.ViewModelRef) this.serviceLazy.getValue();
    }

    public final faceactions.FaceCaptureHandler<GallazaViewModel> getFaceCaptureObserver() {
        return this.faceCaptureLazy.getValue();
    }

    public final faceactions.FaceCaptureHandler<GallazaViewModel> getFaceResultObserver() {
        return this.faceCaptureLazy.getValue();
    }

    public final errorhandling.ErrorStreamHandler<GallazaViewModel> getErrorStreamObserver() {
        return this.errorStreamLazy.getValue();
    }

    public final timeouts.SessionTimeoutHandler<GallazaViewModel> getSessionTimeoutObserver() {
        return this.sessionTimeoutLazy.getValue();
    }

    /** A restored authentication screen's flow, resumed through the FlowObserver (ComponentFactory 5). */
    public final mainscreen.AuthenticationFlow getAuthenticationFlow() {
        return new mainscreen.AuthenticationFlow(() -> {
            ((app.flow.FlowObserver) this.deviceInfoLazy.getValue()).observe();
            return kotlin.Unit.INSTANCE;
        });
    }

    public final timeouts.MainThreadScheduler getStepTimeoutScheduler() {
        return this.stepTimeoutScheduler;
    }

    public final timeouts.MainThreadScheduler getRetryScheduler() {
        return this.retryScheduler;
    }

    /** The loading dialog of uploads (ComponentFactory 8). */
    public final app.flow.DialogHolder getUploadDialogs() {
        return (app.flow.DialogHolder) this.routerLazy.getValue();
    }

    /** The camera error dialog (ComponentFactory 10). */
    public final app.flow.ErrorDialogPresenter getCameraDialogs() {
        return (app.flow.ErrorDialogPresenter) this.viewModelHolderLazy.getValue();
    }

    /** The view model the activity saves its state into. */
    public final app.flow.ViewModelRef getSavedStateWriter() {
        return (app.flow.ViewModelRef) this.serviceLazy.getValue();
    }

    /**
     * Back with no screen handling it asks for the exit confirmation (the view model's
     * dialogEvents.exitRequested, which the activity observes).
     */
    public final void registerBackHandler() {
        getOnBackPressedDispatcher().addCallback(this, new androidx.activity.OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                getViewModel().dialogEvents.exitRequested.setValue(new app.flow.BooleanEvent(Boolean.TRUE));
            }
        });
    }

    /** The loading dialog a screen shows while it waits for a session (the on-boarding screen's liveness check). */
    public final loading.LoadingDialog loadingDialog = new loading.LoadingDialog();

    /** app.flow's fragment navigation for the main activity's navigation observers. */
    static {
        activityhandlers.FlowScreens.setCurrent(new activityhandlers.FlowScreens() {
            @Override
            public kotlin.jvm.functions.Function1<Object, Object> stepHandler(Object coordinator, androidx.fragment.app.FragmentManager fragmentManager, int step) {
                return new app.flow.StepNavigationHandler((FlowCoordinator) coordinator, fragmentManager, step);
            }

            @Override
            public kotlin.jvm.functions.Function1<Object, Object> screenHandler(Object coordinator, androidx.fragment.app.FragmentManager fragmentManager, int kind) {
                return new app.flow.MfaFragmentHandler((FlowCoordinator) coordinator, fragmentManager, kind);
            }

            @Override
            public kotlin.jvm.functions.Function1<Object, Object> providedScreenHandler(Object coordinator, androidx.fragment.app.FragmentManager fragmentManager) {
                return new app.flow.FragmentProvidedHandler((FlowCoordinator) coordinator, fragmentManager);
            }

            @Override
            public void requestExit(Object coordinator) {
                ((FlowCoordinator) coordinator).viewModel.dialogEvents.exitRequested.setValue(new app.flow.BooleanEvent(Boolean.TRUE));
            }
        });
    }

    /** What the main activity's observers do on this activity and its view model. */
    {
        mainscreen.MainScreenHost.register(this, new mainscreen.MainScreenHost() {
            @Override
            public app.gallaza.ui.PhotoResults getPhotoResults() {
                return getViewModel().photoResults;
            }

            @Override
            public loading.LoadingDialog getLoadingDialog() {
                return loadingDialog;
            }

            @Override
            public void showProviderLoginError(com.gallaza.gallazaSdk.providerselection.domain.models.ProviderLoginError error) {
                ((com.gallaza.gallazaSdk.core.presentation.view.GallazaMainActivity) BaseActivity.this).showProviderLoginError(error);
            }

            @Override
            public void showExitDialog() {
                ExitDialogController controller = getExitDialogHandler();
                if (controller.dialog == null || !controller.dialog.isShowing()) {
                    controller.showExitDialog();
                }
            }

            @Override
            public void applyLocale() {
                eventsLazy.getValue().applyLocale(getViewModel().getSettings());
            }
        });
    }

    // the liveness screen's callback, for AuthStateObserver.
    @Override
    public EventCallback getEventCallback() {
        return this.eventCallback;
    }

    /** What the face authentication goes on with once its result is recorded (the zone checker's controller). */
    public final FaceAuthController getPermissionChecker() {
        return getZoneChecker();
    }

    /** Whether a liveness session was launched from this activity. */
    public final app.session.LaunchState launchState = new app.session.LaunchState();

    /** The session countdown of this activity's view model, as the screens reach it. */
    public final app.session.SessionManager getSessionManager() {
        return new app.session.SessionManager(getViewModel());
    }

    /** The splash screen's name for the liveness screen's callback (null until a host sets one). */
    public final EventCallback getSessionController() {
        return this.eventCallback;
    }

    /** Set by a camera screen while the permission request it launched is pending. */
    public boolean flag;

    /** The face-authentication screens' name for getScreenState() (back navigation). */
    public final DocumentSelectionNavigator router() {
        return getScreenState();
    }

    /** The retake tracker the results screen starts when a retake is allowed. */
    public final Lazy<app.flow.RetakeStepsUpdater> retakeTrackerLazy = LazyKt.lazy(() -> new app.flow.RetakeStepsUpdater(getMainViewModel()));
}
