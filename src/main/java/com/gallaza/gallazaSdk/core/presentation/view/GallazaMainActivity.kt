/*
 * Hosts the identification flow in one activity. onCreate restores or initializes the flow view
 * model from its saved state and removes fragments the system recreated. It then subscribes
 * navigation actions, dialogs and result handlers to the view model's LiveData and Rx streams.
 * Camera, gallery, file-picker and liveness-session results come back through onActivityResult,
 * where the request code decides which view model state they update. onSaveInstanceState writes
 * settings, results and errors into the view model's saved state under the keys onCreate reads
 * back, onStart and onStop resume and halt the upload session and both pollers, and onDestroy
 * clears pending messages, dialogs and NFC reader mode.
 */
package com.gallaza.gallazaSdk.core.presentation.view

import navigation.FlowNavigationEvents
import app.flow.DialogClickListener
import app.flow.BooleanEvent
import app.activity.bridge.ActivityActionHandler
import activityhandlers.ErrorDialogAction
import activityhandlers.ErrorStateObserver
import activityhandlers.ExitDialogObserver
import activityhandlers.FaceAuthenticationNavigation
import activityhandlers.NavigationAction
import activityhandlers.NavigationStepAction
import observer.ObserverAdapter
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.nfc.NfcAdapter
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.j0
import androidx.appcompat.app.AlertDialog
import callbacks.ActivityCallback
import com.facetec.sdk.FaceTecSessionActivity
import com.facetec.sdk.FaceTecSessionStatus
import com.gallaza.gallazaSdk.CoreSdkInitialization.GallazaCallbackController
import com.gallaza.gallazaSdk.CoreSdkInitialization.GallazaController
import com.gallaza.gallazaSdk.CoreSdkInitialization.GallazaIdentificationStatus
import com.gallaza.gallazaSdk.R
import com.gallaza.gallazaSdk.SdkResponseModels.AutenticationResult.AuthenticationResultResponseInternal
import com.gallaza.gallazaSdk.SdkResponseModels.GallazaError
import com.gallaza.gallazaSdk.SdkResponseModels.GallazaErrorResponse
import com.gallaza.gallazaSdk.api.initialization.GallazaSettingsV2
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import com.gallaza.gallazaSdk.camerasession.commoncamerasession.domain.model.PhotoUploadResultModel
import com.gallaza.gallazaSdk.camerasession.commoncamerasession.domain.model.PhotoValidationErrorIdentifierEnum
import com.gallaza.gallazaSdk.camerasession.commoncamerasession.domain.model.SkipAnalysisEnum
import com.gallaza.gallazaSdk.core.domain.models.GallazaProcessingStatus
import com.gallaza.gallazaSdk.idenfycore.models.documentTypeData.Step
import com.gallaza.gallazaSdk.idenfycore.networking.models.requestBodies.AuthTokenRequest
import com.gallaza.gallazaSdk.identificationresults.data.models.InternalGallazaIdentificationResult
import com.gallaza.gallazaSdk.identificationresults.data.models.InternalManualIdentificationStatus
import com.gallaza.gallazaSdk.identificationresults.domain.models.IdentificationResultResponse
import com.gallaza.gallazaSdk.identificationresults.presentation.state.IdentificationResultsUIViewModelState
import com.gallaza.gallazaSdk.providerselection.domain.models.ProviderLoginError
import androidx.core.content.ContextCompat
import androidx.core.app.ActivityCompat
import controllers.CloseRequestObserver
import controllers.ResultFlowController
import io.reactivex.disposables.CompositeDisposable
import documents.DocumentSelectedEvent
import errorhandling.ErrorStreamSource
import events.AppLifecycleObserver
import events.ConsumableEvent
import faceactions.FaceCaptureAction
import facetecstate.FaceTecProgress
import helpers.ErrorMessages
import helpers.RequestAssembly
import internalsettings.InternalAutomaticIdentificationSettings
import listeners.IdentificationCancelListener
import listeners.VerificationResultListener
import app.flow.FunctionObserver
import livenessresults.EnrollmentCompleted
import livenessresults.LivenessResult
import livenessresults.SessionClosed
import livenessresults.SessionRunning
import livenessresults.SessionStarted
import loading.InitialLoading
import app.activity.bridge.ActivityClickListener
import mainscreen.ActivityEventAction
import mainscreen.ActivityObserverAction
import app.activity.bridge.BaseActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import mainviewmodel.CancelCallback
import mainviewmodel.ErrorStateCallback
import app.gallaza.ui.GallazaViewModel
import app.activity.bridge.NfcTagListener
import polling.IdentificationStatusPoller
import polling.StatusPoller
import processing.ProcessingAction
import resultflow.FaceResultNavigation
import resultflow.PhotoResultNavigation
import resultstate.ResultsStateHolder
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.schedulers.Schedulers
import sessioncontrol.DefaultSessionController
import sessions.SessionHost
import singletons.SessionCache
import steps.PhotoFlowStep
import support.ConsumerAdapter
import support.FaceTecSession
import support.FaceTecSessionHost
import kotlin.jvm.internal.Intrinsics
import timeouts.TimeoutAction
import uploadmanager.UploadSessionManager
import uploadprogress.UploadProgress
import validation.LivenessCheck
import validation.PhotoValidationError
import validation.UploadedDocument
import java.util.Locale
import androidx.lifecycle.FragmentScreens

/**
 * The activity is also the cancel, session-host, verification-result, FaceTec-host and flow
 * listener for the flow; its two FlowListener callbacks at the end only forward to the view
 * model's upload coordinator.
 */
