package app.gallaza.ui

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.DisposableLambdaObserver
import io.reactivex.exceptions.Exceptions
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.internal.operators.observable.ObservableDelay
import io.reactivex.subjects.PublishSubject
import io.reactivex.internal.operators.mixed.ObservableConcatMapSingle
import io.reactivex.internal.util.ErrorMode

import app.crash.PartnerInfoHolder
import app.flow.BackActionHandler
import app.identity2.IdentificationRequestManager
import app.nfc.NfcService
import app.skipping.CountrySkippingRepository
import app.state.CroppingState
import app.dispatch2.SdkConfigHolder
import auth.AuthenticationResultData
import coordination.MfaCoordinator
import errors.ErrorClassifier
import filters.StepFilter
import gallaza.photo.BackActionProvider
import identification.result.ResultDelivery
import steps.StepRegistry
import upload.UploadCoordinator
import analysis.AnalysisHandler
import android.app.Application
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.SavedStateHandle
import adapters.SingleConsumer
import auth.AuthSettingsHolder
import callbacks.CallbackHolder
import callbacks.SdkCallback
import camera.CameraController
import camera.CameraSettings
import cancelstate.CancelRequested
import capture.CaptureSession
import com.gallaza.gallazaSdk.CoreSdkInitialization.GallazaCallbackController
import com.gallaza.gallazaSdk.CoreSdkInitialization.GallazaController
import com.gallaza.gallazaSdk.SdkResponseModels.AutenticationResult.AuthenticationResultResponseInternal
import com.gallaza.gallazaSdk.SdkResponseModels.GallazaError
import com.gallaza.gallazaSdk.SdkResponseModels.GallazaErrorResponse
import com.gallaza.gallazaSdk.api.initialization.GallazaSettingsV2
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import com.gallaza.gallazaSdk.api.models.GallazaFlowSettings
import com.gallaza.gallazaSdk.camerasession.commoncamerasession.domain.model.PhotoUploadResultModel
import com.gallaza.gallazaSdk.camerasession.commoncamerasession.domain.model.SkipAnalysisEnum
import com.gallaza.gallazaSdk.core.domain.models.GallazaUploadItem
import com.gallaza.gallazaSdk.core.presentation.view.GallazaMainActivity
import com.gallaza.gallazaSdk.di.NFCDIProviderInjector
import com.gallaza.gallazaSdk.idenfycore.models.documentTypeData.Step
import com.gallaza.gallazaSdk.idenfycore.networking.Resource
import com.gallaza.gallazaSdk.idenfycore.networking.models.responseBodies.PartnerInfo
import com.gallaza.gallazaSdk.idenfycore.networking.models.requestBodies.AuthTokenRequest
import com.gallaza.gallazaSdk.idenfycore.networking.models.requestBodies.DocumentTypeRequest
import com.gallaza.gallazaSdk.idenfycore.networking.models.requestBodies.PdfUploadModel
import com.gallaza.gallazaSdk.identificationresults.presentation.state.IdentificationResultsUIViewModelState
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase
import com.gallaza.gallazaSdk.networking.domain.utils.apiservies.APIService
import com.gallaza.gallazaSdk.nfcreading.domain.usecases.NFCReadingUseCase
import com.gallaza.gallazaSdk.providerselection.domain.models.MFASubmissionModel
import com.gallaza.gallazaSdk.providerselection.domain.models.UrjanetMFARequired
import com.gallaza.gallazaSdk.providerselection.domain.models.Provider
import com.gallaza.gallazaSdk.providerselection.domain.models.ProviderListDTO
import com.gallaza.gallazaSdk.providerselection.ui.models.UrjanetFlowTypeEnum
import common.CapturedCallback
import common.RxConsumer
import common.SessionConfiguration
import consent.ConsentHandler
import consumers.ViewModelConsumer
import di.ApiModule
import di.SdkComponent
import documentapi.DocumentTypesRepository
import documentkind.CustomDocument
import documentkind.StandardDocument
import documentlist.DocumentListCallback
import documents.DocumentsHandler
import documenttype.DocumentTypeSelector
import errorhandling.ErrorCallback
import errors.ErrorHolder
import events.Event
import extensions.RxExtensions
import faceauth.FaceAuthSettings
import flow.FlowState
import functions.ConstantMapper
import identification.IdentificationCallbacks
import identification.IdentificationController
import identification.IdentificationRemoteSource
import instructions.InstructionsProvider
import instructions.InstructionsState
import lambdas.BiCallback
import lambdas.TriCallback
import language.LanguageSelection
import liveness.LivenessHandler
import liveness.LivenessSettings
import locale.Translations
import mediator.MediatorCallback
import model.CustomStep
import model.FlowStep
import model.RegularStep
import model.StepFlow
import model.StepState
import network.SettingsHolder
import nfc.NfcCoordinator
import nfc.NfcSettings
import nfc.NfcStateHolder
import observer.ObserverAdapter
import partner.SessionStartHandler
import pdfcallbacks.RepositoryCallback
import permissions.PermissionsHandler
import providers.ProviderSelectionState
import providers.ProvidersRepository
import providers.UrjanetRepository
import questionnaire.QuestionnaireHandler
import queue.EventBuffer
import repository.DocumentListCallbacks
import repository.IdentificationRepository
import resources.ColorResources
import resources.FontResources
import resources.ImageResources
import results.ResultsCache
import results.ResultsFormatter
import results.ResultsPoller
import results.ResultsRepository
import resultsstate.ResultsState
import resultsui.ResultsPresenter
import session.SessionArguments
import sessionapi.CancelIdentificationCallback
import sessionapi.CancelIdentificationRepository
import sessionapi.SessionApiCallbacks
import sessionapi.SessionApiHandler
import sessionstate.SessionState
import skipanalysis.AnalysisHandlerCallback
import skipanalysis.DocumentSelectionCallback
import skipanalysis.SkipAnalysisCallback
import status.StatusHandler
import steps.SessionDataHolder
import steps.StepsHolder
import storage.StorageProvider
import tracking.TrackingHandler
import typeselection.TypeSelectionAdapter
import upload.UploadConsumer
import upload.UploadManager
import uploadstate.UploadInProgress
import video.VideoRecorder
import java.io.File
import java.io.IOException
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import settings.SessionConfig

/**
 * Drives one verification session. Collaborators arrive through the constructor; the rest are
 * wired in initialize(), so most lateinit members must not be read before it runs.
 */
