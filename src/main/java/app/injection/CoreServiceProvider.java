/*
 * Acts as a second switch-driven factory over the same SdkComponents: invoke() builds the object
 * its switchId picks, including the login client, the flow object CybeDex, and document,
 * verification, liveness and partner-info handlers. Most cases take an APIService from
 * component.settings.createRetrofitService(), the logging use case, and getters such as
 * getSessionService() and getPhotoService(). Others read holder fields through getValue() or
 * through getSharedComponents(). Case 12 also calls reportPlatform on the shared SdkVersionFlow
 * before building CybeDex, and case 14 alone builds its API client through
 * RetrofitFactoryKotlinOptional instead of component.settings.
 */
package app.injection;

import app.cache.PartnerCache;
import identification.FlowListener;
import app.checks.CheckSubmissionHandler;
import io.reactivex.disposables.CompositeDisposable;
import app.context.ContextHelper;
import app.crash.PartnerInfoHolder;
import app.documents.DocumentApi;
import app.documents.DocumentCountryProvider;
import app.documents.DocumentFlowHandler;
import app.documents.DocumentRulesHandler;
import app.documents.DocumentTypesLoader;
import app.identity2.ApiServiceHolder;
import app.identity.ConfigLoader;
import app.info.PartnerInfoLogger;
import app.liveness.LivenessDataSource;
import app.liveness2.LivenessEnrollmentUploader;
import app.identity.LivenessSessionHandler;
import app.logic.LogicEvaluator;
import app.login.LoginApiClient;
import app.options.OptionsProvider;
import app.options.OptionsStore;
import app.partner.PartnerInfoPresenter;
import app.partnerinfo.PartnerInfoLoader;
import app.partnerinfo.PartnerInfoStore;
import identification.flow.CybeDex;
import app.photo.PhotoSettingsLoader;
import app.photo.PhotoStateObserver;
import app.photos.PhotoConfigProvider;
import app.photostate.PhotoState;
import app.processing.ProcessingHandler;
import app.requests.DocumentRequestHandler;
import app.results.ResultsRepository;
import app.selection.SelectionState;
import app.sessiondata.SessionDataHolder;
import cybedex.AutoIdentificationFailureHandler;
import app.steps.FlowCompletionHandler;
import app.steps.IdentificationStepHandler;
import cybedex.SdkVersionFlow;
import app.steps.StepProcessingHandler;
import app.tracking.SessionRegistry;
import app.gallaza.ui.LiveDataHolder;
import app.upload.AuthResultViewState;
import app.upload.UploadService;
import app.verification.VerificationProcessor;
import app.verification.VerificationSubmitter;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import android.app.Application;

import com.gallaza.gallazaSdk.CoreSdkInitialization.GallazaController;
import com.gallaza.gallazaSdk.api.initialization.GallazaSettingsV2;
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase;
import com.gallaza.gallazaSdk.networking.domain.utils.apiservies.APIService;
import com.gallaza.gallazaSdk.networking.domain.utils.apiservies.APIServiceOptional;
import com.gallaza.gallazaSdk.networking.domain.utils.factories.RetrofitFactoryKotlinOptional;

import java.util.HashMap;

/**
 * Like BackActionProvider, an arity-0 Kotlin Lambda bound for life to one component and one
 * switchId.
 */
public final class CoreServiceProvider extends Lambda implements Function0 {
    /**
     * Cases 0 to 28 build specific types. Any other value, 29 included, falls to default and
     * builds a DocumentCountryProvider.
     */
    public final int switchId;
    public final SdkComponents component;

    public CoreServiceProvider(SdkComponents sdkComponents, int n) {
        super(0);
        this.switchId = n;
        this.component = sdkComponents;
    }

