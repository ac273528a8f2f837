/*
 * Acts as one zero-argument factory for many SDK objects. Each instance pairs an SdkComponents
 * with a switchId, and invoke() builds the object that switchId selects. Collaborators come from
 * three places: the component's getters (getSessionService, getPhotoService, getCameraService,
 * getUploadService, getAnalyticsService), getValue() on its holder fields, or a Retrofit
 * APIService from settings.createRetrofitService(). Settings are read either from the process-wide
 * GallazaController.getInstance() or from SdkComponents.getController(component), depending on the
 * case. Nothing is stored between calls, so each invoke() goes back to the component for its
 * inputs.
 */
package app.injection;

import identification.FlowListener;
import app.capture.TaggedDispatcher;
import app.checks.CheckApiClient;
import app.checks.CheckStatusHandler;
import app.childview.ChildViewHandler;
import app.childview.ChildViewSettings;
import io.reactivex.disposables.CompositeDisposable;
import app.config.SettingsProvider;
import app.crash.PartnerInfoHolder;
import app.devicecheck.DeviceCheckHandler;
import app.documents.DocumentApi;
import app.documents.DocumentConfigHolder;
import app.identity2.ResultCallbackImpl;
import app.documents.DocumentTypesLoader;
import app.documents.DocumentUploadHandler;
import app.faceauth.FaceAuthConfig;
import app.camera.delay.FaceCaptureController;
import app.facescan.FaceScanApiClient;
import app.facescan.FaceScanCameraHelper;
import app.facescan.FaceScanResultHandler;
import app.liveness2.FaceScanSessionProcessor;
import app.identity.FileHandler;
import app.identity.IdentityRepository;
import app.loading.NetworkLoader;
import app.login.AnalyticsTracker;
import app.login.LoginApiClient;
import app.network.NetworkService;
import app.options.OptionsProvider;
import app.partner.PartnerInfoFetcher;
import identification.flow.CybeDex;
import app.photo.PhotoStateObserver;
import app.photos.PhotoCaptureProvider;
import app.photos.PhotoDependencies;
import app.photos.PhotoUploader;
import app.processing.ProcessingHelper;
import app.resultloading.PartnerResultLoader;
import app.resultloading.ResultLoader;
import app.results.ResultsLoader;
import app.selection.SelectionState;
import app.sessiondata.SessionDataHolder;
import app.start.SessionStartHandler;
import app.steps.ResultNotifier;
import app.tracking.SessionRegistry;
import app.upload.UploadService;
import app.verification.VerificationStatusLoader;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.h0;

import com.gallaza.gallazaSdk.CoreSdkInitialization.GallazaController;
import com.gallaza.gallazaSdk.api.initialization.GallazaSettingsV2;
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase;
import com.gallaza.gallazaSdk.networking.domain.utils.apiservies.APIService;

/**
 * Extends Kotlin's Lambda with arity 0 so an instance can be passed wherever a Function0 is
 * expected; both fields are final, so each instance is bound to one component and one switchId for
 * its whole life.
 */
public final class BackActionProvider extends Lambda implements Function0 {
    /**
     * Cases 0 to 28 build specific types. Any other value, including 29 and negatives, falls to
     * default and builds a SessionStartHandler, with no error for an unknown id.
     */
    public final int switchId;
    /**
     * Source of every collaborator; repeated invoke() calls read this same component's current
     * state each time.
     */
    public final SdkComponents component;

    public BackActionProvider(SdkComponents sdkComponents, int n) {
        // Arity 0 matches Function0, whose invoke() takes no arguments.
        super(0);
        this.switchId = n;
        this.component = sdkComponents;
    }