class GallazaViewModel(
    val application: Application,
    val sessionArguments: SessionArguments,
    val uiEvents: GallazaViewState,
    val screenState: ScreenState,
    val cancellationState: CancellationState,
    val authResultHolder: AuthenticationResultHolder,
    val sessionConfiguration: SessionConfiguration,
    val errorHolder: ErrorHolder,
    val stateMediator: StateMediator,
    val eventHints: Any?,
    val languageSettings: SettingsHolder,
    val startSessionHandler: SessionStartHandler,
    val analysisHandler: AnalysisHandler,
    val uploadHandler: UploadHandler,
    val trackingHandler: TrackingHandler,
    val stateHandle: SavedStateHandle,
) : ViewModel(), CoroutineScope, GallazaViewModelContract {

    lateinit var providersRepository: ProvidersRepository
    lateinit var providerSelection: ProviderSelectionState
    lateinit var documentsHandler: DocumentsHandler
    lateinit var languageSelection: LanguageSelection
    lateinit var statusHandler: StatusHandler
    lateinit var faceAuthSettings: FaceAuthSettings
    var isRestartRequested: Boolean = false
    lateinit var identificationController: IdentificationController
    var flowController: FlowState? = null
    lateinit var documentTypeSelector: DocumentTypeSelector
    lateinit var identificationCallbacks: IdentificationCallbacks
    lateinit var sessionApiHandler: SessionApiHandler
    lateinit var sessionApiCallbacks: SessionApiCallbacks
    lateinit var resultsRepository: ResultsRepository
    lateinit var sessionDataHolder: SessionDataHolder
    lateinit var captureSession: CaptureSession
    lateinit var questionnaireHandler: QuestionnaireHandler
    lateinit var resultsFormatter: ResultsFormatter
    var resultsPoller: ResultsPoller? = null
    lateinit var sessionStartHelper: SessionStartHandler
    lateinit var cameraController: CameraController
    lateinit var cameraSettings: CameraSettings
    lateinit var instructionsProvider: InstructionsProvider
    lateinit var instructionsState: InstructionsState
    lateinit var uploadManager: UploadManager
    lateinit var nfcReadingUseCase: NFCReadingUseCase
    lateinit var nfcStateHolder: NfcStateHolder
    lateinit var nfcSettings: NfcSettings
    lateinit var resultsCache: ResultsCache
    lateinit var urjanetRepository: UrjanetRepository
    var livenessHandler: LivenessHandler = LivenessHandler()
    lateinit var livenessSettings: LivenessSettings
    lateinit var videoRecorder: VideoRecorder
    lateinit var sdkComponent: SdkComponent
    lateinit var storageProvider: StorageProvider
    lateinit var documentListCallback: DocumentListCallback
    lateinit var providerState: ProviderSelectionState
    lateinit var imageResources: ImageResources
    /**
     * Non-null once initialize() has run. It is never reset here, so one instance is set up only
     * once.
     */
    var initializationToken: Any? = null
    lateinit var identificationRepository: IdentificationRepository
    lateinit var settings: GallazaSettingsV2
    lateinit var authSettingsHolder: AuthSettingsHolder
    lateinit var consentHandler: ConsentHandler
    lateinit var resultsPresenter: ResultsPresenter
    lateinit var callbackHolder: CallbackHolder
    lateinit var colorResources: ColorResources
    var isFlowCompleted: Boolean = false
    lateinit var fontResources: FontResources
    lateinit var documentTypesRepository: DocumentTypesRepository
    lateinit var stepsHolder: StepsHolder
    lateinit var permissionsHandler: PermissionsHandler
    lateinit var nfcCoordinator: NfcCoordinator
    lateinit var apiService: APIService

    /**
     * The same job backs both scope and coroutineContext, so cancelling it in onCleared() stops
     * coroutines started through either.
     */
    val job: CompletableJob = SupervisorJob()
    val scope: CoroutineScope = CoroutineScope(job + Dispatchers.Main)
    val primaryLazyValue by lazy(LazyDefaults.PRIMARY)
    val secondaryLazyValue by lazy(LazyDefaults.SECONDARY)
    // Kotlin callers read the property; Java and Kotlin callers also call getLoggingHandler().
    @get:JvmName("loggingHandlerValue")
    val loggingHandler: GallazaInternalLoggingHandlerUseCase by lazy {
        VerificationFlowAction(this, 0).invoke() as GallazaInternalLoggingHandlerUseCase
    }
    val eventBuffer = EventBuffer(6)
    var sessionState = SessionState()
    val documentTypesLiveData = MutableLiveData<Any>()
    val translationsLiveData = MutableLiveData<Any>()
    val mfaLiveData = MutableLiveData<Any>()
    val questionnaireLiveData = MutableLiveData<Any>()
    val stepsMediator = MediatorLiveData<Any>()
    val countriesLiveData = MutableLiveData<Any>()
    val providersState = MediatorLiveData<Resource<Any>>()
    val lifecycleDisposables = CompositeDisposable()
    val requestDisposables = CompositeDisposable()
    @JvmField
    val disposables = CompositeDisposable()
    val mfaDisposables = CompositeDisposable()
    val cameraDisposables = CompositeDisposable()
    val videoLiveData = MutableLiveData<Any>()
    val nfcLiveData = MutableLiveData<Any>()


    // ---- Names the screens and the flow helpers use ----

    /** The event holder under the names its callers use; all are the same object as uiEvents. */
    @JvmField
    val uiLiveDataHolder: GallazaViewState = uiEvents

    @JvmField
    val navigationEvents: GallazaViewState = uiEvents

    // The event holders the main activity observes.
    @JvmField
    val photoResults = PhotoResults().apply {
        // navigate() clears the photo on show (the screen state's previewImage) before the next step: the result screen goes.
        documentPhotoScreen.addSource(screenState.previewImage) { documentPhotoScreen.value = it }
    }

    @JvmField
    val faceCaptureEvents = FaceCaptureEvents()

    @JvmField
    val processingEvents = ProcessingEvents()

    @JvmField
    val dialogEvents = DialogEvents()

    @JvmField
    val errorState = ErrorState(errorHolder.errorLiveData)

    @JvmField
    val messageEvents = MessageEvents()

    @JvmField
    val loginEvents = LoginEvents()

    @JvmField
    val resultEvents = ResultEvents()

    @JvmField
    val pendingQueue = PendingQueue()

    @JvmField
    val eventBus = EventBus()

    /** Close was pressed; the activity asks through the exit dialog. */
    @JvmField
    val closeRequested = MutableLiveData<Any?>()

    /** The settings given to initialize(), under the names the screens read; null before it. */
    @JvmField
    var settingsV2: GallazaSettingsV2? = null

    @JvmField
    var gallazaSettings: GallazaSettingsV2? = null

    /** Questionnaire answers per section while the user moves between sections. */
    @JvmField
    val formValueCache = FormValueCache()

    @JvmField
    var isPdfUploading: Boolean = false

    @JvmField
    var isResultPending: Boolean = false

    /** Collaborators the flow helpers and screens reach through the view model. */
    lateinit var flowSettingsHolder: PartnerInfoHolder
    lateinit var partnerInfoHolder: PartnerInfoHolder
    lateinit var uploadCoordinator: UploadCoordinator

    /** The document data the server read from the uploads (document/get-v2). */
    lateinit var documentFlow: document.fetch.DocumentFlow
    @JvmField
    var backActionProvider = BackActionProvider()
    lateinit var storageDirProvider: StepRegistry
    lateinit var resultsState: ResultDelivery
    lateinit var resultDelivery: ResultDelivery
    lateinit var errorClassifier: ErrorClassifier
    lateinit var mfaCoordinator: MfaCoordinator
    lateinit var mfaRepository: CountrySkippingRepository
    /** The manual review's requests (the waiting screen's view model starts them). */
    lateinit var nfcStateHandler: IdentificationRequestManager
    lateinit var stepFilter: StepFilter
    @JvmField
    var snappingState: ProviderSelectionState? = null

    fun getLoggingHandler(): GallazaInternalLoggingHandlerUseCase = loggingHandler

    val loggingUseCase: GallazaInternalLoggingHandlerUseCase
        @JvmName("loggingUseCaseValue") get() = loggingHandler

    fun getLoggingUseCase(): GallazaInternalLoggingHandlerUseCase = loggingHandler

    fun provideLoggingUseCase(): GallazaInternalLoggingHandlerUseCase = loggingHandler

    fun resolveLoggingUseCase(): GallazaInternalLoggingHandlerUseCase = loggingHandler

    fun getLogger(): GallazaInternalLoggingHandlerUseCase = loggingHandler

    fun provideFlowSettingsHolder(): PartnerInfoHolder = flowSettingsHolder

    fun provideUploadCoordinator(): UploadCoordinator = uploadCoordinator

    /** The current step's name (its jsonName), e.g. "FRONT" or "FACE". */
    fun getCurrentStepId(): String? = getCurrentStepName()

    fun getCurrentStep(): String? = getCurrentStepName()

    fun getStep(): String? = getCurrentStepName()

    fun isDocumentSelectionShown(): Boolean? = isShowDocumentSelection()

    fun isFaceDetectionRequired(): Boolean = shouldDetectFace()

    /** The screens' name for handleUpload(). */
    fun uploadItem(item: GallazaUploadItem, skipAnalysis: SkipAnalysisEnum, analysisMessage: String?) {
        handleUpload(item, skipAnalysis, analysisMessage)
    }

    /**
     * The logging dependencies the lazy loggingHandler (VerificationFlowAction case 0) is built
     * from: the SDK marker and the partner's logging handler.
     */
    @JvmField
    val documentTypesState: Lazy<Any?> = lazy(LoggingHandlerFactory.loggingFactory)

    @JvmField
    val providerListState: Lazy<Any?> = lazy(LoggingHandlerFactory.loggingHandlerGetter)

    /** The state of the step being captured; VerificationFlowAction reads its step key. */
    lateinit var currentFlowState: CroppingState

    /** Flow-level settings: finished flag, partner info holder and the flow's navigation events. */
    lateinit var viewModelState: SdkConfigHolder

    /**
     * The flow goes back to just before the step with this key, so the next navigate() opens it
     * again. An unknown key leaves the flow as it is.
     */
    fun resetSteps(stepKey: String?) {
        val flow = stepsHolder.flow ?: return
        val index = flow.steps.indexOfFirst { it.stepName() == stepKey }
        if (index >= 0) {
            flow.currentIndex = index - 1
        }
    }

    /** A retake replaces the steps; the flow starts again before its first step. */
    fun resetSteps(steps: List<FlowStep>) {
        updateSteps(steps)
    }

    /** Every caller goes (back) to the country selection: TRUE opens it, as [postNavigation] does. */
    fun postBusy(value: Boolean) = postNavigation(value)

    fun setProgressVisible(value: Boolean) {
        uiEvents.progressEvent.setValue(Event(value))
    }

    fun postCameraVisible(value: Boolean) {
        uiEvents.cameraVisibleEvent.postValue(Event(value))
    }

    fun setCameraActive(value: Boolean) {
        uiEvents.cameraActiveEvent.setValue(Event(value))
    }

    fun postNfcVisibility(value: Boolean) {
        uiEvents.nfcVisibleEvent.postValue(Event(value))
    }

    fun postFaceReady(value: Boolean) {
        uiEvents.faceReadyEvent.postValue(Event(value))
    }

    /** Country selection is opened (back from confirmation, or an error that ends the wait). */
    fun postNavigation(value: Boolean) {
        uiEvents.countrySelectionEvent.postValue(Event(value))
    }

    fun showCountrySelection(value: Boolean) {
        uiEvents.countrySelectionEvent.setValue(Event(value))
    }

    /** The error goes to the activity's error dialog. */
    fun postError(error: GallazaError) {
        errorState.error.postValue(error)
    }

    fun showError(error: GallazaError) {
        errorState.error.setValue(error)
    }

    fun postAuthResult(result: Any?) {
        uiEvents.authResultEvent.postValue(Event(result))
    }

    /** Keeps the answers of the section's fields; the questionnaire reads them back merged. */
    fun cacheFormFields(sectionKey: String?, fieldKeys: Collection<String?>, answers: Map<String?, Any?>) {
        formValueCache.cache(sectionKey, fieldKeys, answers)
        // The session keeps every answer of the section too: the questionnaire's submit sends it.
        sessionData.values[sectionKey] = LinkedHashMap(answers)
    }

    fun getMergedFormValues(): MutableMap<String?, Any?> = formValueCache.merged()

    /** The provider the user picked on the provider-selection screen. */
    var selectedProvider: Any? = null

    /** A provider was picked: it is kept and the provider login opens. */
    fun onMfaDataSelected(provider: Any?) {
        selectedProvider = provider
        sessionData.provider = provider as? Provider
        uiEvents.providerLogin.setValue(Event(true))
    }

    /** The screen's back button does what the system back does (the activity's back chain). */
    fun onBackActionClicked(activity: FragmentActivity?) {
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    /** Back from a capture screen: one event chosen by the back-action provider's action. */
    fun handleBackAction() {
        BackActionHandler(this).execute()
    }

    /** The language icon on top of a screen opens the language selection. */
    fun onShowLocaleChooserOnTopClicked(value: Boolean) {
        uiEvents.languageSelectionEvent.setValue(Event(value))
    }

    fun onStatusImageClick() {
        onShowLocaleChooserOnTopClicked(true)
    }

    /** The help button is shown when the partner turned additional support on. */
    fun isHelpButtonEnabled(): Boolean {
        return settings.gallazaUISettingsV2.isAdditionalSupportEnabled == true
    }

    /** The suspected results screen's button: the stored result (FAILED, flagged suspected) goes to the host, which ends the flow. */
    fun finishSuspectedResults() {
        resultDelivery.deliverResult()
    }

    /** From the suspected-results screen back to the start of the identification. */
    fun redirectToIdentification() {
        uiEvents.identificationSessionInitial.setValue(Event(true))
    }

    /** Polling of the identification results starts again if a poller was created. */
    fun pollResults() {
        resultsPoller?.start()
    }

    @JvmField
    val cameraHolder = CameraHolder()

    @JvmField
    val connectivityHolder = ConnectivityHolder()

    /** The document types for the document-selection screen. */
    @JvmField
    val busyLiveData = documentTypesLiveData

    /** The provider list for the provider-selection screen (the providers of the loaded ProviderListDTO). */
    @JvmField
    val stepLiveData = MutableLiveData<Any?>()

    /** The country list for the country-selection screen. */
    @JvmField
    val resultsLiveData = countriesLiveData

    @JvmField
    val loadingLiveData = MutableLiveData<Any?>()

    /** Errors of the partner and country requests, shown by the country screens. */
    @JvmField
    val errorLiveData = MutableLiveData<Any?>()

    @JvmField
    val documentSelectionDone = MutableLiveData<Any?>()

    @JvmField
    val cameraLiveData = MutableLiveData<Any?>()

    /** The partner info answer (settings for the screens); null until it arrives. */
    @JvmField
    var partnerInfoResult: Resource<PartnerInfo>? = null

    val settingsHolder: Resource<PartnerInfo>?
        get() = partnerInfoResult

    /** The partner info the splash loaded; null until it arrives. */
    val partnerInfo: PartnerInfo?
        get() = partnerInfoResult?.data

    /** The confirmation dialog's answers. */
    @JvmField
    val confirmation = ConfirmationEvents()

    /** The session's errors, under the name the screens use. */
    @JvmField
    val errorLiveDataHolder: ErrorHolder = errorHolder

    /** Where back leads from the capture screens (the back-action provider under its other name). */
    val networkResponseHandler: BackActionProvider
        get() = backActionProvider

    /** The authentication result data the flows are cached in; optional. */
    @JvmField
    var cacheManager: AuthenticationResultData? = null

    var authenticationResultData: AuthenticationResultData?
        get() = cacheManager
        set(value) {
            cacheManager = value
        }

    /** Work started for the current step (NFC reading, camera) is dropped. */
    fun releaseResources() {
        cameraDisposables.clear()
    }

    /**
     * Live answers in sessionDataHolder win. The answers saved in sessionState are used only when
     * the live map has no keys. When both are empty, a new empty map is returned rather than
     * either stored one.
     */
    fun getQuestionnaireAnswers(): Map<String, Map<String, Any?>> {
        var answers: Map<String, Map<String, Any?>> = sessionDataHolder.answers
        val savedAnswers = sessionState.questionnaireAnswers
        if (answers.keys.isEmpty()) {
            answers = if (!savedAnswers.keys.isEmpty()) {
                savedAnswers
            } else {
                LinkedHashMap()
            }
        }
        return answers
    }

    fun getCurrentStepName(): String? {
        val flow = stepsHolder.flow
        return if (flow != null) flow.currentStepName() else null
    }

    /**
     * Steps are refreshed first so that the published current step and the translations both come
     * from the refreshed flow. Throws if stepsHolder has no flow.
     */
    fun updateTranslations() {
        val configuration = sessionConfiguration
        configuration.stepsHolder.refresh()
        val currentStep = configuration.currentStep
        currentStep.setValue(configuration.stepsHolder.flow!!.currentStep())
        val language = Locale.getDefault().language
        val selectedLocale = configuration.settings.selectedLocale
        // The selected locale wins and the device language is only the fallback.
        val locale = selectedLocale ?: language
        val localization = configuration.localizationRepository
        val stepName = configuration.stepsHolder.flow!!.currentStepName()
        val translations = localization.getTranslations(
            stepName,
            configuration.stepsHolder.flow!!.document.documentType,
            locale,
        )
        configuration.translations.setValue(translations)
    }

    /**
     * Same lookup as updateTranslations(), but it neither refreshes the steps nor publishes the
     * result. It reads this.settings, which initialize() sets to the same object as the
     * configuration's settings.
     */
    fun getTranslations(): Translations {
        val language = Locale.getDefault().language
        val selectedLocale = settings.selectedLocale
        val locale = selectedLocale ?: language
        val localization = sessionConfiguration.localizationRepository
        val stepName = stepsHolder.flow!!.currentStepName()
        return localization.getTranslations(stepName, stepsHolder.flow!!.document.documentType, locale)
    }

    /**
     * Logging always picks up the newest settings. On a repeat call the new settings and
     * sessionState are otherwise ignored.
     */
    fun initialize(settings: GallazaSettingsV2, sessionState: SessionState, callback: SdkCallback) {
        loggingHandler.setGallazaSettings(settings)
        // Once set up, only the callback is replaced.
        if (initializationToken != null) {
            callbackHolder.callback = callback
            resultDelivery.host = callback as? identification.result.Navigator
            return
        }
        // The token is set before any wiring, so a repeat call never builds a second SdkComponent.
        initializationToken = Any()
        this.settings = settings
        settingsV2 = settings
        gallazaSettings = settings
        val configuration = sessionConfiguration
        configuration.settings = settings
        val apiProvider = ApiModule.apiProvider
        val nfcDiProvider = NFCDIProviderInjector.getNFCDIProvider()
        val logger = loggingHandler
        sdkComponent = SdkComponent(
            application,
            apiProvider,
            nfcDiProvider,
            lifecycleDisposables,
            requestDisposables,
            disposables,
            logger,
            uiEvents,
        )
        // This must come before dataHolder.sessionState is assigned below, or the holder would
        // keep the previous state.
        this.sessionState = sessionState
        apiService = apiProvider.createApiService()
        // Bitmap uploads in handleUpload() launch on this scope, so the job cancel in onCleared()
        // also stops them.
        uploadHandler.scope = scope
        storageProvider = sdkComponent.storageProvider.value
        identificationController = sdkComponent.identificationController.value
        faceAuthSettings = sdkComponent.faceAuthSettings.value
        documentsHandler = sdkComponent.documentsHandler.value
        configuration.resultsUseCase = sdkComponent.resultsUseCase()
        authSettingsHolder = sdkComponent.authSettingsHolder()
        // The uploads send this session's auth token.
        authSettingsHolder.settings = settings
        sessionDataHolder = sdkComponent.sessionDataHolder()
        // Whether the questionnaire was submitted in this session (the routing asks it).
        questionnaireHandler = QuestionnaireHandler()
        stepsHolder = sdkComponent.stepsHolder.value
        // The settings and session state are handed to the holder before the repositories below
        // are built from it.
        val dataHolder = sessionDataHolder
        dataHolder.settings = settings
        dataHolder.sessionState = this.sessionState
        documentTypesRepository = DocumentTypesRepository(application, apiService, dataHolder, loggingHandler)
        val remoteSource = IdentificationRemoteSource(apiService, sessionDataHolder, loggingHandler)
        val secondRemoteSource = IdentificationRemoteSource(apiService, sessionDataHolder, loggingHandler)
        identificationRepository = IdentificationRepository(application, remoteSource, secondRemoteSource, loggingHandler)
        nfcStateHandler = IdentificationRequestManager(remoteSource, ph.f_2(), apiService, loggingHandler, sdkComponent.getSessionService())
        imageResources = sdkComponent.resourcesComponent().imageResources.value
        sdkComponent.uploadRepository.value
        errorHolder.authValidator = sdkComponent.authValidator.value
        resultsRepository = sdkComponent.resultsRepository.value
        resultsPoller = ResultsPoller({ apiService.checkAuthenticationStatusObservable(AuthTokenRequest(settings.authToken)).map(N5.t3_2::a) }, resultsRepository)
        resultsPresenter = sdkComponent.resultsPresenter.value
        resultsFormatter = sdkComponent.resultsFormatter.value
        callbackHolder = sdkComponent.resourcesComponent().callbackHolder.value
        // Repeat calls to initialize() replace only this callback.
        callbackHolder.callback = callback
        // The identification's result goes back to the caller through the activity this callback holds.
        resultDelivery = ResultDelivery(identificationResults, application).also { it.host = callback as? identification.result.Navigator }
        consentHandler = sdkComponent.consentHandler.value
        colorResources = sdkComponent.resourcesComponent().colorResources.value
        fontResources = sdkComponent.resourcesComponent().fontResources.value
        permissionsHandler = sdkComponent.permissionsHandler.value
        startSessionHandler.settings = settings
        startSessionHandler.disposables = lifecycleDisposables
        languageSettings.settings = settings
        val schedulers = sdkComponent.schedulerProvider()
        analysisHandler.disposables = requestDisposables
        analysisHandler.schedulers = schedulers
        uploadHandler.authSettingsHolder = authSettingsHolder
        nfcReadingUseCase = sdkComponent.nfcReadingUseCase.value
        nfcCoordinator = sdkComponent.nfcCoordinator.value
        providersRepository = sdkComponent.providersRepository.value
        val state = ProviderSelectionState()
        state.liveData = MutableLiveData<Any>()
        MutableLiveData<Any>()
        providerState = state
        statusHandler = sdkComponent.statusHandler.value
        uploadHandler.uploadUseCase = sdkComponent.uploadUseCase.value
        uploadHandler.pdfHandler = sdkComponent.pdfHandler.value
        uploadHandler.pdfHandler.navigator = uploadHandler
        configuration.faceAuthSettings = faceAuthSettings
        errorHolder.errorValue = reporting.ErrorReporter(app.login.AnalyticsTracker(application, loggingHandler))
        // Providers start out as loading before any request is made.
        providersState.setValue(Resource.loading(null))
        val mediator = stateMediator
        val mediatorLiveData = mediator.mediator
        val source = mediator.eventSource.liveData
        val mediatorCallback = MediatorCallback(mediator, 4)
        mediatorLiveData.addSource(source, ObserverAdapter(5, mediatorCallback))
        // The configuration and the session start read the same steps and session data as this
        // view model; the capture session is the one the session start makes ready, and the
        // document-type and Urjanet requests go through this API service.
        configuration.stepsHolder = stepsHolder
        val startRepository = startSessionHandler.startSessionRepository
        startRepository.flowState.sessionDataHolder = sessionDataHolder
        captureSession = startRepository.captureSession
        documentTypeSelector = DocumentTypeSelector(apiService, captureSession, loggingHandler)
        urjanetRepository = UrjanetRepository(apiService, loggingHandler)
        // The partner's info and the flow's settings are one holder, filled once the splash has the partner info.
        flowSettingsHolder = PartnerInfoHolder()
        flowSettingsHolder.settings = settings
        flowSettingsHolder.uiSettings = settings.gallazaUISettingsV2
        livenessSettings = settings.gallazaUISettingsV2.gallazaLivenessSettings
        partnerInfoHolder = flowSettingsHolder
        // The NFC authentication's result handler (ResultHandlerLambda hands it the stored result once the flow is subscribed).
        resultsTracker = app.identity2.NfcAuthenticationHandler(flowSettingsHolder, apiService, io.reactivex.android.schedulers.AndroidSchedulers.mainThread(), sdkComponent.getSessionService(), disposables, remoteSource, identificationRepository, sessionDataHolder, loggingHandler, (uiEvents.errorCallbackHolder as callbacks.ErrorCallbackHolder).callback)
        // The face camera's detector and its timing, as BackActionProvider 0 builds it; the eye check reads the same partner info.
        faceCaptureHandler = app.camera.delay.FaceCaptureController(loggingHandler, settings, faceAuthSettings.config).also { it.partnerInfoHolder = flowSettingsHolder }
        flowController = FlowState(flowSettingsHolder)
        // Whether the issuing country is asked for follows the same partner info.
        mfaRepository = CountrySkippingRepository(flowSettingsHolder)
        viewModelState = SdkConfigHolder(flowSettingsHolder)
        // The step names a chosen document's flow registers.
        storageDirProvider = StepRegistry()
        // The session's injected components (app.injection) over the same settings, disposables and
        // logger; the step readiness tracker the screens report to is theirs.
        val components = app.injection.SdkComponents(
            application, app.capture.TaggedDispatcher(settings, 16), nfcDiProvider,
            lifecycleDisposables, requestDisposables, disposables, logger, uiEvents,
        )
        sdkComponents = components
        // A results request the server refuses goes through the flow's error handling (cancel or report, then the redirect).
        resultsPoller?.onError = { error -> resultsPoller?.stop(); components.photoService.onError(error) }
        components.getConfig().clientConfig = flowSettingsHolder
        // The liveness session handler is the injected components' (CoreServiceProvider 21, with their step tracker).
        sdkComponent.livenessSessionFactory = { components.livenessSessionLazy.value }
        sdkComponent.livenessFactory = { components.lazyYBig.value }
        sdkComponent.livenessUploaderFactory = { components.lazyS.value }
        uploadCoordinator = components.lazyT.value as UploadCoordinator
        // The server's read of the document (document/get-v2): once the session is ready, then polled after each uploaded photo.
        documentFlow = document.fetch.DocumentFlow(document.fetch.DocumentDataFetcher(apiService, loggingHandler, flowSettingsHolder), loggingHandler, components.photoService)
        documentFlow.start(captureSession.sessionReady, (uploadCoordinator as identification.CybeDex).uploadedPhotos.map { it.success }, lifecycleDisposables)
    }

    /**
     * A Success skip result uploads nothing. A local session runs the delayed analysis check, and
     * any other session moves straight on.
     */
    fun handleUpload(item: GallazaUploadItem, skipAnalysis: SkipAnalysisEnum, analysisMessage: String?) {
        if (skipAnalysis == SkipAnalysisEnum.Success) {
            setAnalysisPassed(true)
            setLoading(false)
            if (sessionConfiguration.isLocalSession()) {
                val handler = analysisHandler
                val checker = handler.skipAnalysisChecker
                val analysisProcessor = checker.captureSession.analysisProcessor
                val unit = TimeUnit.SECONDS
                val scheduler = Schedulers.io()
                ObjectHelper.requireNonNull(unit, "unit is null")
                ObjectHelper.requireNonNull(scheduler, "scheduler is null")
                // The analysis result is checked 3 seconds later, on the given scheduler.
                val delayed = ObservableDelay(analysisProcessor, 3L, unit, scheduler, false).subscribeOn(scheduler)
                val onDelayed = RxConsumer(AnalysisHandlerCallback(handler, 0), 15)
                val observed = delayed.doOnNext(onDelayed)
                val mapper = RxConsumer(SkipAnalysisCallback(checker, 0), 16)
                val mapped = observed.map(mapper)
                val checked = mapped.doOnNext(RxConsumer(SkipAnalysisCallback(checker, 1), 17)).observeOn(AndroidSchedulers.mainThread())
                val onChecked = RxConsumer(SkipAnalysisCallback(checker, 2), 18)
                val afterCheck = checked.doOnNext(onChecked)
                val onFinished = RxConsumer(SkipAnalysisCallback(checker, 3), 19)
                val result = afterCheck.filter(onFinished).observeOn(AndroidSchedulers.mainThread())
                val onNext = RxConsumer(BiCallback(checker, handler, 10), 20)
                val onError = RxConsumer(SkipAnalysisCallback(checker, 4), 21)
                val subscriber = LambdaObserver(onNext, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer())
                result.subscribe(subscriber)
                // The chain is kept in the checker's own disposables, not in one of this class's
                // containers.
                checker.disposables.add(subscriber)
            } else {
                navigate()
            }
            return
        }
        // The step name is read now, so the upload is tagged with the step that was current when
        // it was submitted.
        val stepName = stepsHolder.flow!!.capturedStepName()
        val handler = uploadHandler
        // Items that are neither BitmapUpload nor PdfUpload send nothing. They still subscribe to
        // the upload results below.
        if (item is GallazaUploadItem.BitmapUpload) {
            handler.scope.launch(
                block = BitmapUploadTask(item, handler, stepName, skipAnalysis, analysisMessage, null),
            )
        } else if (item is GallazaUploadItem.PdfUpload) {
            val pdfRepository = handler.pdfUploadRepository
            val model = PdfUploadModel(handler.authSettingsHolder.settings.authToken, stepName, item.pdf)
            val tag = GallazaLoggingTypeEnum.NETWORKREQEUST.tag
            pdfRepository.loggingHandler.logEvent(tag, "started - storage/store/pdf-v2")
            val request = pdfRepository.apiService.storeUploadPdf(model)
            val single = RxExtensions.withNetworkHandling(request.subscribeOn(Schedulers.io()), false)
            val mainThread = AndroidSchedulers.mainThread()
            val onSuccess = SingleConsumer(app.dispatch2.ActionLambda(pdfRepository, model, skipAnalysis, 22), 8)
            val onError = SingleConsumer(RepositoryCallback(pdfRepository, 23), 9)
            val observer = ConsumerSingleObserver(onSuccess, onError)
            // A NullPointerException from subscribing passes through unchanged. Any other
            // Throwable is rethrown wrapped, with the message "subscribeActual failed".
            try {
                single.observeOn(mainThread).subscribe(observer)
            } catch (e: NullPointerException) {
                throw e
            } catch (e: Throwable) {
                throw NullPointerException("subscribeActual failed").apply { initCause(e) }
            }
            pdfRepository.disposables.add(observer)
        }
        // The subscription is registered in requestDisposables, so cancelUploads() and onCleared()
        // act on it.
        // This upload's answer only: the session's subject carries every upload's answer.
        val uploads = captureSession.uploadResults.take(1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        val onNext = ViewModelConsumer(GallazaViewModelCallback(this, 11), 15)
        val onError = ViewModelConsumer(GallazaViewModelCallback(this, 12), 16)
        val subscriber = LambdaObserver(onNext, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        uploads.subscribe(subscriber)
        requestDisposables.add(subscriber)
        // The upload state is set only after the result subscription exists.
        screenState.uploadState.setValue(UploadInProgress)
    }

    /**
     * Branches on the declaration order of UrjanetFlowTypeEnum, so reordering its constants
     * changes which branch runs.
     */
    fun continueUrjanetFlow(activity: GallazaMainActivity) {
        val flowType = getUrjanetFlowType()
        when (flowType.ordinal) {
            0 -> {
                // A regular flow goes on after the provider login as the MFA notification's continue does:
                // to the issuing country, unless the partner skips it.
                activity.provideStatusRouter().routeCountrySkipping()
            }
            1 -> {
                val events = uiEvents
                // Steps are refreshed before the retake is signalled, so the retake screens see
                // the new flow.
                stepsHolder.refresh()
                events.urjanetRetake.setValue(true)
                events.urjanetLogin.setValue(Event(false))
                return
            }
            2 -> {
                val events = uiEvents
                val controller = GallazaCallbackController
                if (controller.gallazaInProcessIdentificationResultsHandler != null) {
                    val fragmentEvent = events.customWaitingFragment
                    // Only regular steps are passed to the finish handler. Step.valueOf throws
                    // IllegalArgumentException when a stepKey is not the name of a Step constant.
                    val steps = stepsHolder.flow!!.steps
                    val list = ArrayList<Step>()
                    for (step in steps) {
                        when (step) {
                            is RegularStep -> list.add(Step.valueOf(step.stepKey))
                            is CustomStep -> {}
                        }
                    }
                    val fragment = controller.onGallazaFlowFinished(GallazaFlowSettings(list))
                    fragmentEvent.setValue(Event(fragment))
                } else {
                    events.identificationFinished.setValue(Event(true))
                }
                // Polling restarts on the completed flow only if a poller was created. Otherwise
                // nothing polls here.
                val poller = resultsPoller
                if (poller != null) {
                    val completedFlow = captureSession.completedFlow
                    poller.flow = completedFlow
                    poller.isFinished = true
                    poller.start()
                }
                return
            }
            else -> return
        }
    }

    fun setFinished(value: Boolean?) {
        uiEvents.finishEvent.setValue(Event(value))
    }

    override fun getNavigation(): MutableLiveData<*> {
        return uiEvents.navigation
    }

    /**
     * Valid only while a Urjanet MFA is pending. The cast throws ClassCastException when
     * captureSession.mfaRequirement is anything else.
     */
    fun submitMfa(mfaInput: String, mfaField: String, activity: GallazaMainActivity) {
        val model = MFASubmissionModel(
            settings.authToken,
            mfaInput,
            mfaField,
            (captureSession.mfaRequirement as UrjanetMFARequired).method.requestId,
        )
        val repository = urjanetRepository
        // Registered in the repository's disposables, not in mfaDisposables.
        val onSubmitted = TriCallback(mfaInput, this, activity, 5)
        val tag = GallazaLoggingTypeEnum.NETWORKREQEUST.tag
        repository.loggingHandler.logEvent(tag, "started - identification/submit-urjanet-mfa")
        val request = RxExtensions.withNetworkHandling(repository.apiService.submitUrjanetMFA(model), false)
        val single = request.subscribeOn(Schedulers.io())
        val mainThread = AndroidSchedulers.mainThread()
        val onSuccess = UploadConsumer(BiCallback(repository, onSubmitted, 14), 10)
        val onError = UploadConsumer(ErrorCallback(repository, 21), 11)
        val observer = ConsumerSingleObserver(onSuccess, onError)
        try {
            single.observeOn(mainThread).subscribe(observer)
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            throw NullPointerException("subscribeActual failed").apply { initCause(e) }
        }
        repository.disposables.add(observer)
    }

    /**
     * The index is put back to -1, the value navigate() treats as "no step yet", and there is one
     * StepState per step in the same order. The results state is reset even when there is no flow.
     */
    fun updateSteps(steps: List<FlowStep>) {
        val configuration = sessionConfiguration
        val flow = configuration.stepsHolder.flow
        if (flow != null) {
            flow.currentIndex = -1
            flow.steps = steps
            val states = ArrayList<StepState>()
            for (step in steps) {
                states.add(StepState(step))
            }
            flow.stepStates = states
        }
        val useCase = configuration.resultsUseCase
        val state = ResultsState(LinkedHashMap(), 0)
        useCase.state = state
        useCase.stateLiveData.setValue(IdentificationResultsUIViewModelState.Reset(state))
    }

    /**
     * The holder keeps every answer, and an existing entry for the key is overwritten. Only the
     * copy kept in sessionState has the excluded keys removed.
     */
    fun saveQuestionnaireAnswers(key: String, excludedKeys: List<String>, answers: Map<String, Any?>) {
        sessionDataHolder.answers.put(key, answers)
        val filtered = LinkedHashMap<String, Any?>()
        for (entry in answers.entries) {
            if (!excludedKeys.contains(entry.key)) {
                filtered.put(entry.key, entry.value)
            }
        }
        // The saved map is a separate map from the caller's answers.
        val copy = LinkedHashMap(filtered)
        sessionState.questionnaireAnswers.put(key, copy)
    }

    fun setStepTransition(value: Boolean) {
        uiEvents.stepTransition.setValue(Event(value))
    }

    /** Loads the document types for the session (SwitchLambda 6, NfcFlowCallback 1); the list is published as loadDocumentTypes publishes it. */
    fun fetchDocumentTypes(session: AuthenticationResultData?) = loadDocumentTypes { }

    fun loadDocumentTypes(callback: DocumentListCallback) {
        val repository = documentTypesRepository
        val logger = repository.loggingHandler
        // This repository's logger may be null, unlike the other repositories used here.
        if (logger != null) {
            logger.logEvent(GallazaLoggingTypeEnum.NETWORKREQEUST.tag, "started - document/list-v3")
        }
        val authToken = repository.sessionDataHolder.requireSettings().authToken
        val request = RxExtensions.withNetworkHandling(repository.apiService.getDocumentsTypes(authToken), false)
        val onLoaded = SingleConsumer(DocumentListCallbacks(repository, 0), 3)
        val withSuccess = request.doOnSuccess(onLoaded)
        val onFailed = SingleConsumer(DocumentListCallbacks(repository, 1), 4)
        val withError = withSuccess.doOnError(onFailed)
        sdkComponent.schedulerProvider()
        val single = withError.subscribeOn(Schedulers.io())
        sdkComponent.schedulerProvider()
        val mainThread = AndroidSchedulers.mainThread()
        val onSuccess = ViewModelConsumer(DocumentTypesResultCallback(this, callback, 0), 7)
        val onError = ViewModelConsumer(GallazaViewModelCallback(this, 3), 17)
        val observer = ConsumerSingleObserver(onSuccess, onError)
        try {
            single.observeOn(mainThread).subscribe(observer)
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            throw NullPointerException("subscribeActual failed").apply { initCause(e) }
        }
        requestDisposables.add(observer)
    }

    fun setAuthenticationResult(result: AuthenticationResultResponseInternal) {
        authResultHolder.result.setValue(result)
    }

    fun showRetry(value: Boolean) {
        uiEvents.retryEvent.setValue(Event(value))
    }

    fun setError(error: GallazaError) {
        errorHolder.errorLiveData.setValue(error)
    }

    fun setLoading(value: Boolean) {
        uiEvents.loadingEvent.setValue(Event(value))
    }

    /** Tags from the activity's NFC reader, for the NFC reading screen. */
    @JvmField
    val nfcChannel = NfcChannel(connectivityHolder.errorLiveData)

    /** Whether the NFC reader may take tags (result screens and face authentication hold it). */
    @JvmField
    val nfcService = NfcService()

    /** The files the upload screen accepts when the request does not say. */
    @JvmField
    val uploadSettings = UploadSettings()

    fun getUploadSettings(): UploadSettings = uploadSettings

    /** The identification's result during the run; the routing reads it, the activity restores it. */
    @JvmField
    val identificationResults = IdentificationResultRepository()

    @JvmField
    val identificationResultWriter = IdentificationResultAccess(identificationResults)

    @JvmField
    val identificationResultReader = identificationResultWriter

    /** After the partner's waiting screen the results are shown, as navigate() does after the last step. */
    override fun continueFlow() {
        showResults(true)
    }

    /** The partner's continue signal failed: the error goes to the activity's error dialog. */
    override fun onContinueFlowError(error: Throwable) {
        postError(GallazaError(GallazaErrorResponse("GALLAZA_UNEXPECTED_ERROR", error.message ?: "")))
    }

    /** The state the activity saves and restores across a recreation. */
    val savedState: SavedStateHandle
        get() = stateHandle

    /** What initialize() was given besides the settings, saved with them by the activity. */
    val internalSettings: SessionState
        get() = sessionState

    /** Puts the error the activity saved back on the error state. */
    val errorRestorer: ErrorRestorer by lazy { ErrorRestorer(stateHandle, errorState.error) }

    /** The initial loading state; the activity saves it and gives it back after a recreation. */
    @JvmField
    var initialLoading: Any? = null

    /** The authentication result holder under the activity's name. */
    val authenticationResult: AuthenticationResultHolder
        get() = authResultHolder

    /** A restored answer says approved: it is the session's result again and the results show. */
    fun onIdentificationApproved(response: AuthenticationResultResponseInternal) {
        setAuthenticationResult(response)
        showResults(true)
    }

    /** The error dialog's retry requests and the upload's end, observed by the activity. */
    @JvmField
    val retryEvents = RetryEvents()

    @JvmField
    val uploadEvents = UploadEvents()

    /** The state mediator and its source under the names the activity's processing observer uses. */
    val mediatorState: MediatorLiveData<Any?>
        get() = stateMediator.mediator

    val mediatorSource: MutableLiveData<Any?>
        get() = stateMediator.eventSource.liveData

    /** Whether the app is in the foreground. */
    @JvmField
    val appLifecycle = AppLifecycle()

    /** The screens' events under the instruction screen's name. */
    val dataHolder: GallazaViewState
        get() = uiEvents

    /** Gets the authentication result once the flow is subscribed (the NFC authentication handler); null when none. */
    @JvmField
    var resultsTracker: app.identity2.ResultCallback? = null


    /**
     * The callback receives the partner's questionnaire flag, either directly or after the
     * start-session request.
     */
    fun startSession(callback: (Boolean) -> Unit) {
        val handler = startSessionHandler
        val repository = handler.startSessionRepository
        val authToken = handler.settings.authToken
        val sessionDisposables = handler.disposables
        val onResult = BiCallback(callback, handler, 22)
        val flowState = repository.flowState
        val sessionData = flowState.sessionDataHolder
        // An already-started session sends no request. sessionReady is emitted again only in the
        // states checked below.
        if (sessionData.sessionState.isSessionStarted) {
            val sessionReady = repository.captureSession.sessionReady
            val current = sessionReady.value
            if (current == null || sessionReady.hasComplete() || sessionReady.hasThrowable()) {
                sessionReady.onNext(true)
            }
            onResult.invoke(flowState.partnerInfo.isQuestionnaireRequired)
        } else {
            // The flag is set before the request goes out, so a second call made while the first
            // is in flight takes the branch above and sends nothing.
            sessionData.sessionState.isSessionStarted = true
            val request = AuthTokenRequest(authToken)
            val tag = GallazaLoggingTypeEnum.NETWORKREQEUST.tag
            repository.loggingHandler.logEvent(tag, "started - start-session")
            val startRequest = repository.apiService.startSessionObservable(request)
            val single = RxExtensions.withNetworkHandling(startRequest.subscribeOn(Schedulers.io()), false)
            val mainThread = AndroidSchedulers.mainThread()
            val onSuccess = UploadConsumer(BiCallback(repository, onResult, 15), 18)
            val onError = UploadConsumer(ErrorCallback(repository, 22), 19)
            val observer = ConsumerSingleObserver(onSuccess, onError)
            try {
                single.observeOn(mainThread).subscribe(observer)
            } catch (e: NullPointerException) {
                throw e
            } catch (e: Throwable) {
                throw NullPointerException("subscribeActual failed").apply { initCause(e) }
            }
            sessionDisposables.add(observer)
        }
    }

    /**
     * At most one cancel request is ever sent. The state is set before the request and is never
     * cleared here, so later calls do nothing.
     */
    fun cancelIdentification() {
        val state = cancellationState
        val stateLiveData = state.stateLiveData
        when (stateLiveData.value) {
            null -> {
                stateLiveData.setValue(CancelRequested)
                val repository = state.repository
                val tag = GallazaLoggingTypeEnum.NETWORKREQEUST.tag
                repository.loggingHandler.logEvent(tag, "started - identification/cancel")
                val request = AuthTokenRequest(repository.sessionStartHandler.settings.authToken)
                val cancelRequest =
                    RxExtensions.withNetworkHandling(repository.apiService.cancelIdentification(request), false)
                val onCancelled = UploadConsumer(CancelIdentificationCallback(repository, 0), 12)
                val withSuccess = cancelRequest.doOnSuccess(onCancelled)
                val single = withSuccess.subscribeOn(Schedulers.io())
                val mainThread = AndroidSchedulers.mainThread()
                val onSuccess = UploadConsumer(CancelIdentificationCallback(repository, 1), 13)
                val onError = UploadConsumer(CancelIdentificationCallback(repository, 2), 14)
                val observer = ConsumerSingleObserver(onSuccess, onError)
                try {
                    single.observeOn(mainThread).subscribe(observer)
                } catch (e: NullPointerException) {
                    throw e
                } catch (e: Throwable) {
                    throw NullPointerException("subscribeActual failed").apply { initCause(e) }
                }
                repository.disposables.add(observer)
            }
            CancelRequested -> {}
        }
    }

    /**
     * The flow is stored first because the document code below is read back from the holder.
     */
    fun selectDocumentType(flow: StepFlow) {
        val documentType = flow.document.documentType
        val onSelected = VerificationFlowAction(this, 1)
        val holder = stepsHolder
        holder.flow = flow
        // The camera screens follow the captured document (captureState.status): one of several pages may go up as one PDF.
        captureState.status.value = app.document.DocumentType.of(documentType, flow.steps.map { it.stepName() })
        // The document camera's recognition reads the chosen document from documentData.selection.
        documentSelection.document = steps.DocumentTypeItem(documentType, null)
        val kind = holder.flow!!.document.documentKind
        // Standard documents are sent by enum name, and custom ones by their own code.
        val documentCode = when (kind) {
            is StandardDocument -> holder.flow!!.document.documentType.name
            is CustomDocument -> kind.code
        }
        // The token comes from the GallazaController singleton, not from this.settings.
        val request = DocumentTypeRequest(GallazaController.getInstance().settings.authToken, documentCode)
        // Local sessions send no request and report the selection right away.
        if (sessionConfiguration.isLocalSession()) {
            captureSession.setFlow(flow)
            captureSession.notifyDocumentSelected()
            onSelected.invoke()
        } else {
            val selector = documentTypeSelector
            val session = selector.captureSession
            session.documentTypeProcessor = PublishSubject.create()
            session.setFlow(flow)
            val scheduler = Schedulers.io()
            // In a remote session the type request is built only after sessionReady emits.
            val sessionReady = session.sessionReady.subscribeOn(scheduler)
            val requestFactory = { _: Any? -> selector.requestDocumentType(request) }
            val mapper = TypeSelectionAdapter(2, requestFactory)
            ObjectHelper.verifyPositive(2, "prefetch")
            val selection = ObservableConcatMapSingle(sessionReady, mapper, ErrorMode.IMMEDIATE, 2).subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread())
            val onNext = TypeSelectionAdapter(3, CapturedCallback(selector, request, onSelected, 20))
            val onError = TypeSelectionAdapter(4, { e: Any? -> selector.onSelectionFailed(e as Throwable) })
            val subscriber = LambdaObserver(onNext, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer())
            selection.subscribe(subscriber)
            // Registered in lifecycleDisposables, so cancelUploads() leaves this request running.
            lifecycleDisposables.add(subscriber)
        }
    }

    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    /**
     * Runs only when the partner explicitly turns document selection off. A null value means
     * selection is shown and nothing happens.
     */
    fun skipDocumentSelection() {
        if (isShowDocumentSelection() == false) {
            val handler = analysisHandler
            val handlerDisposables = handler.disposables
            val checker = handler.documentSelectionChecker
            val sessionReady = checker.captureHolder.captureSession.sessionReady
            val scheduler = Schedulers.io()
            val subscribed = sessionReady.subscribeOn(scheduler)
            val filter = RxConsumer(DocumentSelectionCallback(checker, 0), 23)
            val limited = RxExtensions.applyLimit(subscribed.filter(filter).observeOn(AndroidSchedulers.mainThread()), 5L)
            val onChecked = RxConsumer(DocumentSelectionCallback(checker, 1), 24)
            val checked = limited.doOnNext(onChecked)
            val mapper = ConstantMapper(28)
            val mapped = checked.map(mapper)
            val onIo = mapped.subscribeOn(scheduler)
            val onMain = onIo.observeOn(AndroidSchedulers.mainThread())
            val onSubscribe = ViewModelConsumer(AnalysisHandlerCallback(handler, 1), 4)
            val emptyAction = Functions.EMPTY_ACTION
            val onNext = ViewModelConsumer(AnalysisHandlerCallback(handler, 2), 5)
            val onError = ViewModelConsumer(AnalysisHandlerCallback(handler, 3), 6)
            val subscriber = LambdaObserver(onNext, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer())
            // A NullPointerException passes through unchanged. Any other failure is rethrown as a
            // NullPointerException with the original as its cause.
            try {
                onMain.subscribe(DisposableLambdaObserver(subscriber, onSubscribe, emptyAction))
            } catch (e: NullPointerException) {
                throw e
            } catch (e: Throwable) {
                Exceptions.throwIfFatal(e)
                RxJavaPlugins.onError(e)
                val wrapped = NullPointerException("Actually not, but can't throw other exceptions due to RS")
                wrapped.initCause(e)
                throw wrapped
            }
            handlerDisposables.add(subscriber)
        }
    }

    fun showResults(value: Boolean?) {
        uiEvents.resultsEvent.setValue(Event(value))
    }

    /**
     * Face-authentication sessions read the flag from faceAuthSettings, and all other sessions
     * read it from the partner info.
     */
    fun shouldDetectFace(): Boolean {
        val configuration = sessionConfiguration
        val faceAuthentication = configuration.settings.faceAuthenticationInitialization.isFaceAuthentication
        val shouldDetect = when (faceAuthentication) {
            true -> configuration.faceAuthSettings.shouldDetectFace
            false -> configuration.flowState.partnerInfo.shouldDetectFace
        }
        return shouldDetect
    }

    fun isShowDocumentSelection(): Boolean? {
        return sessionConfiguration.flowState.partnerInfo.isShowDocumentSelection
    }

    /**
     * Picks the next screen from the step after currentIndex. Every step is matched by its string
     * name. An upcoming NFC step takes priority over everything else.
     */
    fun navigate() {
        Log.d("gallazaSDKLog", "navigate called")
        val currentFlow = stepsHolder.flow!!
        val isLast = currentFlow.isLastStep()
        val nextIsNfc = if (isLast) {
            false
        } else {
            // Indexing at currentIndex + 1 relies on isLastStep() being false.
            currentFlow.steps[currentFlow.currentIndex + 1].stepName() == "NFC"
        }
        val events = uiEvents
        if (nextIsNfc) {
            // The flow stands on the NFC step while its screens run; their end navigates past it.
            currentFlow.moveToNextStep()
            events.nfcEvent.setValue(Event(true))
            return
        }
        if (stepsHolder.flow!!.isLastStep()) {
            flowController!!
            val lastFlow = stepsHolder.flow!!
            val controller = GallazaCallbackController
            // The custom waiting fragment is used only when a results handler is registered and
            // the index is on the final step. Otherwise the results screen is shown.
            if (controller.gallazaInProcessIdentificationResultsHandler != null &&
                lastFlow.currentIndex + 1 == lastFlow.steps.size
            ) {
                val fragmentEvent = events.customWaitingFragment
                val steps = stepsHolder.flow!!.steps
                val list = ArrayList<Step>()
                for (step in steps) {
                    when (step) {
                        is RegularStep -> list.add(Step.valueOf(step.stepKey))
                        is CustomStep -> {}
                    }
                }
                val fragment = controller.onGallazaFlowFinished(GallazaFlowSettings(list))
                fragmentEvent.setValue(Event(fragment))
            } else {
                showResults(true)
            }
            // Every step is in: the results are asked for at once, as the Urjanet flow's end restarts the polling.
            pollResults()
        } else {
            val flow = stepsHolder.flow!!
            // Because the last step was handled above, this is true only when the next step is not
            // FACE.
            val nextIsNotFace = !(flow.isLastStep() || flow.steps[flow.currentIndex + 1].stepName() == "FACE")
            val screen = screenState
            if (nextIsNotFace) {
                screen.previewImage.setValue(null)
                val current = stepsHolder.flow!!
                // At the start of the flow, or after a FACE, NFC or URJANET step, the step
                // transition is turned off around the translation update. A retake returns before
                // the transition is turned back on.
                if (current.currentIndex == -1 ||
                    current.currentStepName() == "FACE" ||
                    current.currentStepName() == "NFC" ||
                    current.currentStepName() == "URJANET"
                ) {
                    setStepTransition(false)
                    updateTranslations()
                    val flowState = flowController
                    if (flowState != null && flowState.isRetake()) {
                        events.retakeEvent.setValue(Event(true))
                        return
                    }
                    setStepTransition(true)
                    events.documentCaptureEvent.setValue(Event(false))
                } else {
                    val flowState = flowController
                    if (flowState != null && flowState.isRetake()) {
                        events.retakeEvent.setValue(Event(true))
                    } else {
                        // Here translations are updated after the event rather than before it,
                        // unlike the branch above.
                        events.documentCaptureEvent.setValue(Event(false))
                    }
                    updateTranslations()
                }
            } else {
                val next = stepsHolder.flow!!
                val nextIsFace = if (next.isLastStep()) {
                    false
                } else {
                    next.steps[next.currentIndex + 1].stepName() == "FACE"
                }
                if (nextIsFace) {
                    // With liveness the face step is the vendor's session, started on the photo
                    // review still shown (GallazaLiveDataObserver); its passed check navigates on.
                    if ((partnerInfoHolder.value as PartnerInfo?)?.zoomLiveliness == true) {
                        stepsHolder.flow?.moveToNextStep()
                        livenessSessionEvents.setValue(app.gallaza.liveness.LivenessStarted())
                        return
                    }
                    screen.previewImage.setValue(null)
                    val current = stepsHolder.flow!!
                    if (current.currentIndex == -1 || current.currentStepName() != "FACE") {
                        val flowState = flowController
                        // Without a flowController the step counts as not completed.
                        val stepCompleted = if (flowState != null) {
                            flowState.isStepCompleted(stepsHolder.flow)
                        } else {
                            false
                        }
                        // A FACE step that is already completed is skipped outright unless this is
                        // a retake.
                        if (stepCompleted) {
                            val retakeState = flowController
                            if (retakeState != null && !retakeState.isRetake()) {
                                stepsHolder.flow?.moveToNextStep()
                                return
                            }
                        }
                        val retakeState = flowController
                        if (retakeState != null && retakeState.isRetake()) {
                            updateTranslations()
                            events.retakeEvent.setValue(Event(true))
                            return
                        }
                        updateTranslations()
                        events.faceCaptureEvent.setValue(Event(true))
                    } else {
                        events.faceRetakeEvent.setValue(Event(false))
                        updateTranslations()
                    }
                }
            }
        }
    }

    /**
     * A null flowController maps to REGULAR. A retake flow is RETAKE_ONLY_LOGIN only when its
     * single step is URJANET, matched by jsonName.
     */
    fun getUrjanetFlowType(): UrjanetFlowTypeEnum {
        val flowType = flowController?.flowType
        val flowTypeEnum: UrjanetFlowTypeEnum
        val mapping = if (flowType == null) {
            -1
        } else {
            FlowTypeSwitchMaps.`$SwitchMap$com$gallaza$gallazaSdk$navigation$domain$models$GallazaFlowType`[flowType.ordinal]
        }
        if (mapping == 1) {
            // Only a single-step flow can be a login-only retake. Longer flows stay RETAKE.
            if (stepsHolder.flow!!.steps.size == 1) {
                var urjanetStep: FlowStep? = null
                val iterator = stepsHolder.flow!!.steps.iterator()
                while (iterator.hasNext()) {
                    val step = iterator.next()
                    if (step.stepName() == Step.URJANET.jsonName) {
                        urjanetStep = step
                        break
                    }
                }
                if (urjanetStep != null) {
                    return UrjanetFlowTypeEnum.RETAKE_ONLY_LOGIN
                }
            }
            flowTypeEnum = UrjanetFlowTypeEnum.RETAKE
        } else {
            flowTypeEnum = UrjanetFlowTypeEnum.REGULAR
        }
        return flowTypeEnum
    }

    /**
     * Local sessions are also finished.
     */
    fun cancelUploads() {
        requestDisposables.clear()
        if (sessionConfiguration.isLocalSession()) {
            uiEvents.finishEvent.setValue(Event(true))
        }
        // The captureSession check avoids UninitializedPropertyAccessException when this runs
        // before the session exists.
        if (::captureSession.isInitialized) {
            captureSession.disposables.clear()
        }
    }

    fun setAnalysisPassed(value: Boolean) {
        screenState.analysisPassed.setValue(value)
    }

    fun setFaceRetake(value: Boolean) {
        uiEvents.faceRetakeEvent.setValue(Event(value))
    }

    /**
     * Reads storageProvider and sdkComponent, which only initialize() sets.
     */
    override fun onCleared() {
        disposables.dispose()
        requestDisposables.dispose()
        lifecycleDisposables.dispose()
        mfaDisposables.dispose()
        cameraDisposables.dispose()
        errorHolder.disposables.dispose()
        sdkComponent.appDisposables.value.dispose()
        super.onCleared()
        // The "gallaza" directory is removed with an external rm. The process is not waited on, so
        // the removal may still be running when this method returns.
        val absolutePath = storageProvider.context.getDir("gallaza", 0).absolutePath
        if (File(absolutePath).exists()) {
            val command = arrayOf("rm", "-r", absolutePath)
            val runtime = Runtime.getRuntime()
            try {
                runtime.exec(command)
            } catch (e: IOException) {
                // Removing the leftover files is best effort.
            }
        }
        // The job is cancelled last, after the Rx containers are disposed and the file removal has
        // started.
        job.cancelChildren()
        job.cancel()
    }

    /**
     * Face-authentication sessions read the flag from the face-auth UI settings, and all other
     * sessions read it from gallazaUISettingsV2. languageSettings.settings is set in initialize().
     */
    fun isLanguageSelectionNeeded(): Boolean {
        val holder = languageSettings
        val faceAuthentication = holder.settings.faceAuthenticationInitialization.isFaceAuthentication
        val languageSelectionNeeded = when (faceAuthentication) {
            true -> holder.settings.faceAuthenticationInitialization
                .gallazaFaceAuthUISettings.isLanguageSelectionNeeded
            false -> holder.settings.gallazaUISettingsV2.isLanguageSelectionNeeded
        }
        return languageSelectionNeeded
    }

    /**
     * Uses settings.authToken, so initialize() must have run. The request is registered in
     * requestDisposables, so cancelUploads() and onCleared() act on it.
     */
    fun loadProviders() {
        val repository = providersRepository
        val request = AuthTokenRequest(settings.authToken)
        val tag = GallazaLoggingTypeEnum.NETWORKREQEUST.tag
        repository.loggingHandler.logEvent(tag, "started - identification/get-providers")
        val providersRequest = RxExtensions.withNetworkHandling(repository.apiService.getProviderList(request), false)
        sdkComponent.schedulerProvider()
        val single = providersRequest.subscribeOn(Schedulers.io())
        sdkComponent.schedulerProvider()
        val mainThread = AndroidSchedulers.mainThread()
        val onSuccess = ViewModelConsumer(GallazaViewModelCallback(this, 9), 20)
        val onError = ViewModelConsumer(GallazaViewModelCallback(this, 10), 21)
        val observer = ConsumerSingleObserver(onSuccess, onError)
        try {
            single.observeOn(mainThread).subscribe(observer)
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            throw NullPointerException("subscribeActual failed").apply { initCause(e) }
        }
        requestDisposables.add(observer)
    }
    /**
     * The answers of the requests started above (GallazaViewModelCallback's cases): 3 the document
     * list failed, 7 it arrived, 9 the providers arrived, 10 they failed, 11 an upload answered (a
     * Throwable when it failed), 12 the upload results failed.
     */
    override fun onRequestResult(case: Int, value: Any?) {
        when (case) {
            3 -> errorLiveData.setValue(value)
            7 -> documentTypesLiveData.setValue(value ?: emptyList<Any>())
            9 -> {
                val providers = (value as? ProviderListDTO)?.providers ?: emptyList<Any>()
                providersState.setValue(Resource.success(providers))
                stepLiveData.setValue(providers)
            }
            10 -> providersState.setValue(Resource.error((value as? Throwable)?.message, null))
            11 -> {
                screenState.uploadState.setValue(value)
                // A stored photo counts for its step and moves the flow on, as a passed analysis does.
                val stored = value as? PhotoUploadResultModel
                val flow = stepsHolder.flow
                if (stored?.success == true && flow != null) {
                    flow.capturedStepName()?.let { (uploadCoordinator as? identification.FlowListener)?.onPhotoUploaded(stored, it, SkipAnalysisEnum.Success) }
                    flow.moveToNextStep()
                    handleUpload(GallazaUploadItem.AngleVideo, SkipAnalysisEnum.Success, null)
                }
            }
            else -> {
                screenState.uploadState.setValue(value)
                errorLiveData.setValue(value)
            }
        }
    }

    override fun onMfaSubmitted(mfaInput: String, activity: Any?) {
        continueUrjanetFlow(activity as GallazaMainActivity)
    }


    /** The SDK's component under the activity's name: the view model itself, like BaseActivity's getSdkComponent(). */
    val component: GallazaViewModel
        get() = this

    fun loggingHandler(): GallazaInternalLoggingHandlerUseCase = loggingHandler

    fun schedulerProvider(): di.SchedulerProvider = sdkComponent.schedulerProvider()

    /** The camera session: its configuration is null until the camera settings are set. */
    fun cameraSession(): sessioncontrol.CameraSessionState =
        sessioncontrol.CameraSessionState(
            try {
                cameraSettings
            } catch (e: UninitializedPropertyAccessException) {
                null
            },
        )

    fun cameraSettings(): CameraSettings = cameraSettings

    val sessionControllerConfig = sessioncontrol.SessionControllerConfig()

    val identificationApi: mainviewmodel.IdentificationApi
        get() = mainviewmodel.IdentificationApi(apiService)

    val errorReporter: mainviewmodel.ErrorReporter by lazy { mainviewmodel.ErrorReporter(loggingHandler, errorState.error) }

    /** Polls the identification result; created on first use, started and stopped with the activity. */
    var identificationPoller: polling.IdentificationStatusPoller? = null

    val identificationPolling: polling.IdentificationStatusPoller
        get() = identificationPoller
            ?: polling.IdentificationStatusPoller(apiService, settings.authToken, loggingHandler).also { identificationPoller = it }

    var statusPoller: polling.StatusPoller? = null

    var documentUploadSession: uploadmanager.UploadSession? = null

    /** The upload manager photo uploads are reported to; null while there is no upload session. */
    val photoUploadHandler: uploadmanager.UploadSessionManager?
        get() = documentUploadSession?.manager

    fun resultsState(): resultstate.ResultsStateHolder = resultstate.ResultsStateHolder(sessionConfiguration.resultsUseCase)

    @JvmField
    var retakeRequested: Boolean = false

    fun setRetakeRequested(value: Boolean) {
        retakeRequested = value
    }

    /** The next step of the flow is opened. */
    fun proceedToNextStep() {
        navigate()
    }

    fun setLoadingState(value: Boolean) {
        setLoading(value)
    }

    fun setUploadInProgress(value: Boolean) {
        screenState.uploadState.setValue(if (value) UploadInProgress else null)
    }

    val fileHelper: helpers.FileHelper by lazy { helpers.FileHelper(application, loggingHandler) }

    var uploadResultHolder: mainviewmodel.UploadResultHolder? = mainviewmodel.UploadResultHolder()

    /** The FaceTec session's progress (facetecstate.FaceTecProgress in a one-shot event). */
    @JvmField
    val faceTecStatus = MutableLiveData<Any?>()

    /** The document the user picked for upload (documents.DocumentSelectedEvent). */
    @JvmField
    val documentEvents = MutableLiveData<Any?>()

    /** The confirmation screen's names for this view model and its partner configuration. */
    val cameraSessionLauncher: GallazaViewModel
        get() = this
    val partnerHolder: PartnerInfoHolder
        get() = flowSettingsHolder
    val sdkViewModelState: GallazaViewModel
        get() = this

    /** Zoom ID-check start requests (an Event holding a ZoomIdCheckRequest) from the confirmation screen. */
    val showZoomIdCheckInitialization = MutableLiveData<Any>()

    /** Continue from the confirmation screen: on to the flow's next step. */
    fun navigateNext() = navigate()

    /** A document picked on the selection screen: kept for the confirmation screen, then set on the server. */
    fun selectDocumentType(step: app.gallaza.flow.FlowStep?) {
        if (step == null) return
        // The flow's state is made with the first choice when nothing has made it yet.
        if (!::currentFlowState.isInitialized) currentFlowState = CroppingState()
        currentFlowState.flowStep = step
        selectDocumentType(step as StepFlow)
    }

    /** Background errors reach the activity's error dialog through this stream (its errorSource). */
    init {
        if (errorState.errorSource == null) {
            errorState.errorSource = errorhandling.ErrorStreamSource()
        }
    }

    /** The session's object graph, under the name the activity's dispatcher (ComponentFactory) reads. */
    val components: SdkComponent
        get() = sdkComponent

    /** The identification's result store; the identification view model observes its results. */
    val resultStore = auth.FlowController()

    private val identificationConfig = app.injection.ConfigHolder()

    /**
     * The identification view model's configuration: the partner's info and the store of the
     * results screen's upload state (IdentificationResultsUIViewModelState), which its progress observes.
     */
    val configHolder: app.injection.ConfigHolder
        get() = identificationConfig.also {
            if (::partnerInfoHolder.isInitialized) it.clientConfig = partnerInfoHolder
            if (it.store == null) it.store = auth.FlowController(sessionConfiguration.resultsUseCase.stateLiveData)
        }

    /** The step flow's listener: the upload coordinator (identification.CybeDex), when it is one. */
    val flowListener: identification.FlowListener?
        get() = if (::uploadCoordinator.isInitialized) uploadCoordinator as? identification.FlowListener else null

    /** The identification results' source: the results repository the poller publishes to. */
    val flowRepository: flowdata.FlowRepository
        get() = flowdata.FlowRepository(resultsRepository)

    /** The session's settings for requests made outside the view model (the face matching's token). */
    val sessionConfig: SessionConfig
        get() = SessionConfig(settingsV2)

    // The session countdown BaseActivity.onPause restarts and the step observer reads
    // (pendingQueue.timer); made with the view model so the first pause finds it.
    init {
        pendingQueue.timer = timer.SessionTimer(pendingQueue)
    }

    /** The manual-review approved screen's button: the caller gets the identification's result (manual status APPROVED). */
    fun finishManualApproved() {
        resultDelivery.deliverResult()
    }

    /** The manual-review failed screen's retry: back to the start of the identification. */
    fun retryManualResult() {
        redirectToIdentification()
    }

    /** The utility-provider login's state shared by its screens (provider, MFA method). */
    @JvmField
    val sessionData = session.UrjanetSession()

    fun provideSessionData(): session.UrjanetSession = sessionData

    /** An MFA answer: field is the challenge/method, input what the user gave. */
    fun submitUrjanetMfa(field: String?, input: String?, activity: GallazaMainActivity) {
        submitMfa(input.orEmpty(), field.orEmpty(), activity)
    }

    /** The identification flow's coordinator (uploads, step statuses); null before initialize. */
    val cybeDex: UploadCoordinator?
        get() = if (::uploadCoordinator.isInitialized) uploadCoordinator else null

    // IdentificationViewModel's names: the partner configuration as flow settings (null before
    // the flow is set up), and how the identification ends.
    val flowSettings: PartnerInfoHolder?
        get() = if (this::flowSettingsHolder.isInitialized) flowSettingsHolder else null

    /** Ends the flow with an error: the activity shows it in its error dialog. */
    fun finishWithError(error: com.gallaza.gallazaSdk.SdkResponseModels.GallazaError) {
        errorState.error.postValue(error)
    }

    /** Ends the flow with the backend's result: it is kept as the authentication result and the stored result goes to the host. */
    fun finishWithResult(result: Any?) {
        authResultHolder.result.postValue(result)
        if (this::resultDelivery.isInitialized) {
            resultDelivery.deliverResult()
        }
    }

    /** The stored identification result (resultContainer.state), as IdentificationViewModel reads and rewrites it. */
    val resultContainer: IdentificationResultAccess
        get() = identificationResultWriter

    // ObserverRouter kind 6: set when partner info asks for zoom liveness and it is started.
    var zoomLivenessStarted: Boolean = false

    /**
     * The provider (Urjanet) login of this session, built when the login screen first asks: its
     * requests go through the session's API service and are kept in the view model's disposables;
     * it reads the picked provider from sessionData, posts its results on the UI events and the
     * Urjanet step's status to the identification's results.
     */
    val sessionRepository: app.verification.UrjanetLoginContract by lazy {
        val coordinator = uploadCoordinator as identification.CybeDex
        app.verification.UrjanetLoginController(
            apiService, app.login.LoginApiClient(), disposables, errorReporter, coordinator,
            loggingHandler, sessionData, app.gallaza.ui.LiveDataHolder { urjanetLoginResults }, coordinator.resultsRepository,
        )
    }

    /** The provider login's answers (a BooleanEvent of UrjanetLoggedIn or the MFA challenge); the main activity routes them. */
    val urjanetLoginResults = MutableLiveData<Any?>()

    /** What the identification has gathered so far (the chosen country, the liveness attempts). */
    val identificationState = identificationstate.IdentificationStateImpl()

    /** Reports NFC reading failures to the backend (nfc/failed); set where the NFC repository is built. */
    var nfcReporter: app.inject.NfcRepository? = null

    /** The questionnaire's submission: logger, partner info, current settings and backend. */
    val questionnaireRepository: QuestionnaireRepository?
        get() = QuestionnaireRepository(loggingHandler, flowSettingsHolder, { settingsV2 ?: settings }, apiService)

    /** Copies a document picked for a questionnaire FILE question into the app's cache. */
    val fileUriResolver: FileUriResolver? by lazy { FileUriResolver(application) }

    // The face camera's state (app.camera.FaceCameraFragment and its screens).
    /** Set while the face step's camera screen is shown. */
    @JvmField
    var isFaceStepActive: Boolean = false

    fun setFaceStepActive(active: Boolean) {
        isFaceStepActive = active
    }

    @JvmField
    val cameraSessionState = FaceCaptureState()

    @JvmField
    val photoState = PhotoState()

    @JvmField
    val navigationState = NavigationState()

    /** Whether the face camera runs the face detection on its frames. */
    fun getDetectionSettings(): Boolean = isFaceDetectionRequired()

    /** The face camera's name for faceAuthSettings. */
    val faceAuthConfig: FaceAuthSettings
        get() = faceAuthSettings

    val verificationResultHolder: AuthenticationResultHolder
        get() = authResultHolder

    /** The face camera's detector and its timing (set up with the face step). */
    lateinit var faceCaptureHandler: app.camera.delay.FaceCaptureController

    /** Which steps show the document rectangle (d_2 kind 10 reads value). */
    @JvmField
    val rulesHolder = box.ValueBox(0).apply { value = rules.RectangleRules() }

    /** The flow's current step for the capture code (d_2 kind 10). */
    @JvmField
    val flowState = FlowPosition(this)

    /** Document tilt ("angle") detection of the document camera, made on first use. */
    val angleDetector: jalnotix.JalnoTixDetector by lazy { jalnotix.JalnoTixDetector(partnerInfoHolder, loggingHandler) }

    /** What the document camera screen shows (overlay, back button, dialog, loading, events). */
    val sessionEvents = CameraSessionEvents()

    /** The partner's settings for the camera screens; null until the partner info holder is set. */
    val partnerSettings: PartnerInfoHolder?
        get() = if (::partnerInfoHolder.isInitialized) partnerInfoHolder else null

    /** Whether the document camera screen has been shown in this flow. */
    @set:JvmName("markSessionStarted")
    var sessionStarted: Boolean = false

    fun setSessionStarted(started: Boolean) {
        sessionStarted = started
    }

    /** Camera failures in a row on the document camera. */
    val cameraRetryState = CameraRetryState()

    /** The camera screens' name for the session's UI events ([uiEvents]). */
    @JvmField
    val events: GallazaViewState = uiEvents

    /** Whether the liveness vendor session has been launched in this flow. */
    @JvmField
    val livenessState = state.LivenessState()

    /** The ID-check liveness's step posts (an app.flow.BooleanEvent of the step type) while its licence is fetched. */
    val stepEvents = MutableLiveData<Any?>()

    /** The uploaded photos' presenter the step screens report to, as controllerHolder.flowController. */
    val controllerHolder: app.upload.UploadedPhotosHolder by lazy {
        app.upload.UploadedPhotosHolder(sdkComponent.flowController())
    }

    /** The instruction screen's name for this view model's capture UI state (its back target). */
    val cameraUiState: GallazaViewModel
        get() = this

    /**
     * Where back from the first capture step's instruction screen leads: the document selection
     * when it was shown, else the SDK closes.
     */
    internal fun navigationTarget(): com.gallaza.gallazaSdk.features.confirmation.domain.models.BackNavigationFromConfirmationViewEnum =
        if (isDocumentSelectionShown() == true) {
            com.gallaza.gallazaSdk.features.confirmation.domain.models.BackNavigationFromConfirmationViewEnum.NavigateToDocumentSelection
        } else {
            com.gallaza.gallazaSdk.features.confirmation.domain.models.BackNavigationFromConfirmationViewEnum.CloseSDK
        }

    // The NFC screen's names: the backend and logger its key request uses, where its
    // subscription is kept, and how the flow goes on after the trusted-service switch.
    val apiDependencies: app.inject.ApiDependencies by lazy { app.inject.ApiDependencies(apiService, null, loggingHandler) }

    val schedulerProvider: di.SchedulerProvider
        get() = sdkComponent.schedulerProvider()

    val uploadCompositeDisposable: CompositeDisposable
        get() = disposables

    fun startNext() {
        navigate()
    }

    /** The liveness view model of the running face scan; its sessionActive is set just before the FaceTec session launches. */
    var livenessFlow: app.liveness.LivenessViewModel? = null

    /** The face step's liveness session (started, stopped, failed) for the screen hosting it. */
    val livenessSessionEvents = MutableLiveData<app.gallaza.liveness.LivenessState>()

    /** The stored authentication result as a plain value (kept in authResultHolder's LiveData). */
    val authenticationResultHolder: AuthenticationResultAccess
        get() = AuthenticationResultAccess(authResultHolder)

    /** Restarts the flow with the steps the stored result asks to retake. */
    fun startRetake() {
        app.flow.RetakeStepsUpdater(this).updateSteps()
    }

    /** The face-authentication activity's name for the SDK component. */
    val sessionComponent: SdkComponent
        get() = sdkComponent

    /** The session ran out of time; the face-authentication activity ends the flow on it. */
    val timeoutEvent: MutableLiveData<Any?> = MutableLiveData()

    /** The zoom (liveness) session whose result waits for the end of the identification (DispatchLambda 15). */
    val cameraSession = identification.ZoomSession()

    /** The camera screen's loading indicator during the zoom session. */
    val zoomLoading = identification.CameraLoadingController()

    /** Posted with the zoom result when the zoom session is finished. */
    val zoomSessionFinished: MutableLiveData<Any?> = MutableLiveData()

    /** Ends the zoom session after its results were posted: the result is handed on once and cleared. */
    fun finishZoomSession() {
        val result = cameraSession.zoomResult ?: return
        cameraSession.zoomResult = null
        zoomSessionFinished.value = result
    }

    // The face-authentication camera's names (app.faceauth.FaceCameraFragment).
    /** Whether the face camera checks the frames for a face (getDetectionSettings). */
    fun isFaceDetectionEnabled(): Boolean = getDetectionSettings()

    /** The scope the face camera's uploads run in; cancelled with the view model. */
    val coroutineScope: CoroutineScope
        get() = scope

    /** The frames of a face authentication in frame mode. */
    @JvmField
    val faceAuthHolder = FaceAuthFrameHolder()

    /** Consecutive face-camera failures (FaceCameraFragment.handleError). */
    @JvmField
    val retryCounter = RetryCounter()

    /** The camera screens' state (the current step's camera screen). */
    @JvmField
    val uiState = app.uimodel.CameraUiState()

    /**
     * A frame of a face authentication in frame mode: it is encoded as JPEG (quality 90, Base64)
     * off the main thread and added to faceAuthHolder's frames; then onUploaded runs.
     */
    suspend fun uploadFaceAuthFrame(frame: app.capture2.CaptureDataWrapper, onUploaded: () -> Unit) {
        val encoded = kotlinx.coroutines.withContext(Dispatchers.Default) {
            val bitmap = frame.photo.bitmap
            if (bitmap.isRecycled) {
                ""
            } else {
                val output = java.io.ByteArrayOutputStream()
                bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, output)
                android.util.Base64.encodeToString(output.toByteArray(), android.util.Base64.DEFAULT)
            }
        }
        faceAuthHolder.frames.add(encoded)
        onUploaded()
    }

    /** The SDK's injected components (app.injection) when the host built them; null otherwise. */
    @JvmField
    var sdkComponents: app.injection.SdkComponents? = null

    /**
     * Capture is off while a capture is being taken or processed; the buttons-state observer
     * (ObserverRouter 11) then keeps the capture button disabled.
     */
    fun isCaptureDisabled(): Boolean =
        cameraSessionState.isCapturing.value == true || cameraSessionState.isProcessing.value == true

    /** The end of the identification, as an event (observed by the activity's DisposableHost). */
    val identificationEvents: MutableLiveData<Any?>
        get() = uiEvents.identificationFinished

    /** A zoom (liveness) session's result that is posted only when the identification ends. */
    var pendingZoomResult: Any? = null

    /** The result still to be posted, or null. */
    fun pendingResult(): Any? = pendingZoomResult

    /** The partner info's loading state (a Resource), as the manual-result screens read it. */
    val partnerInfoState: Resource<*>?
        get() = partnerInfoResult

    /** A result screen continues the flow: the results are shown when [showResult] is true. */
    fun continueFlow(showResult: Boolean) {
        showResults(showResult)
    }

    // The results screen's names: the flow's error stream (processingStore.data), its navigation
    // events, the session's partner settings, error reporting and the progress indicator.
    val processingStore: ErrorHolder
        get() = errorHolder

    val navigationStore: ResultsNavigation
        get() = ResultsNavigation(uiEvents)

    val sessionInfo: PartnerInfoHolder?
        get() = flowSettings

    fun handleError(error: GallazaError) {
        setError(error)
    }

    fun showProgress(value: Boolean) {
        setProgressVisible(value)
    }

    /** The step presenter of the results' retake: its stateSource is the partner settings. */
    val stepPresenter: ResultsNavigation
        get() = ResultsNavigation(uiEvents, flowSettings)


    // The NFC screen's names: its repository (nfc/process and nfc/failed), the holder of the chip
    // reading's outcome, and the internal logger.
    val nfcRepository: Any?
        get() = mrzHandler

    /** Built on first use from the session's backend, step tracker and upload status presenter. */
    val mrzHandler: app.inject.NfcRepository
        get() = nfcReporter ?: app.inject.NfcRepository(
            apiService,
            disposables,
            app.login.LoginApiClient(),
            uploadCoordinator as identification.CybeDex,
            uploadCoordinator as identification.FlowListener,
            loggingHandler,
            sdkComponent.flowController(),
        ).also { nfcReporter = it }

    val readingResultHolder: ConnectivityHolder
        get() = connectivityHolder

    fun internalLogger(): GallazaInternalLoggingHandlerUseCase = loggingHandler


    /**
     * Reads the document's chip over IsoDep with the backend's key values (NfcChipReader, off the main
     * thread); the outcome is posted on the main thread by NfcReadingResultCoroutine to
     * readingResultHolder, which the reading screen follows.
     */
    suspend fun readNfcChip(
        isoDep: android.nfc.tech.IsoDep,
        keyValues: com.gallaza.gallazaSdk.nfcreading.domain.models.NFCReadingKeyValuesModel?
    ) {
        val result = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) { NfcChipReader(isoDep).read(keyValues) }
        loggingHandler.logEvent(GallazaLoggingTypeEnum.NFCSCREEN.tag, "chip read: ${result.javaClass.simpleName}")
        @Suppress("UNCHECKED_CAST")
        kotlinx.coroutines.withContext(
            kotlinx.coroutines.Dispatchers.Main,
            NfcReadingResultCoroutine(result, this, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?,
        )
    }


    // The document camera's names: the capture status (the document the session captures), the
    // user's document choice, the recording rules, the capture tracker, the flow position and
    // the cropping screen's state.
    val captureState = CaptureStatusHolder()

    val documentSelection = DocumentSelectionState()

    val documentData: DocumentSelectionState
        get() = documentSelection

    /** The partner's recording rules; null before the partner info is known. */
    val userDetailsService: RecordingRules?
        get() = (flowSettings?.partnerInfo as PartnerInfo?)?.let { RecordingRules(it) }

    val captureTracker = CaptureTracker()

    val recordingTracker: CaptureTracker?
        get() = captureTracker

    val sessionTracker: CaptureTracker?
        get() = captureTracker

    val stepTracker: FlowPosition
        get() = FlowPosition(this)

    val croppingProcessor = CroppingProcessor()

    /** The document camera failed too often in a row: the flow ends with a camera error. */
    fun handleCameraFailure(error: Throwable?) {
        setError(GallazaError(GallazaErrorResponse("CAMERA_ERROR", error?.message)))
    }


    /** The capture buttons' names: the camera UI state the document picker returns to, and the picker. */
    val cameraStateHolder = CameraStateHolder()

    val documentPicker: DocumentPicker? = DocumentPicker()


    // The photo result screen's names: its back result, the camera shown again, and the flow's
    // upload events it follows.
    fun handleGoBack(result: Any?, mainViewModel: Any?, screen: Any?) {
        if (result == true) {
            (screen as? app.gallaza.camerasession.BaseCameraSessionFragment)?.retake()
        }
    }

    fun postCameraActive() {
        setCameraActive(true)
    }

    /** Each upload of the flow: the photo result screen follows the upload's result from here. */
    val flowLiveData: MutableLiveData<Any?>
        get() = cameraHolder.liveData

    /** Per-session flow state; its questionnaire counts as completed once submitted. */
    @JvmField
    val flowSession = app.gallaza.session.FlowSession()

    /** Opens one of the start routes through the screen events (the questionnaire for now). */
    fun navigate(route: app.gallaza.policy.SplashRoute) {
        when (route) {
            app.gallaza.policy.SplashRoute.QUESTIONNAIRE -> uiEvents.questionnaireEvent.setValue(app.flow.BooleanEvent(true))
        }
    }

    /** Opens the provider selection screen, as the identification status routing does. */
    fun openProviderSelection() {
        uiEvents.providerSelectionEvent.setValue(app.flow.BooleanEvent(true))
    }

    /** The settings given to initialize(), for the Java screens that read them through a getter. */
    fun getSettingsV2(): GallazaSettingsV2? = settingsV2

    /**
     * The identification's error flow (identification.flow.CybeDex, which reports the error, cancels
     * on fatal codes and routes to the redirect), taken from the injected components when the host
     * built them; null otherwise. A provider login that cannot be retried ends the flow through it.
     */
    val errorFlow: identification.flow.CybeDex?
        get() = sdkComponents?.photoService

    /** The injected components' analytics tracker: the events the main activity is told of are tracked with it. */
    val analyticsTracker: app.login.AnalyticsTracker
        get() = sdkComponents!!.analyticsTracker.value as app.login.AnalyticsTracker

    /** A listener the host may set for the tracked events; none by default. */
    var resourceManager: ((String) -> Unit)? = null

    /** cameraHolder by the getter name the face review screen (StateChangeHandler) reads it with. */
    fun getCameraHolder(): CameraHolder = cameraHolder
}

/**
 * Outcome of the questionnaire's submission (QuestionnaireActions kind 2): kind 1 is the success
 * (the flow goes on, as the questionnaire screen's cameraLiveData observer does), kind 2 the error
 * (reported to the host as an unexpected error).
 */
class ViewModelEventHandler(private val viewModel: GallazaViewModel, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        // The questionnaire's fetch (ActivityActionHandler 3): 4 reads the answer and pairs it with
        // the country list a COUNTRY question offers, 5 hands it to the questionnaire screen; 6, its error, is reported as 2 is.
        when (kind) {
            4 -> return Pair(
                com.gallaza.gallazaSdk.networking.domain.utils.factories.RetrofitFactoryKotlin.moshi
                    .adapter(com.gallaza.gallazaSdk.features.questionnaire.domain.models.QuestionnaireList::class.java)
                    .fromJson((value as okhttp3.ResponseBody).string()),
                viewModel.errorLiveData.value as? List<*>,
            )
            5 -> {
                viewModel.loggingHandler.logEvent(GallazaLoggingTypeEnum.NETWORKREQEUST.tag, "finished - identification/identifications")
                viewModel.nfcLiveData.setValue(value)
                return Unit
            }
        }
        if (kind == 1) {
            viewModel.loggingHandler.logEvent(GallazaLoggingTypeEnum.NETWORKREQEUST.tag, "finished - identification/identifications")
            viewModel.cameraLiveData.setValue(app.flow.BooleanEvent(true))
        } else {
            val message = (value as? Throwable)?.message
            viewModel.setError(GallazaError(GallazaErrorResponse("UNEXPECTED_ERROR", message)))
        }
        return Unit
    }

}

