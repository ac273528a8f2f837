/*
 * Builds, by type number, the objects that BaseActivity keeps in its Lazy fields. Each instance is
 * a zero-argument Kotlin function that the activity passes to LazyKt.lazy, so invoke runs when its
 * field is first read and the result is cached from then on. Nearly every branch starts from the
 * activity's GallazaViewModel through getViewModel(), which is itself type 18. Many branches also
 * read other Lazy fields of the same host, so resolving one field can build a chain of others.
 * Types 18 and 24 fetch view models from ViewModelProviders over the activity's ViewModelStore;
 * every other branch constructs a new object.
 */
package app.activity.bridge;

import android.app.Application;
import android.view.LayoutInflater;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.FragmentScreens;

import app.flow.BackActionHandler;
import app.flow.ComponentHolder;
import app.flow.ConnectivityObserver;
import app.flow.ContextAndFlow;
import app.flow.ContextBundle;
import app.flow.DialogPresenter;
import app.flow.DocumentSelectionNavigator;
import app.flow.ErrorCallbacks;
import app.flow.Executable;
import app.flow.ExitDialogController;
import app.flow.FlowCoordinator;
import app.flow.FlowDependencies;
import app.flow.FlowDependencies2;
import app.flow.IdentificationStatusRouter;
import app.flow.LocaleUpdater;
import app.flow.MainHandlerHolder;
import app.flow.NavigationDependencies;
import app.flow.ResultRouter;
import app.flow.RetakeStepsUpdater;
import app.flow.SettingsInitializer;
import app.flow.StepDependencies;
import app.flow.VerificationStateResetter;
import app.flow.ViewModelHolder;
import app.flow.ViewModelMainHandler;
import app.flow.ViewModelRef;

import app.gallaza.ui.GallazaViewModel;
import app.identity3.IdentificationViewModel;
import app.liveness.LivenessViewModel;
import kotlin.jvm.functions.Function0;
import app.liveness2.ActivityStateHandler;
import app.liveness2.StateBinder;
import app.document.flow.DocumentFlowController;

import background.BackgroundExecutor;
import factory.LambdaFactory;
import factory.AppViewModelFactory;
import session.IdentificationSession;
import kotlin.reflect.KClass;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import gallaza.face.viewmodel.FaceAuthenticationViewModel;
import identification.result.Navigator;
import liveness.session.LivenessBinder;
import liveness.session.LivenessLayout;
import liveness.session.LivenessPresenter;
import gallaza.liveness.session.ResourceProvider;
import app.nfc.NfcService;

import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase;

public final class ProviderFactory2 extends Lambda implements Function0 {
    /**
     * BaseActivity's constructor creates one instance for each value from 0 to 29; 29 is the only
     * value it passes that reaches the default branch.
     */
    public final int type;
    /**
     * Read anew on each invoke; the factory stores nothing, so a branch gets whatever the host's
     * Lazy fields resolve to at that moment.
     */
    public final BaseActivity host;

    public ProviderFactory2(BaseActivity host, int type) {
        super(0);
        this.type = type;
        this.host = host;
    }