    // Builds the dependency selected by switchId.
    @Override
    public final Object invoke() {
        // Each case builds with new on every call; no result is kept here.
        switch (switchId) {
            case 0: {
                SdkComponents component = this.component;
                CompositeDisposable disposables = component.dependencyD;
                APIService service = component.settings.createRetrofitService();
                LoginApiClient sessionService = component.getSessionService();
                CybeDex photoService = component.getPhotoService();
                GallazaInternalLoggingHandlerUseCase loggingUseCase = component.loggingUseCase;
                // The argument order is session, photo, logging, service, disposables, the same
                // shape CheckStatusHandler uses in BackActionProvider.
                return new LivenessDataSource(sessionService, photoService, loggingUseCase, service, disposables);
            }
            case 1: {
                SdkComponents component = this.component;
                APIService service = component.settings.createRetrofitService();
                // Settings come from the controller tied to this component through
                // SdkComponents.getController. Cases 14 and 22 read GallazaController.getInstance()
                // instead.
                GallazaSettingsV2 settings = SdkComponents.getController(component).getSettings();
                GallazaInternalLoggingHandlerUseCase loggingUseCase = component.loggingUseCase;
                // Settings, logging, service is also ConfigLoader's argument order in case 22,
                // though that case takes its settings from a different source.
                return new PhotoSettingsLoader(settings, loggingUseCase, service);
            }
            case 2: {
                PartnerInfoHolder clientConfig = this.component.getConfig().clientConfig;
                return new PartnerInfoPresenter(clientConfig);
            }
            case 3: {
                SdkComponents component = this.component;
                // Disposables come from the sharedDisposables holder, cast to CompositeDisposable,
                // rather than from the dependencyD, E or F fields; case 21 does the same.
                CompositeDisposable sharedDisposables = (CompositeDisposable) component.sharedDisposables.getValue();
                LoginApiClient sessionService = component.getSessionService();
                CybeDex photoService = component.getPhotoService();
                return new ResultsRepository(sharedDisposables, sessionService, photoService);
            }
            case 4: {
                // A fresh empty HashMap on every call, so PartnerCache objects built here never
                // share entries.
                HashMap cache = new HashMap<>();
                PartnerInfoHolder clientConfig = this.component.getConfig().clientConfig;
                return new PartnerCache(cache, clientConfig);
            }
            case 5: {
                PartnerInfoHolder clientConfig = this.component.getConfig().clientConfig;
                return new PartnerInfoStore(clientConfig);
            }
            case 6: {
                this.component.getClass();
                // LoginApiClient takes no arguments and is the type getSessionService() returns to
                // the other cases.
                return new LoginApiClient();
            }
            case 7: {
                SdkComponents component = this.component;
                PartnerInfoHolder clientConfig = component.getConfig().clientConfig;
                SessionDataHolder sessionDataHolder = (SessionDataHolder) component.sessionDataHolder.getValue();
                // The loader reads the client config at invoke time, together with the
                // session-data holder.
                return new PartnerInfoLoader(clientConfig, sessionDataHolder);
            }
            case 8: {
                SdkComponents component = this.component;
                APIService service = component.settings.createRetrofitService();
                LoginApiClient sessionService = component.getSessionService();
                CybeDex photoService = component.getPhotoService();
                FlowListener cameraService = component.getCameraService();
                UploadService uploadService = component.getUploadService();
                CompositeDisposable disposables = component.dependencyD;
                GallazaInternalLoggingHandlerUseCase loggingUseCase = component.loggingUseCase;
                // Same inputs and order as case 16; only the type built differs, so an edit to one
                // list likely belongs in the other.
                return new VerificationSubmitter(service, disposables, sessionService, photoService, cameraService, loggingUseCase, uploadService);
            }
            case 9: {
                PartnerInfoHolder clientConfig = this.component.getConfig().clientConfig;
                // Reads the client config at invoke time.
                return new PhotoConfigProvider(clientConfig);
            }
            case 10: {
                SdkComponents component = this.component;
                APIService service = component.settings.createRetrofitService();
                CybeDex photoService = component.getPhotoService();
                FlowListener cameraService = component.getCameraService();
                LoginApiClient sessionService = component.getSessionService();
                GallazaInternalLoggingHandlerUseCase loggingUseCase = component.loggingUseCase;
                // Same inputs and order as case 13.
                return new DocumentRequestHandler(service, photoService, cameraService, loggingUseCase, sessionService);
            }
            case 11: {
                APIService service = this.component.settings.createRetrofitService();
                // Wraps a service obtained at this call; case 12 reads an ApiServiceHolder back
                // through the component's holder.
                return new ApiServiceHolder(service);
            }
            case 12: {
                SdkComponents component = this.component;
                GallazaSettingsV2 settings = SdkComponents.getController(component).getSettings();
                PhotoState photoState = (PhotoState) component.photoState.getValue();
                DocumentTypesLoader documentTypesLoader = (DocumentTypesLoader) component.documentTypesLoader.getValue();
                LoginApiClient sessionService = component.getSessionService();
                DocumentCountryProvider documentCountryProvider = (DocumentCountryProvider) component.documentCountryProvider.getValue();
                // SdkVersionFlow comes from the shared components, not from this component.
                SdkVersionFlow sdkVersionFlow = (SdkVersionFlow) component.getSharedComponents().sdkVersionFlow.getValue();
                // The photo service is built once per components: the platform and the SDK's versions are reported then.
                sdkVersionFlow.reportPlatform(component.dependencyD);
                // reportPlatform has already run at this point, so if one of the following
                // getValue() calls throws, the report is made but no CybeDex is built.
                PhotoSettingsLoader photoSettingsLoader = (PhotoSettingsLoader) component.photoSettingsLoader.getValue();
                // A new LogicEvaluator is made for every CybeDex, so evaluator state is never
                // shared between instances built here.
                LogicEvaluator logicEvaluator = new LogicEvaluator(29);
                ApiServiceHolder apiServiceHolder = (ApiServiceHolder) component.apiServiceHolder.getValue();
                CompositeDisposable disposables = component.dependencyD;
                GallazaInternalLoggingHandlerUseCase loggingUseCase = component.loggingUseCase;
                // The seventh parameter is an AutoIdentificationFailureHandler: the component's own,
                // the same one case 25 hands on.
                AutoIdentificationFailureHandler failureHandler = (AutoIdentificationFailureHandler) component.autoIdentificationFailureHandler.getValue();
                // The same dependencyD object was given to reportPlatform above and is passed
                // second here. Eleven arguments, with settings first and apiServiceHolder last.
                return new CybeDex(settings, disposables, photoState, documentTypesLoader, sessionService, documentCountryProvider, failureHandler, photoSettingsLoader, logicEvaluator, loggingUseCase, apiServiceHolder);
            }
            case 13: {
                SdkComponents component = this.component;
                APIService service = component.settings.createRetrofitService();
                CybeDex photoService = component.getPhotoService();
                FlowListener cameraService = component.getCameraService();
                LoginApiClient sessionService = component.getSessionService();
                GallazaInternalLoggingHandlerUseCase loggingUseCase = component.loggingUseCase;
                // Same inputs and order as case 10.
                return new ProcessingHandler(service, photoService, cameraService, loggingUseCase, sessionService);
            }
            case 14: {
                SdkComponents component = this.component;
                FlowListener cameraService = component.getCameraService();
                UploadService uploadService = component.getUploadService();
                component.getPhotoService();
                LoginApiClient sessionService = component.getSessionService();
                // The only case here that does not take its service from component.settings. The
                // factory is given the singleton's current settings, and the result is an
                // APIServiceOptional, a distinct type from APIService.
                APIServiceOptional optionalService = RetrofitFactoryKotlinOptional.INSTANCE.makeRetrofitService(GallazaController.getInstance()
                        .getSettings());
                CompositeDisposable disposables = component.dependencyD;
                GallazaInternalLoggingHandlerUseCase loggingUseCase = component.loggingUseCase;
                // dependencyD goes third, and the optional service goes last.
                return new LivenessEnrollmentUploader(cameraService, uploadService, disposables, sessionService, loggingUseCase, optionalService);
            }
            case 15: {
                FlowListener cameraService = this.component.getCameraService();
                // Needs only the camera service.
                return new IdentificationStepHandler(cameraService);
            }
            case 16: {
                SdkComponents component = this.component;
                APIService service = component.settings.createRetrofitService();
                LoginApiClient sessionService = component.getSessionService();
                CybeDex photoService = component.getPhotoService();
                FlowListener cameraService = component.getCameraService();
                UploadService uploadService = component.getUploadService();
                CompositeDisposable disposables = component.dependencyD;
                GallazaInternalLoggingHandlerUseCase loggingUseCase = component.loggingUseCase;
                return new VerificationProcessor(service, disposables, sessionService, photoService, cameraService, loggingUseCase, uploadService);
            }
            case 17: {
                SdkComponents component = this.component;
                APIService service = component.settings.createRetrofitService();
                LoginApiClient sessionService = component.getSessionService();
                CybeDex photoService = component.getPhotoService();
                FlowListener cameraService = component.getCameraService();
                SessionRegistry sessionRegistry = component.getAnalyticsService();
                UploadService uploadService = component.getUploadService();
                // Uses dependencyE, where most cases in this class use dependencyD.
                CompositeDisposable disposables = component.dependencyE;
                GallazaInternalLoggingHandlerUseCase loggingUseCase = component.loggingUseCase;
                // sessionProvider is read as a plain field, not through getValue().
                LiveDataHolder sessionProvider = component.sessionProvider;
                return new CheckSubmissionHandler(service, sessionService, disposables, photoService, cameraService, loggingUseCase, sessionRegistry, sessionProvider, uploadService);
            }
            case 18: {
                SdkComponents component = this.component;
                APIService service = component.settings.createRetrofitService();
                PartnerInfoHolder clientConfig = component.getConfig().clientConfig;
                DocumentTypesLoader documentTypesLoader = (DocumentTypesLoader) component.documentTypesLoader.getValue();
                LoginApiClient sessionService = component.getSessionService();
                CybeDex photoService = component.getPhotoService();
                DocumentCountryProvider documentCountryProvider = (DocumentCountryProvider) component.documentCountryProvider.getValue();
                SelectionState selectionState = (SelectionState) component.getSharedComponents().selectionState.getValue();
                CompositeDisposable disposables = component.dependencyD;
                GallazaInternalLoggingHandlerUseCase loggingUseCase = component.loggingUseCase;
                // Nine arguments; dependencyD is fourth and selectionState, taken from the shared
                // components, is last.
                return new FlowCompletionHandler(service, clientConfig, documentTypesLoader, disposables, sessionService, photoService, loggingUseCase, documentCountryProvider, selectionState);
            }
            case 19: {
                SdkComponents component = this.component;
                CompositeDisposable disposables = component.dependencyD;
                // configLoader's results field is read once here, so the handler keeps whatever
                // object the field held when this case ran.
                ConfigLoader configLoader = (ConfigLoader) component.configLoader.getValue();
                PartnerInfoHolder clientConfig = component.getConfig().clientConfig;
                LoginApiClient sessionService = component.getSessionService();
                APIService service = component.settings.createRetrofitService();
                GallazaInternalLoggingHandlerUseCase loggingUseCase = component.loggingUseCase;
                // The handler takes only the store it reads and saves the result through.
                return new AutoIdentificationFailureHandler(configLoader.results);
            }
            case 20: {
                SdkComponents component = this.component;
                PartnerInfoHolder clientConfig = component.getConfig().clientConfig;
                APIService service = component.settings.createRetrofitService();
                CybeDex photoService = component.getPhotoService();
                LoginApiClient sessionService = component.getSessionService();
                DocumentTypesLoader documentTypesLoader = (DocumentTypesLoader) component.documentTypesLoader.getValue();
                DocumentCountryProvider documentCountryProvider = (DocumentCountryProvider) component.documentCountryProvider.getValue();
                AuthResultViewState authResultViewState = (AuthResultViewState) component.authResultViewState.getValue();
                PhotoState photoState = (PhotoState) component.photoState.getValue();
                CompositeDisposable disposables = component.dependencyD;
                GallazaInternalLoggingHandlerUseCase loggingUseCase = component.loggingUseCase;
                // Ten arguments; the client config goes first, photoState last, and dependencyD
                // fifth.
                return new DocumentFlowHandler(clientConfig, service, photoService, sessionService, disposables, documentTypesLoader, documentCountryProvider, authResultViewState, loggingUseCase, photoState);
            }
            case 21: {
                SdkComponents component = this.component;
                GallazaInternalLoggingHandlerUseCase loggingUseCase = component.loggingUseCase;
                // Like case 3, the disposables come from the sharedDisposables holder.
                CompositeDisposable sharedDisposables = (CompositeDisposable) component.sharedDisposables.getValue();
                PartnerInfoHolder clientConfig = component.getConfig().clientConfig;
                LoginApiClient sessionService = component.getSessionService();
                CybeDex photoService = component.getPhotoService();
                // Receives only the shared disposables, the session service and the photo service.
                return new LivenessSessionHandler(sharedDisposables, sessionService, photoService);
            }
            case 22: {
                SdkComponents component = this.component;
                APIService service = component.settings.createRetrofitService();
                // Settings are read from GallazaController.getInstance() at invoke time, so
                // ConfigLoader gets whatever that instance holds when it is built.
                GallazaSettingsV2 settings = GallazaController.getInstance().getSettings();
                GallazaInternalLoggingHandlerUseCase loggingUseCase = component.loggingUseCase;
                return new ConfigLoader(settings, loggingUseCase, service);
            }
            case 23: {
                SdkComponents component = this.component;
                // The options store comes from the shared components.
                OptionsStore optionsStore = (OptionsStore) component.getSharedComponents().optionsStore.getValue();
                // A separate LogicEvaluator again, independent of the one given to CybeDex.
                LogicEvaluator logicEvaluator = new LogicEvaluator(29);
                APIService service = component.settings.createRetrofitService();
                LoginApiClient sessionService = component.getSessionService();
                GallazaInternalLoggingHandlerUseCase loggingUseCase = component.loggingUseCase;
                // dependencyD is not used here; the inputs are the store, the evaluator, the
                // service, logging and the session service.
                return new DocumentRulesHandler(optionsStore, logicEvaluator, service, loggingUseCase, sessionService);
            }
            case 24: {
                PhotoState photoState = (PhotoState) this.component.photoState.getValue();
                // Wraps the photoState holder value, the same holder cases 12 and 20 read.
                return new PhotoStateObserver(photoState);
            }
            case 25: {
                SdkComponents component = this.component;
                APIService service = component.settings.createRetrofitService();
                PartnerInfoHolder clientConfig = component.getConfig().clientConfig;
                CybeDex photoService = component.getPhotoService();
                FlowListener cameraService = component.getCameraService();
                AutoIdentificationFailureHandler autoIdentificationFailureHandler = (AutoIdentificationFailureHandler) component.autoIdentificationFailureHandler.getValue();
                LoginApiClient sessionService = component.getSessionService();
                GallazaInternalLoggingHandlerUseCase loggingUseCase = component.loggingUseCase;
                // The failure handler comes from the component's holder, the same field case 12
                // reads.
                return new StepProcessingHandler(service, clientConfig, photoService, cameraService, loggingUseCase, autoIdentificationFailureHandler, sessionService);
            }
            case 26: {
                Application application = this.component.application;
                // Receives the Application itself.
                return new ContextHelper(application);
            }
            case 27: {
                APIService service = this.component.settings.createRetrofitService();
                // BackActionProvider case 6 reads a DocumentApi through the component's
                // documentApi holder.
                return new DocumentApi(service);
            }
            case 28: {
                SdkComponents component = this.component;
                PartnerInfoHolder clientConfig = component.getConfig().clientConfig;
                GallazaInternalLoggingHandlerUseCase loggingUseCase = component.loggingUseCase;
                // Needs only the client config and the logging use case.
                return new PartnerInfoLogger(clientConfig, loggingUseCase);
            }
            default: {
                // Reached for switchId 29 and for any unknown id; the options provider comes from
                // the shared components.
                OptionsProvider optionsProvider = (OptionsProvider) this.component.getSharedComponents().optionsProvider.getValue();
                return new DocumentCountryProvider(optionsProvider);
            }
        }
    }
}