    // Builds the dependency selected by switchId.
	@Override
    public final Object invoke() {
        // Every case except 15 constructs its result with new on each call, so this class caches
        // nothing; a caller that wants a single instance must keep it itself.
        switch (switchId) {
            case 0: {
                SdkComponents component = this.component;
                GallazaInternalLoggingHandlerUseCase loggingUseCase = component.loggingUseCase;
                // Settings are read from the GallazaController singleton at call time, not from
                // the component's own controller as case 20 reads them.
                GallazaSettingsV2 settings = GallazaController.getInstance().getSettings();
                // The cast assumes the holder yields a FaceAuthConfig; any other type throws
                // ClassCastException here, and the same holds for every getValue() cast below.
                FaceAuthConfig faceAuthConfig = (FaceAuthConfig) component.faceAuthConfig.getValue();
                return new FaceCaptureController(loggingUseCase, settings, faceAuthConfig);
            }
            case 1: {
                SdkComponents component = this.component;
                ResultCallbackImpl documentStateHolder = (ResultCallbackImpl) component.documentStateHolder.getValue();
                FlowListener cameraService = component.getCameraService();
                return new ResultNotifier(documentStateHolder, cameraService);
            }
            case 2: {
                SdkComponents component = this.component;
                // A fresh createRetrofitService() call is made in each case that needs an
                // APIService; whether it returns a new or shared object is decided by
                // component.settings, not here.
                APIService service = component.settings.createRetrofitService();
                // The same getAnalyticsService() registry is what cases 9, 14, 16 and 19 pass on
                // too.
                SessionRegistry sessionRegistry = component.getAnalyticsService();
                GallazaInternalLoggingHandlerUseCase loggingUseCase = component.loggingUseCase;
                return new ResultLoader(service, sessionRegistry, loggingUseCase);
            }
            case 3: {
                this.component.application.getApplicationContext();
                return new FileHandler();
            }
            case 4: {
                SdkComponents component = this.component;
                // Uses dependencyE rather than dependencyD as its disposable container, so the
                // processor's subscriptions follow whatever lifetime dependencyE has.
                CompositeDisposable disposables = component.dependencyE;
                FaceScanApiClient faceScanApiClient = (FaceScanApiClient) component.faceScanApiClient.getValue();
                SessionDataHolder sessionDataHolder = (SessionDataHolder) component.sessionDataHolder.getValue();
                FlowListener cameraService = component.getCameraService();
                PartnerInfoHolder clientConfig = component.getConfig().clientConfig;
                CybeDex photoService = component.getPhotoService();
                LoginApiClient sessionService = component.getSessionService();
                GallazaInternalLoggingHandlerUseCase loggingUseCase = component.loggingUseCase;
                Application application = component.application;
                // The processor reads the auth token from the settings holder and marks a cancelled
                // session on the error flow (photoService), as LivenessSessionHandler does.
                SettingsProvider settingsProvider = (SettingsProvider) component.settingsProvider.getValue();
                // Arguments go in the order logging use case, dependencyE, settings provider,
                // face-scan API client, photo service.
                return new FaceScanSessionProcessor(loggingUseCase, disposables, settingsProvider, faceScanApiClient, photoService);
            }
            case 5: {
                SdkComponents component = this.component;
                Application application = component.application;
                GallazaInternalLoggingHandlerUseCase loggingUseCase = component.loggingUseCase;
                // Takes the Application itself, as case 11 does; the default case passes the
                // application context instead.
                return new AnalyticsTracker(application, loggingUseCase);
            }
            case 6: {
                SdkComponents component = this.component;
                // dependencyD is the first of the three disposable containers this case reads.
                CompositeDisposable disposables = component.dependencyD;
                PartnerInfoHolder clientConfig = component.getConfig().clientConfig;
                UploadService uploadService = component.getUploadService();
                DocumentApi documentApi = (DocumentApi) component.documentApi.getValue();
                ResultCallbackImpl documentStateHolder = (ResultCallbackImpl) component.documentStateHolder.getValue();
                // A new h0 is created for every identification.CybeDex; the argument is passed as
                // given.
                h0 lifecycleComponent = new h0(15);
                CybeDex photoService = component.getPhotoService();
                LoginApiClient sessionService = component.getSessionService();
                // SelectionState comes from getSharedComponents(), not from a holder on this
                // component.
                SelectionState selectionState = (SelectionState) component.getSharedComponents().selectionState.getValue();
                OptionsProvider optionsProvider = (OptionsProvider) component.getSharedComponents().optionsProvider.getValue();
                CompositeDisposable tertiaryDisposables = component.dependencyF;
                CompositeDisposable secondaryDisposables = component.dependencyE;
                // The three CompositeDisposable arguments share one type, so the compiler will not catch
                // a swap. The constructor receives dependencyD, then dependencyF, then
                // dependencyE, in that order.
                // The last parameter is the tracker CybeDex calls track() on once the results are
                // ready: the component's own.
                AnalyticsTracker analyticsTracker = (AnalyticsTracker) component.analyticsTracker.getValue();
                // The fully qualified identification.CybeDex built here is a different class from
                // the imported identification.flow.CybeDex that types the photoService local, so
                // the two must not be confused when editing.
                return new identification.CybeDex(disposables, tertiaryDisposables, secondaryDisposables, clientConfig, uploadService, documentApi, documentStateHolder, lifecycleComponent, photoService, sessionService, selectionState, analyticsTracker);
            }
            case 7: {
                SdkComponents component = this.component;
                component.getAnalyticsService();
                SessionDataHolder sessionDataHolder = (SessionDataHolder) component.sessionDataHolder.getValue();
                FaceScanApiClient faceScanApiClient = (FaceScanApiClient) component.faceScanApiClient.getValue();
                // The helper read here has the type that case 18 constructs from the camera
                // service.
                FaceScanCameraHelper faceScanCameraHelper = (FaceScanCameraHelper) component.faceScanCameraHelper.getValue();
                LoginApiClient sessionService = component.getSessionService();
                GallazaInternalLoggingHandlerUseCase loggingUseCase = component.loggingUseCase;
                // The session service goes last, after the logging use case, so an edit to this
                // argument list must keep that order.
                return new FaceScanResultHandler(sessionDataHolder, faceScanApiClient, faceScanCameraHelper, loggingUseCase, sessionService);
            }
            case 8: {
                SdkComponents component = this.component;
                APIService service = component.settings.createRetrofitService();
                PartnerInfoHolder clientConfig = component.getConfig().clientConfig;
                GallazaInternalLoggingHandlerUseCase loggingUseCase = component.loggingUseCase;
                // Logging use case comes before the client config here, whereas case 19 passes the
                // client config last.
                return new FaceScanApiClient(service, loggingUseCase, clientConfig);
            }
            case 9: {
                SdkComponents component = this.component;
                APIService service = component.settings.createRetrofitService();
                GallazaController.getInstance().getSettings();
                ChildViewSettings childViewSettings = (ChildViewSettings) component.childViewSettings.getValue();
                SessionRegistry sessionRegistry = component.getAnalyticsService();
                GallazaInternalLoggingHandlerUseCase loggingUseCase = component.loggingUseCase;
                // component.settings is the same object whose createRetrofitService() produced the
                // service above, so DeviceCheckHandler receives both the APIService and its source
                // as a TaggedDispatcher.
                TaggedDispatcher dispatcher = component.settings;
                return new DeviceCheckHandler(service, childViewSettings, sessionRegistry, loggingUseCase, dispatcher);
            }
            case 10: {
                UploadService uploadService = this.component.getUploadService();
                // Needs only the upload service, the same getUploadService() value cases 6 and 24
                // use.
                return new DocumentUploadHandler(uploadService);
            }
            case 11: {
                Application application = this.component.application;
                return new ProcessingHelper(application);
            }
            case 12: {
                PartnerInfoHolder clientConfig = this.component.getConfig().clientConfig;
                // The no-argument constructor leaves clientConfig to the assignment that follows,
                // so the holder only carries the config once that line has run.
                DocumentConfigHolder configHolder = new DocumentConfigHolder();
                configHolder.clientConfig = clientConfig;
                return configHolder;
            }
            case 13: {
                SdkComponents component = this.component;
                APIService service = component.settings.createRetrofitService();
                LoginApiClient sessionService = component.getSessionService();
                CybeDex photoService = component.getPhotoService();
                // Uses dependencyD, the container cases 6 and 25 also hand on.
                CompositeDisposable disposables = component.dependencyD;
                GallazaInternalLoggingHandlerUseCase loggingUseCase = component.loggingUseCase;
                // The order is session service, photo service, logging use case, service,
                // disposables, the same shape LivenessDataSource uses in CoreServiceProvider.
                return new CheckStatusHandler(sessionService, photoService, loggingUseCase, service, disposables);
            }
            case 14: {
                SdkComponents component = this.component;
                APIService service = component.settings.createRetrofitService();
                SessionRegistry sessionRegistry = component.getAnalyticsService();
                GallazaInternalLoggingHandlerUseCase loggingUseCase = component.loggingUseCase;
                // Same three inputs and order as cases 2 and 16; only the type built differs.
                return new VerificationStatusLoader(service, sessionRegistry, loggingUseCase);
            }
            case 15:
                // The one case without new: it delegates to the component's nfcProvider, so
                // whether each call yields a fresh object depends on providerNFCReadingUseCase().
                return this.component.nfcProvider.providerNFCReadingUseCase();
            case 16: {
                SdkComponents component = this.component;
                APIService service = component.settings.createRetrofitService();
                SessionRegistry sessionRegistry = component.getAnalyticsService();
                GallazaInternalLoggingHandlerUseCase loggingUseCase = component.loggingUseCase;
                // Same inputs as cases 2 and 14.
                return new NetworkLoader(service, sessionRegistry, loggingUseCase);
            }
            case 17: {
                PartnerInfoHolder clientConfig = this.component.getConfig().clientConfig;
                // The client config is read from getConfig() at invoke time, so a later config
                // change is not seen by an already built fetcher.
                return new PartnerInfoFetcher(clientConfig);
            }
            case 18: {
                FlowListener cameraService = this.component.getCameraService();
                // Wraps only the camera service.
                return new FaceScanCameraHelper(cameraService);
            }
            case 19: {
                SdkComponents component = this.component;
                APIService service = component.settings.createRetrofitService();
                SessionRegistry sessionRegistry = component.getAnalyticsService();
                PartnerInfoHolder clientConfig = component.getConfig().clientConfig;
                GallazaInternalLoggingHandlerUseCase loggingUseCase = component.loggingUseCase;
                // Unlike cases 2, 14 and 16, the client config is added as a fourth argument.
                return new PartnerResultLoader(service, sessionRegistry, loggingUseCase, clientConfig);
            }
            case 20: {
                // Reads settings through SdkComponents.getController(component) instead of
                // GallazaController.getInstance(), so the provider reflects the controller that
                // method returns for this component.
                GallazaSettingsV2 settings = SdkComponents.getController(this.component).getSettings();
                return new SettingsProvider(settings);
            }
            case 21: {
                SdkComponents component = this.component;
                PartnerInfoHolder clientConfig = component.getConfig().clientConfig;
                // createNetworkService() is called at invoke time; case 28 makes its own separate
                // call.
                NetworkService networkService = component.createNetworkService();
                return new ChildViewHandler(clientConfig, networkService);
            }
            case 22: {
                SdkComponents component = this.component;
                APIService service = component.settings.createRetrofitService();
                LoginApiClient sessionService = component.getSessionService();
                FlowListener cameraService = component.getCameraService();
                CybeDex photoService = component.getPhotoService();
                CompositeDisposable disposables = component.dependencyE;
                GallazaInternalLoggingHandlerUseCase loggingUseCase = component.loggingUseCase;
                // IdentityRepository gets dependencyE third, then the camera service, logging use
                // case and photo service last.
                return new IdentityRepository(service, sessionService, disposables, cameraService, loggingUseCase, photoService);
            }
            case 23: {
                SdkComponents component = this.component;
                APIService service = component.settings.createRetrofitService();
                GallazaInternalLoggingHandlerUseCase loggingUseCase = component.loggingUseCase;
                // Needs only the API service and the logging use case.
                return new CheckApiClient(service, loggingUseCase);
            }
            case 24: {
                SdkComponents component = this.component;
                UploadService uploadService = component.getUploadService();
                // The file handler and photo uploader come from holders whose types match what
                // cases 3 and 25 construct.
                FileHandler fileHandler = (FileHandler) component.fileHandler.getValue();
                PhotoUploader photoUploader = (PhotoUploader) component.photoUploader.getValue();
                return new PhotoCaptureProvider(uploadService, fileHandler, photoUploader);
            }
            case 25: {
                SdkComponents component = this.component;
                APIService service = component.settings.createRetrofitService();
                CybeDex photoService = component.getPhotoService();
                FlowListener cameraService = component.getCameraService();
                PartnerInfoHolder clientConfig = component.getConfig().clientConfig;
                LoginApiClient sessionService = component.getSessionService();
                AnalyticsTracker analyticsTracker = (AnalyticsTracker) component.analyticsTracker.getValue();
                CompositeDisposable disposables = component.dependencyD;
                GallazaInternalLoggingHandlerUseCase loggingUseCase = component.loggingUseCase;
                // Eight arguments, with dependencyD second and the analytics tracker last; several
                // share no type, but an edit must still keep this order.
                return new PhotoUploader(service, disposables, photoService, cameraService, clientConfig, loggingUseCase, sessionService, analyticsTracker);
            }
            case 26: {
                SdkComponents component = this.component;
                APIService service = component.settings.createRetrofitService();
                component.getSessionService();
                // The settings-provider holder has the type case 20 builds from the component's
                // controller settings.
                SettingsProvider settingsProvider = (SettingsProvider) component.settingsProvider.getValue();
                GallazaInternalLoggingHandlerUseCase loggingUseCase = component.loggingUseCase;
                return new DocumentTypesLoader(service, loggingUseCase, settingsProvider);
            }
            case 27: {
                SdkComponents component = this.component;
                PhotoDependencies photoDependencies = (PhotoDependencies) component.photoDependencies.getValue();
                FileHandler fileHandler = (FileHandler) component.fileHandler.getValue();
                // Combines the photo-dependencies holder with the file-handler holder.
                return new ResultsLoader(photoDependencies, fileHandler);
            }
            case 28: {
                SdkComponents component = this.component;
                NetworkService networkService = component.createNetworkService();
                // Unlike case 20, settings come from the GallazaController singleton.
                GallazaSettingsV2 settings = GallazaController.getInstance().getSettings();
                CompositeDisposable disposables = component.dependencyF;
                // Uses dependencyF, the container case 6 passes as its second disposable argument.
                return new ChildViewSettings(networkService, disposables, settings);
            }
            default: {
                SdkComponents component = this.component;
                CompositeDisposable disposables = component.dependencyE;
                // Passes the application context, not the Application itself as cases 5 and 11 do.
                Context applicationContext = component.application.getApplicationContext();
                LoginApiClient sessionService = component.getSessionService();
                GallazaSettingsV2 settings = GallazaController.getInstance().getSettings();
                PhotoStateObserver photoStateObserver = (PhotoStateObserver) component.photoStateObserver.getValue();
                APIService service = component.settings.createRetrofitService();
                GallazaInternalLoggingHandlerUseCase loggingUseCase = component.loggingUseCase;
                // dependencyE goes first and the freshly created APIService last.
                return new SessionStartHandler(disposables, applicationContext, sessionService, settings, loggingUseCase, photoStateObserver, service);
            }
        }
    }
}