    // Creates the dependency selected by type for the host activity.
    @Override
    public final Object invoke() {
        switch (type) {
            // Type 0 wraps the FlowDependencies from resultLazy (ComponentFactory 17); the cast
            // requires that factory to produce that type.
            case 0: {
                FlowDependencies value = (FlowDependencies) this.host.resultLazy.getValue();
                return new ComponentHolder(value);
            }
            case 1: {
                BaseActivity host = this.host;
                GallazaViewModel viewModel = host.getViewModel();
                return new DocumentFlowController(host, viewModel);
            }
            case 2: {
                GallazaViewModel viewModel = this.host.getViewModel();
                return new ViewModelMainHandler(viewModel);
            }
            case 3: {
                BaseActivity host = this.host;
                GallazaViewModel viewModel = host.getViewModel();
                NfcService nfcService = viewModel.nfcService;
                // The owner is read only when this Lazy is first resolved and may be null then; a
                // lifecycleOwner the host sets later never reaches this FlowCoordinator.
                FragmentScreens lifecycleOwner = host.lifecycleOwner;
                FragmentScreens owner = lifecycleOwner != null ? lifecycleOwner : null;
                // sessionHolderLazy is type 14 and the same Lazy as the host's
                // identificationRouterLazy, so the coordinator and provideStatusRouter() callers
                // share one router.
                IdentificationStatusRouter value = (IdentificationStatusRouter) host.sessionHolderLazy.getValue();
                return new FlowCoordinator(host, viewModel, nfcService, owner, value);
            }
            case 4: {
                BaseActivity host = this.host;
                GallazaViewModel viewModel = host.getViewModel();
                // sessionStateLazy is ComponentFactory 2, the same Lazy that the host exposes as
                // identificationViewModelLazy.
                IdentificationViewModel value = (IdentificationViewModel) host.sessionStateLazy.getValue();
                return new FlowDependencies2(viewModel, value);
            }
            case 5: {
                GallazaViewModel viewModel = this.host.getViewModel();
                return new MainHandlerHolder(viewModel);
            }
            case 6: {
                BaseActivity host = this.host;
                GallazaViewModel viewModel = host.getViewModel();
                // sdkLazy is type 22, so this binder shares the host's one LivenessLayout.
                LivenessLayout value = (LivenessLayout) host.sdkLazy.getValue();
                return new LivenessBinder(host, viewModel, value);
            }
            case 7: {
                BaseActivity host = this.host;
                GallazaViewModel viewModel = host.getViewModel();
                FragmentManager supportFragmentManager = host.getSupportFragmentManager();
                // Resolving cameraLazy runs type 25, which in turn reads routerHolderLazy (type
                // 23); getFragmentFactory() resolves ComponentFactory 15.
                ExitDialogController value = (ExitDialogController) host.cameraLazy.getValue();
                Executable executable = host.getFragmentFactory();
                return new DocumentSelectionNavigator(viewModel, supportFragmentManager, value, executable);
            }
            case 8: {
                BaseActivity host = this.host;
                GallazaViewModel viewModel = host.getViewModel();
                // Both handlers come from the host's uiHandlerLazy (type 5) and adapterLazy (type
                // 2), so the callbacks share the cached instances that every other reader of those
                // fields gets.
                MainHandlerHolder value = (MainHandlerHolder) host.uiHandlerLazy.getValue();
                ViewModelMainHandler value1 = (ViewModelMainHandler) host.adapterLazy.getValue();
                return new ErrorCallbacks(viewModel, value, value1);
            }
            case 9: {
                BaseActivity host = this.host;
                GallazaViewModel viewModel = host.getViewModel();
                IdentificationSession session = new IdentificationSession();
                // The executor is set before the session is returned, so the Lazy never hands out
                // a session without one; callers reach it through getCameraHandler().
                session.executor = new BackgroundExecutor(host, viewModel);
                return session;
            }
            case 10: {
                GallazaViewModel viewModel = this.host.getViewModel();
                return new ViewModelHolder(viewModel);
            }
            case 11: {
                BaseActivity host = this.host;
                GallazaViewModel viewModel = host.getViewModel();
                // getPreferences() resolves ComponentFactory 23 and getFlowViewModel() type 24, so
                // this binder pairs the face-authentication view model with the LivenessViewModel
                // stored for this activity.
                FaceAuthenticationViewModel faceAuthViewModel = host.getPreferences();
                LivenessViewModel livenessViewModel = host.getFlowViewModel();
                return new StateBinder(host, viewModel, faceAuthViewModel, livenessViewModel);
            }
            case 12: {
                BaseActivity host = this.host;
                GallazaViewModel viewModel = host.getViewModel();
                // Builds on the session of type 9 and the ResourceProvider of type 16, which reads
                // type 9 too; that second read returns the cached session, so both hold the same
                // one.
                IdentificationSession session = host.getCameraHandler();
                ResourceProvider value = (ResourceProvider) host.connectivityLazy.getValue();
                GallazaInternalLoggingHandlerUseCase loggingUseCase = host.getViewModel().getLoggingUseCase();
                return new DialogPresenter(host, viewModel, session, value, loggingUseCase);
            }
            case 13: {
                BaseActivity host = this.host;
                GallazaViewModel viewModel = host.getViewModel();
                LivenessViewModel livenessViewModel = host.getFlowViewModel();
                return new ActivityStateHandler(viewModel, livenessViewModel, host);
            }
            case 14: {
                GallazaViewModel viewModel = this.host.getViewModel();
                return new IdentificationStatusRouter(viewModel);
            }
            case 15: {
                BaseActivity host = this.host;
                GallazaViewModel viewModel = host.getViewModel();
                return new ContextAndFlow(host, viewModel);
            }
            case 16: {
                BaseActivity host = this.host;
                // callbackLazy is ComponentFactory 25; the cast requires it to yield a
                // ContextBundle.
                ContextBundle value = (ContextBundle) host.callbackLazy.getValue();
                IdentificationSession session = host.getCameraHandler();
                return new ResourceProvider(host, value, session);
            }
            case 17: {
                GallazaViewModel viewModel = this.host.getViewModel();
                return new RetakeStepsUpdater(viewModel);
            }
            // The only branch that builds the view model instead of calling host.getViewModel();
            // calling that here would re-enter viewModelLazy's own initializer.
            case 18: {
                BaseActivity host = this.host;
                Application application = host.getApplication();
                // AppViewModelFactory gets the application and the host; ViewModelProvider calls
                // it only when the store holds nothing under the key built below.
                AppViewModelFactory factory = new AppViewModelFactory(application, host);
                ViewModelStore viewModelStore = host.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras = host.getDefaultViewModelCreationExtras();
                ViewModelProvider provider = new ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras);
                KClass viewModelClass = Reflection.getOrCreateKotlinClass(GallazaViewModel.class);
                String key = viewModelClass.getQualifiedName();
                if (key == null) {
                    String message = "Local and anonymous classes can not be ViewModels".toString();
                    throw new IllegalArgumentException(message);
                }
                // The key follows the default ViewModelProvider scheme. A qualified name of
                // app.gallaza.ui.GallazaViewModel gives
                // "androidx.lifecycle.ViewModelProvider.DefaultKey:app.gallaza.ui.GallazaViewModel", so
                // default-key lookups find the same stored instance.
                return (GallazaViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(key), GallazaViewModel.class);
            }
            case 19: {
                GallazaViewModel viewModel = this.host.getViewModel();
                // Type 19 backs both getAppLifecycleRegistration() and getSavedStateWriter(), so
                // both return this one ViewModelRef.
                return new ViewModelRef(viewModel);
            }
            case 20: {
                BaseActivity host = this.host;
                GallazaViewModel viewModel = host.getViewModel();
                // Type 20 is the ConnectivityObserver whose callback the host unregisters in
                // onDestroy; if nothing read this Lazy earlier, onDestroy builds it there.
                return new ConnectivityObserver(host, viewModel);
            }
            case 21: {
                GallazaViewModel viewModel = this.host.getViewModel();
                return new VerificationStateResetter(viewModel);
            }
            case 22: {
                BaseActivity host = this.host;
                LayoutInflater layoutInflater = host.getLayoutInflater();
                // The one LivenessLayout per activity: types 6 and 28 and FallbackProvider's
                // default branch all reach it through sdkLazy.
                return new LivenessLayout(host, layoutInflater);
            }
            case 23: {
                GallazaViewModel viewModel = this.host.getViewModel();
                return new BackActionHandler(viewModel);
            }
            // This branch does not use host.getViewModel(). The LivenessViewModel comes through
            // a ViewModelProvider with the static ProviderFactory.FACTORY_PROVIDER.
            case 24: {
                // The instance is stored in the host's ViewModelStore under the class's default
                // key, so a recreated activity that keeps its store gets the same
                // LivenessViewModel back.
                ProviderFactory factoryProvider = ProviderFactory.FACTORY_PROVIDER;
                LambdaFactory factory = new LambdaFactory(factoryProvider);
                BaseActivity host = this.host;
                return (LivenessViewModel) new ViewModelProvider(host, factory).get(LivenessViewModel.class);
            }
            case 25: {
                BaseActivity host = this.host;
                // getRouter() resolves routerHolderLazy (type 23), so the exit dialog and the
                // host's getRouter() callers share one BackActionHandler.
                BackActionHandler router = host.getRouter();
                return new ExitDialogController(host, router);
            }
            case 26: {
                BaseActivity host = this.host;
                GallazaViewModel viewModel = host.getViewModel();
                FragmentManager supportFragmentManager = host.getSupportFragmentManager();
                BackActionHandler router = host.getRouter();
                // flowLazy is type 21, which the host also exposes as resetterLazy; the
                // BackActionHandler passed here is the same one that type 25 holds.
                VerificationStateResetter value = (VerificationStateResetter) host.flowLazy.getValue();
                return new NavigationDependencies(viewModel, supportFragmentManager, router, value);
            }
            case 27: {
                BaseActivity host = this.host;
                GallazaViewModel viewModel = host.getViewModel();
                // navigationLazy is FallbackProvider type 0, so the step dependencies hold the
                // ResultRouter built over this same view model.
                ResultRouter value = (ResultRouter) host.navigationLazy.getValue();
                return new StepDependencies(viewModel, value);
            }
            case 28: {
                BaseActivity host = this.host;
                GallazaViewModel viewModel = host.getViewModel();
                LivenessLayout value = (LivenessLayout) host.sdkLazy.getValue();
                return new LivenessPresenter(viewModel, value);
            }
            // Reached with type 29 (settingsInitializerLazy). A first getStateRestorer() call
            // resolves, in order, the view model (18), the DialogPresenter (12, which pulls in
            // types 9 and 16), eventsLazy (ComponentFactory 14) and fragmentFactoryLazy
            // (ComponentFactory 3), skipping any that is already cached.
            default: {
                BaseActivity host = this.host;
                GallazaViewModel viewModel = host.getViewModel();
                DialogPresenter value = (DialogPresenter) host.coordinatorLazy.getValue();
                LocaleUpdater value1 = (LocaleUpdater) host.eventsLazy.getValue();
                Navigator value2 = (Navigator) host.fragmentFactoryLazy.getValue();
                return new SettingsInitializer(viewModel, value, value1, value2);
            }
        }
    }
}
