package di

import android.app.Application
import app.injection.StateObjectProvider
import app.login.LoginApiClient
import login.CoroutineConfig
import processing.FrameProcessor
import app.gallaza.ui.GallazaViewState
import auth.AuthSettingsHolder
import auth.AuthValidator
import com.gallaza.gallazaSdk.di.NFCDIProviderInjector
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase
import com.gallaza.gallazaSdk.networking.domain.utils.apiservies.APIService
import com.gallaza.gallazaSdk.nfcreading.domain.usecases.NFCReadingUseCase
import consent.ConsentHandler
import documents.DocumentsHandler
import faceauth.FaceAuthSettings
import identification.IdentificationController
import io.reactivex.disposables.CompositeDisposable
import nfc.NfcCoordinator
import permissions.PermissionsHandler
import providers.ProvidersRepository
import results.ResultsFormatter
import results.ResultsRepository
import results.ResultsUseCase
import resultsui.ResultsPresenter
import status.StatusHandler
import steps.SessionDataHolder
import steps.StepsHolder
import storage.StorageProvider
import upload.PdfUploadRepository
import upload.UploadManager

/**
 * The session's object graph: each object is built the first time it is read and then shared.
 * One is built per view model, in its initialize().
 */
class SdkComponent(
    val application: Application,
    val apiProvider: ApiProvider,
    val nfcDiProvider: NFCDIProviderInjector.NFCDIProvider,
    val lifecycleDisposables: CompositeDisposable,
    val requestDisposables: CompositeDisposable,
    val disposables: CompositeDisposable,
    val loggingHandler: GallazaInternalLoggingHandlerUseCase,
    val uiEvents: GallazaViewState,
) {
    /** One API service for the whole graph. */
    val apiService: Lazy<APIService> = lazy { apiProvider.createApiService() }

    private val resources = ResourcesComponent()

    private val schedulers = SchedulerProvider()

    private val authSettings = AuthSettingsHolder()

    private val sessionData = SessionDataHolder()

    private val results = ResultsUseCase()

    val storageProvider: Lazy<StorageProvider> = lazy { StorageProvider(application) }

    val identificationController: Lazy<IdentificationController> = lazy { IdentificationController() }

    val faceAuthSettings: Lazy<FaceAuthSettings> = lazy { FaceAuthSettings(faceAuthConfigLazy.value as app.faceauth.FaceAuthConfig) }

    val documentsHandler: Lazy<DocumentsHandler> = lazy { DocumentsHandler() }

    val stepsHolder: Lazy<StepsHolder> = lazy { StepsHolder() }

    val uploadRepository: Lazy<UploadManager> = lazy { UploadManager(apiService.value, loggingHandler) }

    val uploadUseCase: Lazy<UploadManager> get() = uploadRepository

    val pdfHandler: Lazy<PdfUploadRepository> = lazy { PdfUploadRepository(apiService.value, loggingHandler) }

    val authValidator: Lazy<AuthValidator> = lazy { AuthValidator(authSettings) }

    val resultsRepository: Lazy<ResultsRepository> = lazy { ResultsRepository() }

    val resultsPresenter: Lazy<ResultsPresenter> = lazy { ResultsPresenter() }

    val resultsFormatter: Lazy<ResultsFormatter> = lazy { ResultsFormatter() }

    val consentHandler: Lazy<ConsentHandler> = lazy { ConsentHandler() }

    val permissionsHandler: Lazy<PermissionsHandler> = lazy { PermissionsHandler(application) }

    val nfcReadingUseCase: Lazy<NFCReadingUseCase> = lazy { NFCReadingUseCase(apiService.value, nfcDiProvider) }

    val nfcCoordinator: Lazy<NfcCoordinator> = lazy { NfcCoordinator() }

    val providersRepository: Lazy<ProvidersRepository> = lazy { ProvidersRepository(apiService.value, loggingHandler) }

    val statusHandler: Lazy<StatusHandler> = lazy { StatusHandler() }

    /** Work that lives as long as the session; the view model disposes it in onCleared(). */
    val appDisposables: Lazy<CompositeDisposable> = lazy { CompositeDisposable() }

    fun resourcesComponent(): ResourcesComponent = resources

    fun schedulerProvider(): SchedulerProvider = schedulers

    fun authSettingsHolder(): AuthSettingsHolder = authSettings

    fun sessionDataHolder(): SessionDataHolder = sessionData

    fun resultsUseCase(): ResultsUseCase = results

    /** The dispatchers of the capture screens' coroutine work (ComponentFactory 4). */
    @JvmField
    val coroutineConfigLazy: Lazy<CoroutineConfig> = lazy { CoroutineConfig() }

    private val frameProcessor = FrameProcessor()

    private val sessionService = LoginApiClient()

    /** The API service and the settings, for the activity's dispatcher (ComponentFactory). */
    @JvmField
    val services = SdkServices(this)

    /** The face authentication's state: the shared FaceAuthResultHolder and FaceAuthConfig slots. */
    @JvmField
    val faceAuthResultLazy: Lazy<Any?> = lazy(StateObjectProvider.slot7)

    @JvmField
    val faceAuthConfigLazy: Lazy<Any?> = lazy(StateObjectProvider.slot5)

    /**
     * The face authentication's liveness session (app.identity.LivenessSessionHandler over the
     * shared disposables, the schedulers and the step flow's photo service); the liveness flow
     * sets how it is built, and it is built once, on first read.
     */
    @JvmField
    var livenessSessionFactory: (() -> Any?)? = null

    @JvmField
    val livenessSessionLazy: Lazy<Any?> = lazy { livenessSessionFactory?.invoke() ?: app.identity.LivenessSessionHandler(disposables, sessionService, null) }

    fun getFrameProcessor(): FrameProcessor = frameProcessor

    /** The request schedulers (io, main thread). */
    fun getSessionService(): LoginApiClient = sessionService

    /** The liveness vendor SDK's set-up from the backend's licence (app.liveness.sdk.LivenessSdkApi). */
    @JvmField
    val sdkApiLazy: Lazy<Any?> = lazy { app.liveness.sdk.LivenessSdkApi(apiService.value, loggingHandler) }

    /** The liveness session's requests (LivenessServices.repositoryLazy: its repository). */
    @JvmField
    val documentService = LivenessServices(this)

    /**
     * The identification's liveness processor (app.liveness2.FaceScanSessionProcessor); the liveness
     * flow sets how it is built, and it is built once, on first read.
     */
    @JvmField
    var livenessFactory: (() -> Any?)? = null

    @JvmField
    val livenessLazy: Lazy<Any?> = lazy { livenessFactory?.invoke() }

    /** The settings the SDK was started with (the session data's; null before initialize()). */
    val settings: com.gallaza.gallazaSdk.api.initialization.GallazaSettingsV2?
        get() = sessionData.settings

    /**
     * The identification's liveness enrollment uploader (app.liveness2.LivenessEnrollmentUploader);
     * the liveness flow sets how it is built, and it is built once, on first read.
     */
    @JvmField
    var livenessUploaderFactory: (() -> Any?)? = null

    val livenessUploader: Any? by lazy { livenessUploaderFactory?.invoke() }

    /** The face-authentication screens' liveness session, as the scan processor they hand to FaceTec. */
    val livenessSessionHandler: Lazy<app.liveness.LivenessScanProcessor>
        get() = lazy { livenessSessionLazy.value as app.liveness.LivenessScanProcessor }


    /** The uploaded photos' presenter the step screens report their upload status to (the view model's controllerHolder holds it too). */
    private val uploadedPhotosPresenter: Lazy<app.upload.UploadedPhotosPresenter> = lazy { app.upload.UploadedPhotosPresenter() }

    fun flowController(): app.upload.UploadedPhotosPresenter = uploadedPhotosPresenter.value
}