/** Where the flow stands, for the capture code: currentStep.getResponse() is the open step. */
class FlowPosition(viewModel: GallazaViewModel) {
    @JvmField val currentStep = CurrentStep(viewModel)

    /** A screen's request to close the flow (a SingleEvent; the MFA and provider screens' logo). */
    @JvmField val closeEvent = androidx.lifecycle.MutableLiveData<Any?>()

    /** The tag of the result screen the flow continues from. */
    @JvmField var screenTag: String? = null

    /** The camera screen's name: state.getCurrentStep() is the open step. */
    @JvmField val state = currentStep
}

/** The step the flow has open now (null before the first one is opened). */
class CurrentStep(private val viewModel: GallazaViewModel) {
    fun getResponse(): model.FlowStep? = viewModel.stepsHolder.flow?.currentStep()


    fun getCurrentStep(): model.FlowStep? = getResponse()
}

/**
 * The results screen's view of the UI events: the continue event it observes (navigationEvents),
 * the user-error event of a retake, and the partner settings its retake reads (stateSource).
 */
class ResultsNavigation(state: GallazaViewState, @JvmField val stateSource: PartnerInfoHolder? = null) {
    @JvmField val navigationEvents = state.liveData
    @JvmField val userErrorEvent = state.userErrorEvent
}

