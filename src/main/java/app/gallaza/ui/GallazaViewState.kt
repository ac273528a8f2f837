package app.gallaza.ui

import androidx.lifecycle.MutableLiveData

/**
 * The session's one-shot UI events: GallazaViewModel posts them (as uiEvents), the screens and
 * flow helpers post them too (as uiLiveDataHolder), and the main activity observes them (as
 * navigationEvents). Names that callers use for the same event hold the same LiveData object, so
 * a value posted under one name reaches the observers of every other.
 */
class GallazaViewState : LiveDataHolder {

    /** The tag of the fragment that opened the language selection; read when it closes. */
    @JvmField
    var lastMessage: String? = null

    var tag: String?
        get() = lastMessage
        set(value) {
            lastMessage = value
        }

    var selectedTag: String?
        get() = lastMessage
        set(value) {
            lastMessage = value
        }

    var value: String?
        get() = lastMessage
        set(value) {
            lastMessage = value
        }

    // Steps of the verification flow, posted by GallazaViewModel.navigate().
    @JvmField val navigation = MutableLiveData<Any?>()
    @JvmField val documentCaptureEvent = MutableLiveData<Any?>()
    @JvmField val faceCaptureEvent = MutableLiveData<Any?>()
    @JvmField val faceRetakeEvent = MutableLiveData<Any?>()
    @JvmField val retakeEvent = MutableLiveData<Any?>()
    @JvmField val retryEvent = MutableLiveData<Any?>()
    @JvmField val nfcEvent = MutableLiveData<Any?>()
    @JvmField val resultsEvent = MutableLiveData<Any?>()
    @JvmField val customWaitingFragment = MutableLiveData<Any?>()
    @JvmField val identificationFinished = MutableLiveData<Any?>()
    @JvmField val stepTransition = MutableLiveData<Any?>()
    @JvmField val urjanetLogin = MutableLiveData<Any?>()
    @JvmField val urjanetRetake = MutableLiveData<Any?>()
    @JvmField val finishEvent = MutableLiveData<Any?>()

    // Busy / progress spinner.
    @JvmField val loadingEvent = MutableLiveData<Any?>()
    @JvmField val busyEvent = loadingEvent
    @JvmField val busy = loadingEvent
    @JvmField val busyStateEvent = loadingEvent
    @JvmField val permissionBusyEvent = loadingEvent
    @JvmField val progressEvent = MutableLiveData<Any?>()
    @JvmField val cameraVisibleEvent = MutableLiveData<Any?>()
    @JvmField val cameraActiveEvent = MutableLiveData<Any?>()
    @JvmField val nfcVisibleEvent = MutableLiveData<Any?>()
    @JvmField val faceReadyEvent = MutableLiveData<Any?>()
    @JvmField val authResultEvent = MutableLiveData<Any?>()

    /** A general "continue the flow" event that several screens post. */
    @JvmField val liveData = MutableLiveData<Any?>()
    @JvmField val resetEvent = MutableLiveData<Any?>()
    @JvmField val resetTrigger = resetEvent
    @JvmField val dialogLiveData = MutableLiveData<Any?>()
    @JvmField val composableViewEvent = MutableLiveData<Any?>()
    @JvmField val unsupportedDeviceEvent = MutableLiveData<Any?>()
    @JvmField val supportEvent = MutableLiveData<Any?>()
    @JvmField val additionalSupportEvent = supportEvent
    @JvmField val providerLoginRetryEvent = MutableLiveData<Any?>()
    @JvmField val fallbackEvent = MutableLiveData<Any?>()