@StabilityInferred(parameters = 0)
open class GallazaMainActivity :
    BaseActivity(),
    IdentificationCancelListener,
    SessionHost,
    VerificationResultListener,
    FaceTecSessionHost,
    identification.FlowListener {

    /**
     * Assigned in onCreate from the layout before setSupportActionBar; reading it before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var toolbar: Toolbar
    /**
     * Nullable because it is looked up with findViewById; its clicks go to ActivityClickListener
     * variant 0, while the toolbar's navigation clicks go to variant 1.
     */
    @JvmField
    var closeButton: AppCompatImageView? = null

    /**
     * The provider login error dialog. showProviderLoginError reads it to keep a single dialog on
     * screen, and onDestroy dismisses it so its window does not outlive the activity.
     */
    var currentDialog: AlertDialog? = null

    /**
     * Built in onCreate and then used to wire the document photo and face result screens;
     * onDestroy calls release on it, and resultNavigator exposes it.
     */
    var viewController: ResultFlowController? = null

    /**
     * Stays null until initSessionController can build it; the SessionClosed branch of
     * handleVerificationResult uses safe calls, so a null controller makes that branch a no-op.
     */
    var sessionController: DefaultSessionController? = null

    /**
     * Builds the session controller at most once, because a second call returns at the first
     * check. It also returns without building anything while the camera session has no
     * configuration, so the call at the end of onCreate can leave the field null.
     */
    fun initSessionController() {
        if (sessionController != null) return
        if (mainViewModel().component.cameraSession().configuration == null) {
            return
        }
        // The controller gets the activity, the fragment navigator, the view model, the camera
        // settings, its own config and the layout inflater; every mainViewModel() call here
        // returns the same activity view model.
        sessionController =
            DefaultSessionController(
                this,
                fragmentNavigator(),
                mainViewModel(),
                mainViewModel().component.cameraSettings(),
                mainViewModel().component.sessionControllerConfig,
                layoutInflater,
            )
    }

    /**
     * Displays a provider login error in a dialog that can't be cancelled.
     */
    fun showProviderLoginError(error: ProviderLoginError) {
        // A second login error that arrives while the first dialog is still visible is dropped,
        // not queued, so the user answers only one dialog at a time; once the dialog is dismissed,
        // the next error gets through.
        if (currentDialog != null && currentDialog!!.isShowing) {
            return
        }

        // The title and message are string resource ids carried by the error itself, so they are
        // resolved against the activity's current locale.
        val dialogBuilder =
            AlertDialog.Builder(this, 2132017451)
                .apply {
                    setTitle(
                        getString(error.title),
                    )
                    setMessage(
                        getString(error.description),
                    )
                    // The single neutral OK button hands the error and this activity to
                    // DialogClickListener variant 3. Because setCancelable(false) follows, this
                    // button is the only way to close the dialog.
                    setNeutralButton(android.R.string.ok, DialogClickListener(error, this@GallazaMainActivity, 3))
                }

        // The dialog is stored before it is shown, so the guard at the top of this method and
        // onDestroy both reach the same instance.
        currentDialog = dialogBuilder.create()
        currentDialog?.setCancelable(false)
        currentDialog?.show()
    }

    /**
     * Hands the throwable to the view model's error reporter with no local handling and returns
     * nothing to the caller.
     */
    fun reportError(throwable: Throwable) {
        mainViewModel().errorReporter.report(
            throwable,
        )
    }

    /** The vendor SDK refuses a locked-out device: the liveness error for LOCKED_OUT goes to the liveness view model's errors. */
    fun onDeviceLockedOut() {
        // setValue is LiveData's main-thread setter, so this method must run on the main thread.
        // The LOCKED_OUT status is wrapped in a OneShotEvent before it reaches the liveness
        // errors.
        getFlowViewModel().livenessErrors.setValue(events.OneShotEvent(com.gallaza.gallazaSdk.liveness.data.models.FaceTecError.FaceTecStatus(com.facetec.sdk.FaceTecSessionStatus.LOCKED_OUT)))
    }

    /** Cancels the identification on the server and passes the message on once the request finishes. */
    override fun showMessage(message: String) {
        // The message passed in is shown only after the cancel request ends. onCancelled shows it
        // as a long toast and finishes the activity, and it is handed to both the success and the
        // error consumer below.
        val viewModel = mainViewModel()
        val onCancelled = { android.widget.Toast.makeText(this, message, android.widget.Toast.LENGTH_LONG).show(); finish() }
        // The start of the cancel request is logged under the network request tag before the
        // request is built.
        viewModel.loggingHandler().logEvent(
            GallazaLoggingTypeEnum.NETWORKREQEUST.tag,
            "started - identification/cancel",
        )
        // The cancel call is authorized with the auth token from the view model's settings.
        val request = AuthTokenRequest(viewModel.settings.authToken)
        val cancelRequest = viewModel.component.identificationApi.api.cancelIdentification(request)
        viewModel.component.schedulerProvider()
        // The cancel request runs on the IO scheduler, and both outcomes are delivered on the main
        // thread through observeOn.
        val backgroundRequest = RequestAssembly.assemble(cancelRequest.subscribeOn(Schedulers.io()), false)
        viewModel.component.schedulerProvider()
        val mainThread = AndroidSchedulers.mainThread()
        // ConsumerSingleObserver takes the success consumer first and the error consumer second:
        // CancelCallback variant 0 handles a completed cancel and variant 1 a failed one, and both
        // carry onCancelled.
        val observer =
            ConsumerSingleObserver(
                ConsumerAdapter(CancelCallback(viewModel, onCancelled, 0), 10),
                ConsumerAdapter(CancelCallback(viewModel, onCancelled, 1), 11),
            )
        // The subscribe call is wrapped the same way RxJava's Single.subscribe wraps its own: a
        // NullPointerException passes through unchanged, and any other throwable is rethrown as a
        // NullPointerException with the original as its cause.
        try {
            backgroundRequest.observeOn(mainThread).subscribe(observer)
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            throw NullPointerException("subscribeActual failed").apply { initCause(e) }
        }
        // The observer is itself a Disposable; adding it to the view model's disposables lets
        // clearing them cancel a request that is still in flight.
        viewModel.disposables.add(observer)
    }

    /**
     * The dismiss below closes whatever dialog the reattempts handler currently holds, so the
     * error that follows is not stacked on top of it.
     */
    fun showTooManyReattemptsError() {
        val handler = reattemptsErrorHandler
        handler.dialogs.dialog?.dismiss()
        // The error carries the fixed key TOO_MANY_REATTEMPTS, with its text looked up through the
        // handler's context. It is posted with postValue, so this method may run on a background
        // thread, and observers of that error LiveData receive it on the main thread.
        val error =
            GallazaError(
                GallazaErrorResponse(
                    "TOO_MANY_REATTEMPTS",
                    ErrorMessages.forKey(handler.context, "TOO_MANY_REATTEMPTS"),
                ),
                true,
                1200,
            )
        (handler.viewModel.errorState.error as MutableLiveData<Any?>).postValue(error)
    }

    /**
     * Liveness results are ignored entirely while no in-process identification results handler is
     * registered.
     */
    override fun handleVerificationResult(result: LivenessResult) {
        if (GallazaCallbackController.gallazaInProcessIdentificationResultsHandler == null) return
        when (result) {
            is EnrollmentCompleted -> {
                val response = result.response
                // Only an explicit success == false takes the error branch. A null response, or
                // one with success true, advances the flow. Example: for a null response,
                // response?.success is null and null == false is false, so the retake flag is
                // cleared and the next step starts.
                if (response?.success == false) {
                    mainViewModel().photoResults.faceValidationResult.setValue(
                        PhotoValidationError(
                            response.errorMessage,
                            response.canContinue,
                            response.canRetry,
                            try {
                                // A null errorIdentifier becomes the empty string, which valueOf
                                // rejects like any unknown name. The exception is caught and the
                                // identifier is left null, so the validation error is still
                                // posted.
                                PhotoValidationErrorIdentifierEnum.valueOf(response.errorIdentifier.orEmpty())
                            } catch (_: Exception) {
                                null
                            },
                            LivenessCheck,
                        ),
                    )
                } else {
                    // The retake flag is cleared before proceeding so the next step is not treated
                    // as a retake.
                    mainViewModel().setRetakeRequested(false)
                    mainViewModel().proceedToNextStep()
                }
            }

            is SessionStarted, is SessionRunning -> {}
            is SessionClosed -> {
                // The session is stopped before it is reset, and both calls are skipped when no
                // session controller was built.
                sessionController?.stopSession()
                sessionController?.resetSession()
            }
        }
    }

    /**
     * Dispatches first on the result code, then on the request code. 101 and 102 go to the camera
     * fragments, 103 and 106 are photo picks, 104 and 105 are PDF picks, and any other code with
     * data is treated as a FaceTec session. Result codes other than OK and CANCELED are ignored.
     */
    @Suppress("DEPRECATION")
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            // On a cancel, only request codes 101 to 104 call setLoadingState(true); a cancelled
            // 105, 106 or any other request does nothing here.
            RESULT_CANCELED -> {
                val viewModel = cancellationHandler.viewModel
                when (requestCode) {
                    101, 102, 103, 104 -> {
                        viewModel.setLoadingState(true)
                    }
                }
            }

            // Every collaborator used for a successful result comes from uploadResultHandler,
            // including the context used for MIME lookups and input streams.
            RESULT_OK -> {
                val uploadHandler = uploadResultHandler
                val fragmentManager = supportFragmentManager
                val logger = uploadHandler.loggingHandler
                val activity = uploadHandler.context
                val viewModel = uploadHandler.viewModel
                when (requestCode) {
                    // The camera result is forwarded to the fragment found by tag; if no fragment
                    // with that tag is attached, the safe call drops the result.
                    101 -> {
                        fragmentManager
                            .findFragmentByTag("DocumentsCameraSessionFragment")
                            ?.onActivityResult(requestCode, resultCode, data)
                    }

                    102 -> {
                        fragmentManager
                            .findFragmentByTag("FACE_CAMERA_SESSION_FRAGMENT")
                            ?.onActivityResult(requestCode, resultCode, data)
                    }

                    // 103 and 106 share the whole image check and differ only at the end: 106
                    // posts the URI to the upload result holder, while 103 stores it as the
                    // selected photo.
                    103, 106 -> {
                        val uploadType = GallazaLoggingTypeEnum.UPLOADSESSION
                        logger.logEvent(uploadType.tag, "PhotoRequestCodeReceived")
                        // When wasShown is set, this result is logged as a restored upload
                        // fragment and otherwise ignored. The flag is then cleared, so the next
                        // pick is processed normally.
                        if (uploadHandler.wasShown) {
                            logger.logEvent(
                                GallazaLoggingTypeEnum.ERROREVENT.tag,
                                "UploadFragmentRestored",
                                Throwable("UploadFragmentRestored"),
                            )
                            uploadHandler.wasShown = false
                        } else {
                            // Every rejection in this branch shows the accepted-formats dialog, or
                            // the size dialog, and then calls setLoadingState(true), the same call
                            // a cancelled pick makes.
                            val photoUri = data?.data
                            if (photoUri == null) {
                                logger.logEvent(
                                    GallazaLoggingTypeEnum.ERROREVENT.tag,
                                    "photoIs-Null",
                                    Throwable("photoIs-Null"),
                                )
                                uploadHandler.showAcceptedFormatsDialog(requestCode)
                                viewModel.setLoadingState(true)
                            } else {
                                val mimeType = viewModel.fileHelper.getMimeType(activity, photoUri)
                                // Only HEIC, JPEG and PNG pass. Any other type, including a null
                                // one, goes to the else branch, which logs IncorrectImageFormat
                                // with the type.
                                if (mimeType == "image/heic" || mimeType == "image/jpeg" || mimeType == "image/png") {
                                    val contentResolver = activity.contentResolver
                                    var bitmap: Bitmap?
                                    try {
                                        // The image is decoded in full only to prove it is
                                        // readable. decodeStream returns null for undecodable data
                                        // and for a null stream, and an exception thrown here is
                                        // logged and treated like a null bitmap.
                                        val stream = contentResolver.openInputStream(photoUri)
                                        bitmap = BitmapFactory.decodeStream(stream)
                                        stream?.close()
                                    } catch (e: Exception) {
                                        logger.logEvent(GallazaLoggingTypeEnum.ERROREVENT.tag, e.message ?: "")
                                        bitmap = null
                                    }
                                    if (bitmap == null) {
                                        logger.logEvent(
                                            GallazaLoggingTypeEnum.ERROREVENT.tag,
                                            "Bitmap is null",
                                            Throwable("Bitmap is null"),
                                        )
                                        uploadHandler.showAcceptedFormatsDialog(requestCode)
                                        viewModel.setLoadingState(true)
                                    } else if (viewModel.fileHelper.getFileSize(photoUri) > 10485760L) {
                                        logger.logEvent(uploadType.tag, "ImageIncorrectSize")
                                        uploadHandler.showTimeoutDialog(true)
                                        viewModel.setLoadingState(true)
                                    } else if (requestCode == 106) {
                                        val resultHolder = (activity as GallazaMainActivity).mainViewModel().uploadResultHolder
                                        val uploadResults = resultHolder?.c_3 as MutableLiveData<Any?>?
                                        uploadResults?.setValue(ConsumableEvent(photoUri))
                                    } else {
                                        // For 103, the selected photo is set before the upload
                                        // flag, so observers of the flag find the photo already in
                                        // place.
                                        viewModel.photoResults.selectedPhoto.setValue(photoUri)
                                        viewModel.setUploadInProgress(true)
                                    }
                                } else {
                                    logger.logEvent(
                                        GallazaLoggingTypeEnum.ERROREVENT.tag,
                                        "IncorrectImageFormat $mimeType",
                                        Throwable("IncorrectImageFormat $mimeType"),
                                    )
                                    uploadHandler.showAcceptedFormatsDialog(requestCode)
                                    viewModel.setLoadingState(true)
                                }
                            }
                        }
                    }

                    // 104 and 105 accept PDFs only, checked first by MIME type and then by the
                    // file's first bytes; 105 differs only in posting the URI to the upload result
                    // holder.
                    104, 105 -> {
                        val uploadType = GallazaLoggingTypeEnum.UPLOADSESSION
                        logger.logEvent(uploadType.tag, "FileRequestCodeReceived")
                        val documentUri = data?.data
                        if (documentUri == null) {
                            logger.logEvent(
                                GallazaLoggingTypeEnum.ERROREVENT.tag,
                                "nullDocument",
                                Throwable("nullDocument"),
                            )
                            uploadHandler.showAcceptedFormatsDialog(requestCode)
                            viewModel.setLoadingState(true)
                        } else {
                            val mimeType = viewModel.fileHelper.getMimeType(activity, documentUri)
                            if (mimeType == "application/pdf") {
                                val fileHelper = viewModel.fileHelper
                                // isPdfFile starts true, and only two things set it false:
                                // copyToFile returning null, or a header that does not match. An
                                // exception during the copy or read is only logged through the
                                // file helper's logger.
                                var isPdfFile = true
                                try {
                                    val file = fileHelper.copyToFile(fileHelper.context, documentUri)
                                    if (file == null) {
                                        isPdfFile = false
                                    } else {
                                        // Each of the first four bytes is formatted as a two-digit
                                        // lowercase hex string and compared with the expected
                                        // text. A file shorter than four bytes fails before any
                                        // byte is read.
                                        val bytes = file.readBytes()
                                        // A PDF file starts with the "%PDF" signature
                                        if (bytes.size < 4 ||
                                            String.format("0x%02x", bytes[0]) != "0x25" ||
                                            String.format("0x%02x", bytes[1]) != "0x50" ||
                                            String.format("0x%02x", bytes[2]) != "0x44" ||
                                            String.format("0x%02x", bytes[3]) != "0x46"
                                        ) {
                                            isPdfFile = false
                                        }
                                    }
                                } catch (e: Exception) {
                                    fileHelper.logger?.logEvent(GallazaLoggingTypeEnum.UPLOADSESSION.tag, e.toString())
                                }
                                if (!isPdfFile) {
                                    logger.logEvent(uploadType.tag, "not_PDF $mimeType")
                                    uploadHandler.showAcceptedFormatsDialog(requestCode)
                                    viewModel.setLoadingState(true)
                                } else if (viewModel.fileHelper.getFileSize(documentUri) < 5242880L) {
                                    logger.logEvent(uploadType.tag, "pdfCorrectSize")
                                    if (requestCode == 105) {
                                        val resultHolder = (activity as GallazaMainActivity).mainViewModel().uploadResultHolder
                                        val uploadResults = resultHolder?.c_3 as MutableLiveData<Any?>?
                                        uploadResults?.setValue(ConsumableEvent(documentUri))
                                    } else {
                                        // For 104, the document event is set before the
                                        // confirmation event. setValue dispatches synchronously to
                                        // active observers, so the document's observers have run
                                        // by the time the confirmation screen is requested.
                                        val documentEvents = (activity as GallazaMainActivity).documentViewModel().documentEvents
                                        val document = UploadedDocument()
                                        document.uri = documentUri
                                        documentEvents.setValue(DocumentSelectedEvent(document))
                                        val documentConfirmation = viewModel.navigationEvents.openDocumentConfirmation
                                        documentConfirmation.setValue(ConsumableEvent(true))
                                    }
                                } else {
                                    logger.logEvent(uploadType.tag, "pdfIncorrectSize")
                                    uploadHandler.showTimeoutDialog(false)
                                    viewModel.setLoadingState(true)
                                }
                            } else {
                                logger.logEvent(uploadType.tag, "notPDF $mimeType")
                                uploadHandler.showAcceptedFormatsDialog(requestCode)
                                viewModel.setLoadingState(true)
                            }
                        }
                    }

                    else -> {
                        // Any other request code with a successful result and non-null data is
                        // treated as a FaceTec session result; null data is ignored.
                        if (data != null) {
                            // The current session is read from the session callback's holder; with
                            // no session, nothing happens.
                            val sessionHolder = uploadHandler.sessionCallback.sessionHolder
                            val session = sessionHolder.session as FaceTecSession?
                            if (session != null) {
                                // A session flagged to reset results does not read the FaceTec
                                // result at all. It clears the identification results, skips the
                                // remaining photo steps and reports them as uploaded.
                                if (session.resetsResults) {
                                    val hostActivity = session.activity as GallazaMainActivity
                                    val resetHandler = hostActivity.resultResetHandler
                                    val resetViewModel = resetHandler.viewModel
                                    (resetViewModel.component.identificationPolling as IdentificationStatusPoller)
                                        .results
                                        .emit(IdentificationResultResponse.EmptyData)
                                    // Progress is reset to an empty map at 0 and then immediately
                                    // replaced by UploadsFinished at 100 with a fresh empty map.
                                    // Both states are set, so observers active at that moment
                                    // receive Reset before UploadsFinished.
                                    val resultsState = resetViewModel.component.resultsState() as ResultsStateHolder
                                    val progress = UploadProgress(LinkedHashMap(), 0)
                                    resultsState.progress = progress
                                    resultsState.state.setValue(IdentificationResultsUIViewModelState.Reset(progress))
                                    resultsState.state.setValue(
                                        IdentificationResultsUIViewModelState.UploadsFinished(UploadProgress(HashMap(), 100)),
                                    )
                                    resetHandler.dialogs.dialog?.dismiss()
                                    // NFC steps and the other step kind named in the filter are
                                    // excluded, and skipStep is called once for each PhotoFlowStep
                                    // left. Example: remaining DOCUMENT photo, FACE photo and NFC
                                    // steps give two skipStep calls. The calls go to the queue,
                                    // not to the loop's step, so only the count matters.
                                    val stepQueue = resetViewModel.stepsHolder.queue
                                    val pendingSteps =
                                        stepQueue.remaining.filter {
                                            it.key() != Step.NFC.jsonName && it.key() != Step.URJANET.jsonName
                                        }
                                    for (step in pendingSteps) {
                                        if (step is PhotoFlowStep) {
                                            stepQueue.skipStep()
                                        }
                                    }
                                    // The flow advances only after the skips, and the queue is
                                    // read again below because proceeding can change what remains.
                                    resetViewModel.proceedToNextStep()
                                    val remainingSteps =
                                        hostActivity.mainViewModel().stepsHolder.queue.remaining.filter {
                                            it.key() != Step.NFC.jsonName && it.key() != Step.URJANET.jsonName
                                        }
                                    for (step in remainingSteps) {
                                        if (step is PhotoFlowStep) {
                                            val uploadListener = hostActivity.mainViewModel().photoUploadHandler
                                            if (uploadListener != null) {
                                                // Each photo step still remaining is reported to the
                                                // upload manager as uploaded with
                                                // SkipAnalysisEnum.Success; when no photo upload
                                                // handler is set, nothing is reported.
                                                val model = PhotoUploadResultModel(true, true)
                                                (uploadListener as UploadSessionManager).onPhotoUploaded(
                                                    model,
                                                    step.stepName,
                                                    SkipAnalysisEnum.Success,
                                                )
                                            }
                                        }
                                    }
                                } else {
                                    // The normal path posts FINISHED to faceTecStatus before it
                                    // looks at the session status, so that status is updated
                                    // whatever the outcome.
                                    val sessionResult = FaceTecSessionActivity.getSessionResultFromActivityResult(data)
                                    viewModel.faceTecStatus.postValue(ConsumableEvent(FaceTecProgress.FINISHED))
                                    val currentSession = sessionHolder.session as FaceTecSession
                                    val errorHandler = uploadHandler.resourceProvider
                                    val status = sessionResult.status
                                    val parent = currentSession.parent
                                    // A camera-permission denial is retried instead of reported
                                    // when the permission is granted by now (checkSelfPermission
                                    // returns 0, which is PERMISSION_GRANTED). In that case the
                                    // session's parent is set on restartSession.
                                    if (status == FaceTecSessionStatus.CAMERA_PERMISSION_DENIED &&
                                        ContextCompat.checkSelfPermission(errorHandler.context, "android.permission.CAMERA") == 0
                                    ) {
                                        errorHandler.events.restartSession.setValue(parent)
                                    } else {
                                        val errorDialog = errorHandler.dialog as app.flow.ContextBundle
                                        // The dialog text is chosen from the status: both
                                        // orientation statuses share one message, TIMEOUT has its
                                        // own, and every other status, including a permission that
                                        // is still denied, gets the default message.
                                        val messageId =
                                            when (sessionResult.status) {
                                                FaceTecSessionStatus.REVERSE_PORTRAIT_NOT_ALLOWED,
                                                FaceTecSessionStatus.LANDSCAPE_MODE_NOT_ALLOWED,
                                                -> 2131951906

                                                FaceTecSessionStatus.TIMEOUT -> 2131951907
                                                else -> 2131951905
                                            }
                                        val dialogActivity = errorDialog.sessionState
                                        val builder = AlertDialog.Builder(dialogActivity, 2132017451)
                                        builder.setTitle(dialogActivity.resources.getString(2131951932))
                                        builder.setMessage(dialogActivity.resources.getString(messageId))
                                        builder.setPositiveButton(
                                            dialogActivity.resources.getString(2131951925),
                                            DialogClickListener(errorDialog, parent, 0),
                                        )
                                        val dialog = builder.create()
                                        // The dialog is shown before its positive button is looked
                                        // up, because an AlertDialog creates its buttons in
                                        // show(); the safe call covers a null button.
                                        dialog.show()
                                        dialog.setCancelable(false)
                                        dialog
                                            .getButton(DialogInterface.BUTTON_POSITIVE)
                                            ?.setTextColor(ContextCompat.getColor(dialogActivity, 2131099994))
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Keeps the SDK-selected locale across configuration changes. When a locale is selected, it
     * overrides the one in the incoming change and also becomes the JVM default; without one, the
     * new configuration is applied unchanged.
     */
    @Suppress("DEPRECATION")
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val handler = localeHandler
        val viewModel = handler.viewModel
        val selectedLocale = viewModel.settings.selectedLocale
        val activity = handler.activity
        if (selectedLocale != null) {
            val configuration = activity.resources.configuration
            // The stored string is passed to Locale as its language argument, and
            // Locale.setDefault changes the default for the whole process, not only this activity.
            val locale = Locale(selectedLocale)
            Locale.setDefault(locale)
            configuration.locale = locale
            activity.baseContext.resources
                .updateConfiguration(configuration, activity.baseContext.resources.displayMetrics)
        } else {
            activity.baseContext.resources
                .updateConfiguration(newConfig, activity.baseContext.resources.displayMetrics)
        }
    }

    /**
     * The order here matters. The fragment back-stack holder is replaced before restored fragments
     * are removed, saved state is applied before any observer is attached, and the session
     * controller is built last, after the view model has been initialized.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleOwner = FragmentScreens()
        val restorer = fragmentRestorer
        // Only a recreated activity has fragments restored by the system, so the removals below
        // run only in that case.
        if (savedInstanceState != null) {
            val restorable = restorer.component
            // The flags on the restorer's coordinator are reset before its fragments are removed.
            restorable.coordinator.resetFlags()
            val backStack = restorable.store
            val fragmentManager = restorable.fragmentManager

            // Fragments restored by the system are removed since the back stack is rebuilt by the SDK
            fragmentManager.findFragmentByTag("ProviderLoginFragment")?.let {
                fragmentManager.beginTransaction().setCustomAnimations(R.anim.gallaza_enter_from_right, R.anim.gallaza_exit_to_left, 0, 0).apply {
                    remove(it)
                    commit()
                }
            }
            fragmentManager.findFragmentByTag("ProviderSelectionFragment")?.let {
                fragmentManager.beginTransaction().setCustomAnimations(R.anim.gallaza_enter_from_right, R.anim.gallaza_exit_to_left, 0, 0).apply {
                    remove(it)
                    commit()
                }
            }
            fragmentManager.findFragmentByTag("MFAMethodSelectionFragment")?.let {
                fragmentManager.beginTransaction().setCustomAnimations(R.anim.gallaza_enter_from_right, R.anim.gallaza_exit_to_left, 0, 0).apply {
                    remove(it)
                    commit()
                }
            }
            fragmentManager.findFragmentByTag("MFAGeneralFragment")?.let {
                fragmentManager.beginTransaction().setCustomAnimations(R.anim.gallaza_enter_from_right, R.anim.gallaza_exit_to_left, 0, 0).apply {
                    remove(it)
                    commit()
                }
            }
            fragmentManager.findFragmentByTag("MFACaptchaMethodFragment")?.let {
                fragmentManager.beginTransaction().setCustomAnimations(R.anim.gallaza_enter_from_right, R.anim.gallaza_exit_to_left, 0, 0).apply {
                    remove(it)
                    commit()
                }
            }
            fragmentManager.findFragmentByTag("QuestionnaireFragment")?.let {
                fragmentManager.beginTransaction().setCustomAnimations(R.anim.gallaza_enter_from_right, R.anim.gallaza_exit_to_left, 0, 0).apply {
                    remove(it)
                    commit()
                }
            }
            fragmentManager.findFragmentByTag("PrivacyPolicyFragment")?.let {
                fragmentManager.beginTransaction().setCustomAnimations(R.anim.gallaza_enter_from_right, R.anim.gallaza_exit_to_left, 0, 0).apply {
                    remove(it)
                    commit()
                }
            }
            fragmentManager.findFragmentByTag("DocumentSelectionFragment")?.let {
                fragmentManager.beginTransaction().apply {
                    remove(it)
                    commit()
                }
            }
            fragmentManager.findFragmentByTag("ConfirmationFragment")?.let {
                fragmentManager.beginTransaction().setCustomAnimations(R.anim.gallaza_enter_from_right, R.anim.gallaza_exit_to_left, 0, 0).apply {
                    remove(it)
                    commit()
                }
            }
            // The results and upload-photo screens are removed through FragmentScreens helpers
            // rather than by tag, in the same pass as the tagged fragments.
            FragmentScreens.removeResults(backStack, fragmentManager)
            fragmentManager.findFragmentByTag("DocumentsCameraSessionFragment")?.let {
                fragmentManager.beginTransaction().apply {
                    remove(it)
                    commit()
                }
            }
            fragmentManager.findFragmentByTag("FACE_CAMERA_SESSION_FRAGMENT")?.let {
                fragmentManager.beginTransaction().setCustomAnimations(R.anim.gallaza_enter_from_left, R.anim.gallaza_exit_to_right, 0, 0).apply {
                    remove(it)
                    commit()
                }
            }
            fragmentManager.findFragmentByTag("DOCUMENT_PHOTO_RESULT_FRAGMENT")?.let {
                fragmentManager.beginTransaction().apply {
                    remove(it)
                    commit()
                }
                fragmentManager.findFragmentByTag("DOCUMENT_PHOTO_RESULT_FRAGMENT")
            }
            fragmentManager.findFragmentByTag("FACE_CAMERA_RESULT_FRAGMENT")?.let {
                fragmentManager.beginTransaction().apply {
                    remove(it)
                    commit()
                }
            }
            FragmentScreens.removeUploadPhoto(fragmentManager)
            fragmentManager.findFragmentByTag("IdentificationSessionInitialFragment")?.let {
                fragmentManager.beginTransaction().apply {
                    remove(it)
                    commit()
                }
            }
        }

        // The theme is set before setContentView so that the inflated layout picks up its
        // attributes.
        setTheme(2132017454)
        setContentView(2131558489)

        // requireViewById throws if the toolbar is absent from the layout, while the close button
        // below may be absent and then stays null.
        toolbar = ActivityCompat.requireViewById(this, R.id.toolbar)
        closeButton = findViewById(R.id.gallazaViewBackButtonImageVIew)

        closeButton?.setOnClickListener(ActivityClickListener(this, 0))

        // The toolbar serves as the action bar with no title and no home button. Navigation clicks
        // go to ActivityClickListener.
        setSupportActionBar(toolbar)
        supportActionBar?.setElevation(4f)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.setTitle("")
        supportActionBar?.setDisplayShowHomeEnabled(false)
        supportActionBar?.setHomeButtonEnabled(false)
        toolbar.setNavigationOnClickListener(ActivityClickListener(this, 1))

        // A non-empty saved state means onSaveInstanceState wrote to it earlier; in that case
        // wasShown is set on the restorer's state before anything is read back.
        val stateRestorer = stateRestorer
        val savedState = mainViewModel().savedState
        if (savedState.keys().isNotEmpty()) {
            stateRestorer.state.wasShown = true

            val settings: GallazaSettingsV2? = savedState.get("GALLAZA_SETTINGS_KEY")
            val internalSettings: InternalAutomaticIdentificationSettings? =
                savedState.get("GALLAZA_INTERNAL_SETTINGS_KEY")
            val initialLoading: InitialLoading? = savedState.get("GALLAZA_INITIAL_LOADING_KEY")
            val lastOpenedFragment: String? = savedState.get("GALLAZA_LAST_ONDESTROY_LOG_KEY")
            // All three values must be present to restore. If any of them is null, the flow starts
            // over through applySettings, exactly as on a first launch.
            if (settings != null && internalSettings != null && initialLoading != null) {
                // The controller singleton's settings are restored before the view model is
                // initialized, so code that reads them during initialize sees the restored values.
                GallazaController.getInstance().settings = settings
                val callbacks = stateRestorer.navigator
                val viewModel = stateRestorer.viewModel
                viewModel.initialize(settings, internalSettings.toSessionState(), callbacks)
                viewModel.initialLoading = initialLoading
                if (lastOpenedFragment != null) {
                    viewModel.loggingHandler().lastOpenedFragment = lastOpenedFragment
                }
                stateRestorer.localeUpdater.applyLocale(settings)
                // A restored result whose manual identification status is anything but INACTIVE
                // blocks the approval callback below. Example: an APPROVED response with manual
                // review active is restored, but onIdentificationApproved is not called.
                var isManualReviewActive = false
                // Each key is first checked for presence and then read again with its type; an
                // absent key leaves the related state untouched.
                if (savedState.get<Any?>("IDENTIFICATION_RESULT_DATA_KEY") != null) {
                    val result: InternalGallazaIdentificationResult? = savedState.get("IDENTIFICATION_RESULT_DATA_KEY")
                    if (result != null) {
                        viewModel.identificationResultWriter.repository.save(result)
                        isManualReviewActive =
                            result.manualIdentificationStatus !=
                            InternalManualIdentificationStatus.INACTIVE
                    }
                }

                if (savedState.get<Any?>("IDENTIFICATION_RESPONSE_DATA_KEY") != null) {
                    val response: AuthenticationResultResponseInternal? =
                        savedState.get("IDENTIFICATION_RESPONSE_DATA_KEY")
                    if (response != null) {
                        viewModel.authenticationResult.restoredResponse = response
                        // Intrinsics.areEqual is a null-safe equality check, so a null status is
                        // simply treated as not approved.
                        if (Intrinsics.areEqual(
                                response.identificationStatus,
                                GallazaIdentificationStatus.APPROVED.status,
                            ) &&
                            !isManualReviewActive
                        ) {
                            viewModel.onIdentificationApproved(response)
                        }
                    }
                }

                // Only a presence check on the stored error is made here; the restoring itself is
                // done by errorRestorer.restore().
                if (savedState.get<Any?>("GALLAZA_ERROR_RESPONSE_KEY") != null &&
                    savedState.get<GallazaError?>("GALLAZA_ERROR_RESPONSE_KEY") != null
                ) {
                    viewModel.errorRestorer.restore()
                }
            } else {
                stateRestorer.applySettings()
            }
        } else {
            stateRestorer.applySettings()
        }

        screenSetup.setUp()

        // From here, each navigation event gets a FunctionObserver around a NavigationAction whose
        // integer selects the destination. The same integer is reused where two events open the
        // same screen, such as 22 for the login and its retry, 3 for the instructions and 19 for
        // the face camera.
        val navigation = navigationObserver
        val fragmentManager = supportFragmentManager
        val navigationViewModel = navigation.viewModel
        // Every observer uses this activity as its lifecycle owner, so it stops delivering when
        // the activity is destroyed and is attached again by the next onCreate.
        navigationViewModel.navigationEvents.openProviderLogin.observe(
            this,
            FunctionObserver(NavigationAction(navigation, fragmentManager, 22), 2),
        )
        val navigationEvents = navigationViewModel.navigationEvents
        navigationEvents.openProviderSelection.observe(this, FunctionObserver(NavigationAction(navigation, fragmentManager, 23), 2))
        // The refused login's retry (DialogClickListener 3): the login screen again, its fields open.
        navigationEvents.providerLoginRetryEvent.observe(this, FunctionObserver(NavigationAction(navigation, fragmentManager, 22), 2))
        // The provider selection's list: opening it fetches the providers (identification/get-providers).
        navigationEvents.openProviderSelection.observe(this) { event -> if (event is BooleanEvent && event.peekContent() == true) mainViewModel().loadProviders() }
        navigationEvents.openDocumentConfirmation.observe(this, FunctionObserver(NavigationAction(navigation, fragmentManager, 1), 2))
        navigationEvents.openMfaMethodSelection.observe(this, FunctionObserver(NavigationAction(navigation, fragmentManager, 6), 2))
        navigationEvents.openMfaGeneral.observe(this, FunctionObserver(NavigationAction(navigation, fragmentManager, 8), 2))
        navigationEvents.approvedEvent.observe(this, FunctionObserver(NavigationAction(navigation, fragmentManager, 31), 2))
        navigationEvents.openMfaCaptcha.observe(this, FunctionObserver(NavigationAction(navigation, fragmentManager, 10), 2))
        navigationEvents.openQuestionnaire.observe(this, FunctionObserver(NavigationAction(navigation, fragmentManager, 12), 2))
        // The questionnaire screen's content: opening it fetches the partner's questionnaire (the event is left to the navigation).
        navigationEvents.openQuestionnaire.observe(this) { event -> if (event is BooleanEvent) ActivityActionHandler(this, 3).invoke(event.peekContent()) }
        navigationEvents.openPrivacyPolicy.observe(this, FunctionObserver(NavigationAction(navigation, fragmentManager, 14), 2))
        navigationEvents.openDocumentSelection.observe(this, FunctionObserver(NavigationAction(navigation, fragmentManager, 18), 2))
        // The view model's document-capture event (navigate() posts it with false, so its content
        // is no show flag): the instructions follow the confirmation unless the partner skips them;
        // the document camera follows the instructions.
        val openDocumentCamera = NavigationAction(navigation, fragmentManager, 16)
        val openDocumentInstructions = NavigationAction(navigation, fragmentManager, 3)
        navigationEvents.openDocumentCamera.observe(this, FunctionObserver({ _: Any? ->
            val shown = fragmentManager.findFragmentByTag("ConfirmationFragment")
            if (shown is app.confirmation.ui.ConfirmationFragment && !mainViewModel().viewModelState.shouldSkipInstructions()) {
                openDocumentInstructions(true)
            } else {
                openDocumentCamera(true)
            }
        }, 2))
        navigationEvents.openFaceCamera.observe(this, FunctionObserver(NavigationAction(navigation, fragmentManager, 19), 2))
        // A retake's steps: navigate() posts retakeEvent in place of the camera events, and the flagged step's camera opens.
        navigationEvents.retakeEvent.observe(this, FunctionObserver({ show: Any? ->
            val flow = mainViewModel().stepsHolder.flow
            if (show == true && flow != null) {
                if (!flow.isLastStep() && flow.steps[flow.currentIndex + 1].stepName() == "FACE") NavigationAction(navigation, fragmentManager, 19)(true) else openDocumentCamera(true)
            }
        }, 2))
        navigationEvents.openDocumentPhotoResult.observe(this, FunctionObserver(NavigationAction(navigation, fragmentManager, 4), 2))
        navigationEvents.openFaceCameraResult.observe(this, FunctionObserver(NavigationAction(navigation, fragmentManager, 27), 2))
        navigationEvents.openIdentificationResults.observe(this, FunctionObserver(NavigationAction(navigation, fragmentManager, 28), 2))
        navigationEvents.openAuthentication.observe(this, FunctionObserver(NavigationAction(navigation, fragmentManager, 9), 2))
        navigationEvents.openSessionStart.observe(this, FunctionObserver(NavigationAction(navigation, fragmentManager, 7), 2))
        navigationEvents.openInstructions.observe(this, FunctionObserver(NavigationAction(navigation, fragmentManager, 3), 2))
        navigationEvents.openCountrySelection.observe(this, FunctionObserver(NavigationAction(navigation, fragmentManager, 5), 2))
        navigationEvents.openUploadSelection.observe(this, FunctionObserver(NavigationAction(navigation, fragmentManager, 21), 2))
        // The NFC step opens the reading screen when the adapter is on, else the NFC-required screen.
        val openNfcReadingScreen = NavigationStepAction(navigation, fragmentManager, 3)
        val openNfcRequired = NavigationAction(navigation, fragmentManager, 17)
        navigationEvents.openNfcReading.observe(this, FunctionObserver({ _: Any? ->
            if (NfcAdapter.getDefaultAdapter(this)?.isEnabled == true) openNfcReadingScreen(true) else openNfcRequired(true)
        }, 2))
        // The partner-info gate's NFC refusal (NFC required, the device's NFC off): the NFC-required screen.
        mainViewModel().uiLiveDataHolder.nfcUnavailableEvent.observe(this, FunctionObserver(openNfcRequired, 2))
        // The NFC-required screen's cancel reports NFC_REQUIRED_ERROR: the error dialog shows it, and its OK ends the flow.
        mainViewModel().uiLiveDataHolder.hostErrorEvent.observe(this) { code -> if (code != null) mainViewModel().showError(GallazaError(GallazaErrorResponse(code, null), true)) }
        navigationEvents.openManualReview.observe(this, FunctionObserver(NavigationAction(navigation, fragmentManager, 29), 2))
        navigationEvents.openAdditionalStep.observe(this, FunctionObserver(NavigationAction(navigation, fragmentManager, 11), 2))
        navigationEvents.openUtilityBill.observe(this, FunctionObserver(NavigationAction(navigation, fragmentManager, 13), 2))
        // Close requests come from the navigation view model and go to CloseRequestObserver
        // variant 7 rather than to a NavigationAction.
        navigationViewModel.closeRequested.observe(this, CloseRequestObserver(navigation, 7))
        navigationEvents.openPartnerFlow.observe(this, FunctionObserver(NavigationAction(navigation, fragmentManager, 20), 2))
        // The confirmation's continue under a partner's Zoom ID check (ConfirmationClickListener 0) asks for the ID check.
        mainViewModel().showZoomIdCheckInitialization.observe(this, FunctionObserver({ request: Any? -> startIdCheck((request as zoomcheck.ZoomIdCheckRequest).parent) }, 2))
        navigationEvents.openLanguageSelection.observe(this, FunctionObserver(NavigationAction(navigation, fragmentManager, 26), 2))
        navigationEvents.openDocumentUpload.observe(this, FunctionObserver(NavigationAction(navigation, fragmentManager, 24), 2))
        navigationEvents.openPhotoUpload.observe(this, FunctionObserver(NavigationAction(navigation, fragmentManager, 25), 2))
        // The liveness flow's observers: the loaded partner info starts the liveness (ObserverRouter 6).
        observeResults()
        // The same loaded partner info goes through the device-security gate, which routes the flow on (ObserverRouter 7).
        mainViewModel().loadingLiveData.observe(this, app.liveness.observers.ObserverRouter(navigation, 7))
        // The gate's refusal of the host's composable views (partner without full customization): the custom-views dialog.
        mainViewModel().uiLiveDataHolder.composableViewEvent.observe(this, FunctionObserver(app.activity.bridge.DialogFactory(this, 0), 2))
        navigationViewModel.photoResults.retakeRequested.observe(
            this,
            FunctionObserver(androidx.compose.ui.graphics.m_2(this, 15), 2),
        )
        (navigationViewModel.faceCaptureEvents.captureCompleted as MutableLiveData<*>).observe(
            this,
            FunctionObserver(androidx.compose.ui.graphics.m_2(navigation, 14), 2),
        )
        navigationEvents.openFaceAuthentication.observe(this, FunctionObserver(FaceAuthenticationNavigation(navigation, fragmentManager), 2))
        navigationEvents.openSuccess.observe(this, FunctionObserver(NavigationAction(navigation, fragmentManager, 15), 2))
        navigationEvents.openQuestionnaireResult.observe(this, FunctionObserver(NavigationStepAction(navigation, fragmentManager, 3), 2))
        navigationEvents.openQuestionnaireError.observe(this, FunctionObserver(NavigationStepAction(navigation, fragmentManager, 4), 2))
        navigationEvents.openDocumentPreview.observe(this, FunctionObserver(NavigationAction(navigation, fragmentManager, 0), 2))
        navigationEvents.openVideoStep.observe(this, FunctionObserver(NavigationStepAction(navigation, fragmentManager, 0), 2))
        navigationEvents.openVideoResult.observe(this, FunctionObserver(NavigationStepAction(navigation, fragmentManager, 1), 2))
        navigationEvents.openVideoError.observe(this, FunctionObserver(NavigationStepAction(navigation, fragmentManager, 2), 2))
        // The provider login's answer (UrjanetLoginController): logged in, the flow goes on; an MFA
        // challenge is kept for its answer and opens its screen by its challenge, as the login's own
        // routing does (MfaFragmentHandler: 0 captcha, 2 the code method's selection, 1 the others:
        // one-time code, question, notification, pass code). A refused login is shown by the controller.
        mainViewModel().urjanetLoginResults.observe(this) { event ->
            when (val response = (event as? app.flow.BooleanEvent)?.getContentIfNotHandled()) {
                is com.gallaza.gallazaSdk.providerselection.domain.models.UrjanetLoggedIn -> mainViewModel().continueUrjanetFlow(this)
                is com.gallaza.gallazaSdk.providerselection.domain.models.UrjanetMFARequired -> {
                    mainViewModel().captureSession.mfaRequirement = response
                    NavigationStepAction(navigation, fragmentManager, when (response.method.challenge) {
                        com.gallaza.gallazaSdk.providerselection.domain.models.MFAMethodEnum.CAPTCHA.value -> 0
                        com.gallaza.gallazaSdk.providerselection.domain.models.MFAMethodEnum.MFA_RESPONSE_CODE_METHOD.value -> 2
                        else -> 1
                    })(true)
                }
            }
        }
        navigationEvents.openCameraPermission.observe(this, FunctionObserver(NavigationAction(navigation, fragmentManager, 2), 2))
        // The flow's first step once a document is chosen (VerificationFlowAction): the single
        // onboarding is the document confirmation; proceeding opens the flow's first step as the
        // confirmation's continue does (navigate(): the NFC reading first, else the document camera).
        mainViewModel().viewModelState.navigationEvents.observe(this) { event ->
            when (event?.getContentIfNotHandled()) {
                FlowNavigationEvents.singleOnboardingEvent -> NavigationAction(navigation, fragmentManager, 30)(true)
                FlowNavigationEvents.proceedEvent -> mainViewModel().navigate()
                else -> {}
            }
        }

        // finishRequested is also set by the cancellation observer below, so a cancel the server
        // has taken and any direct finish request go through the same ActivityEventAction.
        mainViewModel().navigationEvents.finishRequested.observe(this, FunctionObserver(ActivityEventAction(this, 1), 2))
        // The identification's result posted for the caller (approved, or a result screen's button) is delivered.
        mainViewModel().navigationEvents.authResultEvent.observe(this, FunctionObserver(app.flow.ResultErrorHandler(screenStateLazy.value as app.flow.ErrorCallbacks, 1), 2))
        // The flow's error routing (identification.flow.CybeDex: cancel or report, then the redirect) ends with the caller's result.
        mainViewModel().errorFlow?.router?.errors?.observe(this, FunctionObserver(app.flow.ResultErrorHandler(screenStateLazy.value as app.flow.ErrorCallbacks, 0), 0))
        // Once the server has taken the cancel (the exit dialog's leave), the flow is finished.
        mainViewModel().cancellationState.repository.cancelled.observe(this) { cancelled ->
            if (cancelled == true) mainViewModel().navigationEvents.finishRequested.setValue(app.flow.BooleanEvent(true))
        }
        // Restart, locale and toolbar changes are handled by ActivityEventAction variants 8, 7 and
        // 0.
        mainViewModel().navigationEvents.restartRequested.observe(this, FunctionObserver(ActivityEventAction(this, 8), 2))
        mainViewModel().navigationEvents.localeChanged.observe(this, FunctionObserver(ActivityEventAction(this, 7), 2))
        mainViewModel().navigationEvents.toolbarChanged.observe(this, FunctionObserver(ActivityEventAction(this, 0), 2))

        // The error dialog observes two streams of the same view model: errors go to
        // ErrorDialogAction 0 and retry requests to ErrorDialogAction 1.
        val errorDialog = errorDialogObserver
        val errorDialogViewModel = errorDialog.viewModel
        val errors = errorDialogViewModel.errorState.error as MutableLiveData<*>
        errors.observe(this, ObserverAdapter(15, ErrorDialogAction(errorDialog, 0)))
        val retryRequests = errorDialogViewModel.retryEvents.retryRequested as MutableLiveData<*>
        retryRequests.observe(this, ObserverAdapter(15, ErrorDialogAction(errorDialog, 1)))

        // Exit requests from the back-action handler's view model open the exit dialog through
        // ExitDialogObserver; onDestroy cancels that dialog.
        val exitDialog = exitDialogHandler
        (exitDialog.backActionHandler.viewModel.dialogEvents.exitRequested as MutableLiveData<*>).observe(
            this,
            ExitDialogObserver(exitDialog, this),
        )

        // The mediator's source is removed before it is added again, because
        // MediatorLiveData.addSource throws when the same source is already registered with a
        // different observer. Without the removal, a second onCreate against the same view model
        // would throw.
        val processing = processingObserver
        val processingViewModel = processing.viewModel
        val mediatorState = processingViewModel.mediatorState
        val mediatorSource = processingViewModel.mediatorSource
        mediatorState.removeSource(mediatorSource)
        processingViewModel.mediatorState.addSource(
            mediatorSource,
            ObserverAdapter(17, ProcessingAction(processing, 0)),
        )
        // Upload completion is observed with the processing handler's own owner rather than with
        // this activity.
        val uploadFinished = processingViewModel.uploadEvents.finished as MutableLiveData<*>
        uploadFinished.observe(processing.owner, FunctionObserver(ProcessingAction(processing, 1), 2))

        // The app lifecycle state is a MediatorLiveData observed with the lifecycle handler's
        // context as its owner.
        val lifecycleEvents = lifecycleEventsObserver
        val appLifecycleState = lifecycleEvents.viewModel.appLifecycle.state as MediatorLiveData<*>
        appLifecycleState.observe(
            lifecycleEvents.context,
            ObserverAdapter(13, androidx.compose.ui.graphics.m_2(lifecycleEvents, 11)),
        )

        // The app lifecycle observer is attached to the process lifecycle, which covers the whole
        // app rather than this activity.
        val registration = appLifecycleRegistration
        ProcessLifecycleOwner.get().lifecycle.addObserver(registration.viewModel.appLifecycle.observer)

        val faceCapture = faceCaptureObserver
        (faceCapture.viewModel.faceCaptureEvents.captureStarted as MutableLiveData<*>).observe(
            faceCapture.owner,
            FunctionObserver(FaceCaptureAction(faceCapture, 13), 2),
        )
        val faceResult = faceResultObserver
        (faceResult.viewModel.faceCaptureEvents.captureResult as MutableLiveData<*>).observe(
            faceResult.owner,
            FunctionObserver(FaceCaptureAction(faceResult, 12), 2),
        )

        // The error source's Rx stream is subscribed on the IO scheduler and delivered on the main
        // thread, so ErrorStateCallback can set LiveData directly.
        val errorStreamHandler = errorStreamObserver
        val errorState = errorStreamHandler.viewModel.errorState
        val errorStream =
            (errorState.errorSource as ErrorStreamSource)
                .errors
                .stream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        // LambdaObserver takes onNext, onError, onComplete and onSubscribe in that order. Only the
        // first two do work; completion and subscription use RxJava's empty functions.
        val errorStreamSubscriber =
            LambdaObserver(
                ConsumerAdapter(ErrorStateCallback(errorState, 0), 24),
                ConsumerAdapter(ErrorStateCallback(errorState, 1), 25), Functions.EMPTY_ACTION, Functions.emptyConsumer(),
            )
        // After subscribing, the subscriber is added to the error state's CompositeDisposable, so
        // disposing that container ends the stream.
        errorStream.subscribe(errorStreamSubscriber)
        (errorState.disposables as CompositeDisposable).add(errorStreamSubscriber)
        (errorState.errorScreen as MediatorLiveData<*>).observe(errorStreamHandler.owner, ErrorStateObserver())

        // An authentication screen restored by the system is resumed only while an in-process
        // results handler is registered.
        val resumer = authenticationResumer
        if (supportFragmentManager.findFragmentByTag("AuthenticationFragment") != null &&
            GallazaCallbackController.gallazaInProcessIdentificationResultsHandler != null
        ) {
            resumer.host.authenticationFlow.resume()
        }

        val sessionTimeout = sessionTimeoutObserver
        sessionTimeout.viewModel.navigationEvents.sessionTimedOut.observe(
            sessionTimeout.owner,
            FunctionObserver(TimeoutAction(sessionTimeout, 24), 2),
        )

        // Created before the result screen observers below, which read it. The activity is passed
        // twice, once as the controller's context and once as its lifecycle owner.
        viewController = ResultFlowController(this, this, layoutInflater, mainViewModel())

        (mainViewModel().messageEvents.message as MutableLiveData<*>).observe(
            this,
            FunctionObserver(ActivityObserverAction(this, 3), 2),
        )
        (mainViewModel().processingEvents.status as MutableLiveData<*>).observe(
            this,
            FunctionObserver(ActivityObserverAction(this, 4), 2),
        )
        // Login errors go to ActivityObserverAction variant 5, and the back handler is registered
        // right after.
        mainViewModel().loginEvents.loginError.observe(this, FunctionObserver(ActivityObserverAction(this, 5), 2))
        registerBackHandler()
        (mainViewModel().resultEvents.result as MutableLiveData<*>).observe(
            this,
            FunctionObserver(ActivityObserverAction(this, 0), 2),
        )

        // Both result screens share one back stack, one fragment manager and one close callback
        // (ActivityCallback variant 17). They are observed with the controller's lifecycle owner,
        // each navigation wrapped in ObserverAdapter variant 8.
        val controller = viewController
        if (controller != null) {
            val controllerFragmentManager = supportFragmentManager
            val backStack = lifecycleOwner
            val onResultClosed = ActivityCallback(this, 17)
            val controllerViewModel = controller.viewModel as GallazaViewModel
            val documentPhotoScreen = controllerViewModel.photoResults.documentPhotoScreen
            val photoResultNavigation =
                PhotoResultNavigation(backStack, controllerFragmentManager, controller, onResultClosed, 0)
            val owner = controller.lifecycleOwner as LifecycleOwner
            documentPhotoScreen.observe(owner, ObserverAdapter(8, photoResultNavigation))
            val faceResultScreen = controllerViewModel.photoResults.faceResultScreen
            val faceResultNavigation =
                FaceResultNavigation(backStack, controllerFragmentManager, controller, onResultClosed)
            faceResultScreen.observe(owner, ObserverAdapter(8, faceResultNavigation))
        }

        // With an in-process results handler, the raw photo results are routed through this
        // activity: each source is removed and re-added with an ActivityObserverAction. Removing
        // first keeps addSource from throwing when the source is already registered.
        if (GallazaCallbackController.gallazaInProcessIdentificationResultsHandler != null) {
            mainViewModel().photoResults.documentPhotoScreen.removeSource(mainViewModel().photoResults.documentPhotoResult)
            mainViewModel().photoResults.faceResultScreen.removeSource(mainViewModel().photoResults.faceValidationResult)
            mainViewModel().photoResults.documentPhotoScreen.addSource(
                mainViewModel().photoResults.documentPhotoResult,
                ObserverAdapter(19, ActivityObserverAction(this, 1)),
            )
            mainViewModel().photoResults.faceResultScreen.addSource(
                mainViewModel().photoResults.faceValidationResult,
                ObserverAdapter(19, ActivityObserverAction(this, 2)),
            )
        }

        // NFC reader mode is enabled on every creation and turned off again in onDestroy.
        enableNfcReaderMode()
        initSessionController()
    }

    /**
     * Does nothing on a device without an NFC adapter. Otherwise reader mode is first disabled, so
     * repeated calls leave a single registration, and then enabled for NFC-A and NFC-B tags only,
     * with NfcTagListener receiving each discovered tag.
     */
    fun enableNfcReaderMode() {
        val adapter = NfcAdapter.getDefaultAdapter(this)
        adapter?.let {
            val readerCallback = NfcTagListener(this)
            val options = Bundle()
            // The key "presence" is the value of NfcAdapter.EXTRA_READER_PRESENCE_CHECK_DELAY, so
            // 50 is the presence-check delay in milliseconds.
            options.putInt(NFC_DETECTION_DELAY_KEY, 50)
            adapter.disableReaderMode(this)
            adapter.enableReaderMode(
                this,
                readerCallback,
                NfcAdapter.FLAG_READER_NFC_A or NfcAdapter.FLAG_READER_NFC_B,
                options,
            )
        }
    }

    /**
     * removeCallbacksAndMessages(null) drops every pending callback and message on the navigation,
     * step-timeout and retry handlers, so no delayed navigation or retry runs against a destroyed
     * activity.
     */
    override fun onDestroy() {
        navigationObserver.handler.removeCallbacksAndMessages(null)

        // The exit dialog is cancelled and every other dialog dismissed, so none stays attached to
        // the destroyed window.
        exitDialogHandler.dialog?.cancel()

        stepTimeoutScheduler.handler.removeCallbacksAndMessages(null)

        retryScheduler.handler.removeCallbacksAndMessages(null)

        uploadDialogs.dialog?.dismiss()

        cameraDialogs.dialog?.dismiss()

        errorDialogs.dialog?.dismiss()

        val uploadHandler = uploadResultHandler
        uploadHandler.formatsDialog?.dismiss()

        uploadHandler.timeoutDialog?.dismiss()

        currentDialog?.dismiss()

        // The result flow controller is released before the shared session cache is cleared.
        viewController?.release()

        if (SessionCache.instance == null) {
            SessionCache.instance = SessionCache(1)
        }
        // When onDestroy returns, the shared SessionCache instance is null.
        SessionCache.instance = null

        // Reader mode is turned off before super.onDestroy() runs.
        val nfcAdapter = NfcAdapter.getDefaultAdapter(this)
        nfcAdapter?.disableReaderMode(this)
        super.onDestroy()
    }

    /**
     * The home item goes through the back dispatcher, so it runs the same back handling as the
     * system back button.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
        }
        // Returns true for every item, so super.onOptionsItemSelected is never called.
        return true
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Writes into the view model's saved state rather than into outState, under the keys onCreate
     * reads back. A FINISHED response takes priority, and an error is saved only when there is no
     * finished response. Example: a response with processingStatus FINISHED is stored and a
     * pending error is not.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        val viewModel = savedStateWriter.viewModel

        val latestResponse = viewModel.authenticationResult.result.value as AuthenticationResultResponseInternal?
        val savedState = viewModel.savedState

        // Objects.equals is null-safe, so a response without a processing status counts as
        // unfinished.
        if (latestResponse != null &&
            java.util.Objects.equals(
                latestResponse.processingStatus,
                GallazaProcessingStatus.FINISHED.toString(),
            )
        ) {
            savedState.set("IDENTIFICATION_RESPONSE_DATA_KEY", latestResponse)
        } else {
            val errorState = viewModel.errorState
            if ((errorState.error as MutableLiveData<*>).value != null) {
                savedState.set("GALLAZA_ERROR_RESPONSE_KEY", (errorState.error as MutableLiveData<*>).value as GallazaError)
            }
        }

        // These keys are written on every save, even when the value is null; onCreate checks each
        // value for null before using it.
        savedState.set("IDENTIFICATION_RESULT_DATA_KEY", viewModel.identificationResultReader.repository.load())
        savedState.set("GALLAZA_SETTINGS_KEY", GallazaController.getInstance().settings)
        savedState.set("GALLAZA_INTERNAL_SETTINGS_KEY", InternalAutomaticIdentificationSettings.from(viewModel.internalSettings))
        savedState.set("GALLAZA_INITIAL_LOADING_KEY", viewModel.initialLoading)
        savedState.set(
            "GALLAZA_LAST_ONDESTROY_LOG_KEY",
            viewModel.loggingHandler().lastOpenedFragment,
        )
        // super is called last, after the view model state has been written.
        super.onSaveInstanceState(outState)
    }

    /**
     * The upload session and both pollers restart here. Each poller gets a fresh
     * CompositeDisposable because onStop disposed the previous one, and RxJava disposes anything
     * added to an already disposed container at once.
     */
    override fun onStart() {
        super.onStart()
        val uploadSession = mainViewModel().documentUploadSession
        if (uploadSession != null) {
            (uploadSession.manager as UploadSessionManager).start()
        }
        val identificationPolling = mainViewModel().identificationPoller
        if (identificationPolling != null) {
            val poller = identificationPolling as IdentificationStatusPoller
            poller.isActive = true
            poller.disposables = CompositeDisposable()
            poller.startPolling()
        }
        val statusPolling = mainViewModel().statusPoller
        if (statusPolling != null) {
            val poller = statusPolling as StatusPoller
            poller.isActive = true
            poller.disposables = CompositeDisposable()
            poller.startPolling()
        }
    }

    /**
     * Mirrors onStart: each poller's isActive flag is cleared and its disposables are disposed,
     * which ends polling in flight. The upload session's disposables are disposed as well, while
     * the manager is kept for the next onStart.
     */
    override fun onStop() {
        super.onStop()
        // The upload session and pollers are looked up again here rather than cached, so one
        // created after onStart is stopped too.
        val uploadSession = mainViewModel().documentUploadSession
        if (uploadSession != null) {
            (uploadSession.manager as UploadSessionManager).disposables.dispose()
        }
        val identificationPolling = mainViewModel().identificationPoller
        if (identificationPolling != null) {
            val poller = identificationPolling as IdentificationStatusPoller
            poller.isActive = false
            poller.disposables.dispose()
        }
        val statusPolling = mainViewModel().statusPoller
        if (statusPolling != null) {
            val poller = statusPolling as StatusPoller
            poller.isActive = false
            poller.disposables.dispose()
        }
    }

    companion object {
        /**
         * The option key passed to enableReaderMode.
         */
        private const val NFC_DETECTION_DELAY_KEY = "presence"
    }

    /** Ends the loading state that the partner-info request started. */
    fun hideLoading() {
        viewModel.setLoadingState(false)
    }

    /** The liveness session's screen side (its result, errors and progress dialog). */
    val livenessHandler: app.liveness2.LivenessScreenHandler? by lazy { app.liveness2.LivenessScreenHandler(viewModel, this, getFlowViewModel()) }

    /** The ID-check liveness's licence source, whose cache keeps the licence for every later check of this activity. */
    val idCheckLicense: gallaza.liveness.session.LivenessLicenseDataSource by lazy {
        // Built on first access and then kept for the activity's life, so the licence source and
        // its cache are shared by every ID check started here and by the bootstrap and session
        // store built with it.
        gallaza.liveness.session.LivenessLicenseDataSource(di.ApiModule.apiProvider.createApiService(), getFlowViewModel().loggingUseCase)
    }

    /** The ID-check liveness (face scan, then ID scan) started last; its construction starts the check. */
    var idCheckProcessor: liveness.session.LivenessSessionProcessor? = null

    /** Starts the Zoom ID check from [parent]: the processor checks the device, fetches or reuses the licence and launches the session. */
    fun startIdCheck(parent: com.gallaza.gallazaSdk.liveness.idcheck.presentation.models.ZoomIdCheckInitializationParentVC) {
        // The settings are required: the !! throws a NullPointerException if the view model has
        // none.
        val settings = mainViewModel().getSettingsV2()!!
        val logger = getFlowViewModel().loggingUseCase
        // Each call builds a new processor and stores it in place of the previous one. The
        // activity is passed twice, and the shared licence source three times: directly, to the
        // bootstrap and to the session store.
        idCheckProcessor = liveness.session.LivenessSessionProcessor(
            app.config.BootstrapConfig(settings, mainViewModel().flowSettingsHolder.partnerInfo), di.SchedulerProvider(), idCheckLicense,
            gallaza.liveness.session.LivenessRepository(com.gallaza.gallazaSdk.networking.domain.utils.factories.RetrofitFactoryKotlinOptional.makeRetrofitService(settings), logger),
            gallaza.liveness.session.LivenessSessionSource(di.ApiModule.apiProvider.createApiService(), logger), io.reactivex.disposables.CompositeDisposable(),
            this, this, app.liveness2.LivenessBootstrap(idCheckLicense), app.liveness2.SessionStore(idCheckLicense), app.liveness2.SessionTracker(), logger, parent,
        )
    }

    /** Starts the liveness session again, for a FACE retake under Zoom liveness. */
    val livenessLauncher: LivenessLauncher by lazy { LivenessLauncher(getFlowViewModel()) }

    /** Launches the vendor's liveness session from [activity]; its result comes back to [caller]. */
    class LivenessLauncher(private val liveness: app.liveness.LivenessViewModel) {
        /**
         * Delegates to the liveness view model's launchSession, passing only the activity.
         */
        fun start(activity: android.app.Activity, caller: androidx.activity.result.ActivityResultCaller) = liveness.launchSession(activity)
    }

    /**
     * The steps of the chosen document, refreshed when the document selection's results arrive
     * (DispatchLambda 9; guess from refresh(): the step states follow the flow's steps).
     */
    /** Applies the settings' locale to the activity (ActivityActionHandler 0). */
    val eventsLazy: Lazy<app.flow.LocaleUpdater> = lazy { app.flow.LocaleUpdater(this) }

    /**
     * Read from the view model's components on every access rather than cached in the activity.
     */
    val mainNavigator: Lazy<steps.StepsHolder> get() = mainViewModel().components.stepsHolder

    /** Posts a pending zoom result when the identification ends (ObserverRouter 7 starts it). */
    val observerHost: Lazy<identification.DisposableHost> = lazy { identification.DisposableHost(mainViewModel(), this) }

    /** The flow's state holder: the view model, whose pendingResult() is the zoom result not yet posted. */
    fun flowState(): app.gallaza.ui.GallazaViewModel = mainViewModel()


    /** The document camera's names: the pending permission request flag, and the result screens' controller. */
    var permissionRequestPending: Boolean
        get() = flag
        set(value) {
            // Backed by flag, so reading or writing this property is the same as using flag
            // directly.
            flag = value
        }

    /**
     * Returns the same object as viewController, which is null until onCreate creates it.
     */
    val resultNavigator: ResultFlowController?
        get() = viewController


    /** The capture buttons' name for this activity as the camera coordinator (its flag is the pending permission request). */
    val coordinator: Lazy<GallazaMainActivity>
        get() = lazyOf(this)

    /** The flow's listener as the results screen finds it on its host: the view model's step tracker. */
    override fun onFlowLoaded(flowStep: app.steps.FlowStep) =
        (mainViewModel().uploadCoordinator as identification.FlowListener).onFlowLoaded(flowStep)

    /**
     * Both FlowListener callbacks cast the view model's upload coordinator on every call, so a
     * coordinator of another type makes them throw ClassCastException.
     */
    override fun onPhotoUploaded(uploadResultModel: com.gallaza.gallazaSdk.camerasession.commoncamerasession.domain.model.PhotoUploadResultModel, documentType: String, skipAnalysisEnum: com.gallaza.gallazaSdk.camerasession.commoncamerasession.domain.model.SkipAnalysisEnum) =
        (mainViewModel().uploadCoordinator as identification.FlowListener).onPhotoUploaded(uploadResultModel, documentType, skipAnalysisEnum)
}