/** The document camera's capture status: status carries the document the session captures (an app.document.DocumentType). */
class CaptureStatusHolder {
    @JvmField val status = MutableLiveData<Any?>()
}

/**
 * The user's document choice for the capture: the issuing country, the chosen document (its type)
 * and how many capture attempts were made with it.
 */
class DocumentSelectionState {
    var selectedCountry: com.gallaza.gallazaSdk.countriesselection.ui.model.CountryEnum? = null
    var document: steps.DocumentTypeItem? = null
    var attemptCount: Int = 0

    /** The current choice (this state), as the camera reads documentData.selection. */
    val selection: DocumentSelectionState?
        get() = this
}

/** The partner's recording rules: identifications are recorded, and then the back side's capture too. */
class RecordingRules(@JvmField val partnerInfo: PartnerInfo) {
    fun requiresRecording(stepType: String?): Boolean =
        partnerInfo.recordIdentification && stepType == "BACK"
}

/** What the document camera did: the steps whose recording started, and the documents whose session was reset. */
class CaptureTracker {
    @JvmField val recordedSteps = ArrayList<String?>()
    @JvmField val resetDocuments = ArrayList<Any?>()

    fun onRecordingStarted(stepType: String?) {
        recordedSteps.add(stepType)
    }

    fun track(documentType: Any?) {
        resetDocuments.add(documentType)
    }
}

/** The cropping screen's state (croppingState carries the camera screen's UI state). */
class CroppingProcessor {
    @JvmField val croppingState = MutableLiveData<Any?>()
}

/** The document camera's UI state: cameraUiState is true while the camera screen is shown (again). */
class CameraStateHolder {
    @JvmField val cameraUiState = MutableLiveData<Any?>()
}

/** Opens the system picker for a document photo; the result comes back to the activity with [requestCode]. */
class DocumentPicker {
    fun open(activity: android.app.Activity?, requestCode: Int) {
        val intent = android.content.Intent(android.content.Intent.ACTION_GET_CONTENT).setType("image/*")
        activity?.startActivityForResult(intent, requestCode)
    }
}