    // Screens to open; the first name is the one the flow helpers post.
    @JvmField val providerSelectionEvent = MutableLiveData<Any?>()
    @JvmField val providerSelectionEvents = providerSelectionEvent
    @JvmField val providerSelection = providerSelectionEvent
    @JvmField val openProviderSelection = providerSelectionEvent
    @JvmField val questionnaireEvent = MutableLiveData<Any?>()
    @JvmField val questionnaireEvents = questionnaireEvent
    @JvmField val questionnaireNavigation = questionnaireEvent
    @JvmField val openQuestionnaire = questionnaireEvent
    @JvmField val documentSelectionEvents = MutableLiveData<Any?>()
    @JvmField val documentSelectionEvent = documentSelectionEvents
    @JvmField val documentSelectionNavigation = documentSelectionEvents
    @JvmField val openDocumentSelection = documentSelectionEvents
    @JvmField val countrySelectionEvent = MutableLiveData<Any?>()
    @JvmField val openCountrySelection = countrySelectionEvent
    @JvmField val privacyClicked = MutableLiveData<Any?>()
    @JvmField val privacyPolicy = privacyClicked
    @JvmField val openPrivacyPolicy = privacyClicked
    @JvmField val providerLogin = MutableLiveData<Any?>()
    @JvmField val openProviderLogin = providerLogin
    @JvmField val authentication = MutableLiveData<Any?>()
    @JvmField val openAuthentication = authentication
    @JvmField val mfaMethodSelection = MutableLiveData<Any?>()
    @JvmField val openMfaMethodSelection = mfaMethodSelection
    @JvmField val mfaGeneral = MutableLiveData<Any?>()
    @JvmField val openMfaGeneral = mfaGeneral
    @JvmField val mfaCaptcha = MutableLiveData<Any?>()
    @JvmField val openMfaCaptcha = mfaCaptcha
    @JvmField val confirmation = MutableLiveData<Any?>()
    @JvmField val openDocumentConfirmation = confirmation
    @JvmField val identificationSessionInitial = MutableLiveData<Any?>()
    @JvmField val openSessionStart = identificationSessionInitial
    @JvmField val languageSelectionEvent = MutableLiveData<Any?>()
    @JvmField val openLanguageSelection = languageSelectionEvent
    @JvmField val openDocumentCamera = documentCaptureEvent
    @JvmField val openFaceCamera = faceCaptureEvent
    @JvmField val openNfcReading = nfcEvent
    @JvmField val openIdentificationResults = resultsEvent
    @JvmField val finishRequested = finishEvent
    @JvmField val restartRequested = MutableLiveData<Any?>()
    @JvmField val localeChanged = MutableLiveData<Any?>()
    @JvmField val toolbarChanged = MutableLiveData<Any?>()
    @JvmField val sessionTimedOut = MutableLiveData<Any?>()
    @JvmField val openDocumentPhotoResult = MutableLiveData<Any?>()
    @JvmField val openFaceCameraResult = MutableLiveData<Any?>()
    @JvmField val openInstructions = MutableLiveData<Any?>()
    @JvmField val openUploadSelection = MutableLiveData<Any?>()
    /** Additional support: the activity's event 11 (StepNavigationHandler step 4). */
    @JvmField val openAdditionalStep = supportEvent
    @JvmField val openUtilityBill = MutableLiveData<Any?>()
    @JvmField val openPartnerFlow = MutableLiveData<Any?>()
    /**
     * The splash while the partner's info loads (StepNavigationHandler step 15): TRUE shows it,
     * FALSE (FlowCoordinator, when no screen follows) takes the splash and privacy policy off.
     */
    @JvmField val spinnerVisible = openPartnerFlow
    @JvmField val openDocumentUpload = MutableLiveData<Any?>()
    @JvmField val openPhotoUpload = MutableLiveData<Any?>()
    @JvmField val openFaceAuthentication = MutableLiveData<Any?>()
    @JvmField val openQuestionnaireResult = MutableLiveData<Any?>()
    @JvmField val openQuestionnaireError = MutableLiveData<Any?>()
    /** The NFC reading ran out of time (NfcResultHandler): the activity opens the NFC timeout screen (NavigationStepAction 4). */
    @JvmField val nfcTimeoutEvent = openQuestionnaireError
    @JvmField val openDocumentPreview = MutableLiveData<Any?>()
    @JvmField val openVideoStep = MutableLiveData<Any?>()
    @JvmField val openVideoResult = MutableLiveData<Any?>()
    @JvmField val openVideoError = MutableLiveData<Any?>()
    @JvmField val openCameraPermission = MutableLiveData<Any?>()

    // Results of the identification, posted by IdentificationStatusRouter.
    // The manual review approved (StepNavigationHandler step 10); the approved identification's
    // success screen is openSuccess.
    @JvmField val approvedEvent = MutableLiveData<Any?>()
    @JvmField val openSuccess = MutableLiveData<Any?>()
    // The manual-review failed and suspected results reach the activity through the events it binds
    // to those screens (its events 8 and 10: StepNavigationHandler steps 14 and 18).
    @JvmField val failedEvent = openMfaGeneral
    @JvmField val suspectedEvent = openMfaCaptcha
    @JvmField val suspectedResults = suspectedEvent
    @JvmField val waitingEvent = MutableLiveData<Any?>()
    @JvmField val openManualReview = waitingEvent
    // IdentificationViewModel's names: the manual review it asks for is the manual-review screen's
    // event; a provider login the user got wrong (Urjanet USER_ERROR) is posted on its own event.
    @JvmField val manualReviewEvent = openManualReview
    @JvmField val userErrorEvent = MutableLiveData<Any?>()

    /** NFC is required or optional for the partner but the device has no usable NFC adapter. */
    @JvmField val nfcUnavailableEvent = MutableLiveData<Any?>()

    /** The session's one stream for holders that need only one (LiveDataHolder). */
    override fun getLiveData(): MutableLiveData<Any?> = liveData

    /** Errors a screen ends the flow with for the host (the NFC-required screen's "NFC_REQUIRED_ERROR"). */
    @JvmField val hostErrorEvent = MutableLiveData<String?>()

    /** The host's error callback as the NFC-required screen reaches it: the code is posted on [hostErrorEvent]. */
    @JvmField var errorCallbackHolder: Any? = callbacks.ErrorCallbackHolder { errorCode -> hostErrorEvent.postValue(errorCode) }

    /** The instruction screen hands the FACE step on to the face capture through this event. */
    @JvmField val faceStepEvent = MutableLiveData<Any?>()

    /** Progress of a camera session's processing (true while it runs), for its progress dialog. */
    @JvmField val progressEvents = progressEvent

    /** A camera session's photo-check failures (FailureResult), for its error dialog. */
    @JvmField val errorEvents = MutableLiveData<Any?>()
}
