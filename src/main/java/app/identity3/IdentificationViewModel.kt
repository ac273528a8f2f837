/*
 * Turns an identification result into what the results screens show and where the flow goes next.
 * subscribe wires the streams: it makes one subscription to the flow repository's updates, on the
 * io scheduler with delivery on the main thread, and attaches the result store's LiveData to
 * mediator. onProcessingStatus stores a FINISHED result in the navigation model and sets its
 * automatic verdict. handleIdentificationStatus then branches on the status to finish the flow,
 * ask for manual review, start a retake, post an error or show a reviewing dialog. Screens read
 * the LiveData fields through alias getters, and onCleared disposes the repository subscription.
 */
package app.identity3

import androidx.core.content.ContextCompat
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.LambdaObserver
import com.gallaza.gallazaSdk.idenfycore.networking.Resource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.exceptions.Exceptions
import io.reactivex.plugins.RxJavaPlugins

import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.h0
import androidx.lifecycle.ViewModel
import com.gallaza.gallazaSdk.R
import com.gallaza.gallazaSdk.CoreSdkInitialization.GallazaCallbackController
import com.gallaza.gallazaSdk.CoreSdkInitialization.GallazaIdentificationStatus
import com.gallaza.gallazaSdk.CoreSdkInitialization.models.GallazaDeviceTypeEnum
import com.gallaza.gallazaSdk.SdkResponseModels.AutenticationResult.AuthenticationResultResponseInternal
import com.gallaza.gallazaSdk.SdkResponseModels.AutenticationResult.RetakeSteps
import com.gallaza.gallazaSdk.SdkResponseModels.GallazaError
import com.gallaza.gallazaSdk.SdkResponseModels.GallazaErrorResponse
import com.gallaza.gallazaSdk.api.response.SuspectedIdentificationStatus
import com.gallaza.gallazaSdk.core.domain.models.GallazaProcessingStatus
import com.gallaza.gallazaSdk.core.presentation.view.GallazaMainActivity
import com.gallaza.gallazaSdk.idenfycore.models.documentTypeData.Step
import com.gallaza.gallazaSdk.idenfycore.networking.models.responseBodies.PartnerInfo
import com.gallaza.gallazaSdk.liveness.idcheck.presentation.models.ZoomIdCheckInitializationParentVC
import com.gallaza.gallazaSdk.navigation.domain.models.GallazaFlowType
import consumers.ConsumerAction
import device.DeviceConfig
import dialogs.DialogClickAction
import errors.ErrorMessageLocalizer
import events.Event
import app.gallaza.ui.GallazaViewModel
import java.util.ArrayList
import java.util.Locale
import localization.LocalizedText
import observer.ObserverAdapter
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import flowdata.FlowRepository
import app.injection.ConfigHolder
import results.ResultsRepository
import app.flow.RetakeStepsUpdater
import app.login.LoginApiClient
import tracking.StepTracker
import app.crash.PartnerInfoHolder
import app.gallaza.ui.AuthenticationResultHolder as AuthResultHolder
import state.DefaultResultStore
import auth.FlowController
import steps.StepEntry
import steps.StepItem
import identification.FlowListener
import triggers.Trigger

/**
 * Most outcomes are handed to navigation. It holds the authentication result, the result state,
 * the navigation events and the finish methods used below.
 */
class IdentificationViewModel(
    @JvmField
    val flowSettings: PartnerInfoHolder,
    val dependencies: ConfigHolder,
    val appEvents: FlowListener,
    @JvmField
    val sessionStore: StepTracker,
    val identificationRepo: FlowRepository?,
    val stateHolder: AuthResultHolder,
    val resultStore: FlowController,
    val schedulers: LoginApiClient,
    val retakeHandler: RetakeStepsUpdater,
    val navigation: GallazaViewModel
) : ViewModel() {

    /**
     * Fed from the result store's resultLiveData through the source added in subscribe, and
     * exposed to screens as progressState.
     */
    val mediator: MediatorLiveData<Any?> = MediatorLiveData()
    /**
     * Gets Resource.loading(null) when subscribe runs again with a repository already subscribed;
     * exposed as stepsState.
     */
    @JvmField
    val stateEvent: MutableLiveData<Any?> = MutableLiveData()
    /**
     * Carries Event(result) for approved and for denied results that are not manually reviewed;
     * exposed as allStepsCompleted.
     */
    val resultEvent: MutableLiveData<Any?> = MutableLiveData()
    /**
     * Gets Event(null) just before the flow ends with GALLAZA_UNEXPECTED_ERROR; exposed as
     * errorMessages.
     */
    val unexpectedErrorEvent: MutableLiveData<Any?> = MutableLiveData()
    /**
     * Carries a Pair of the localized message and the result for denied results when no in-process
     * handler is registered; exposed as authenticationResults.
     */
    val errorMessageEvent: MutableLiveData<Any?> = MutableLiveData()

    val retryTrigger: Trigger = Trigger()

    /**
     * Holds the repository subscription. Its size is how subscribe tells that it has already
     * subscribed, and onCleared disposes it.
     */
    val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Keeps the reviewing dialog so that it can be made non-cancelable and its button recoloured
     * after show().
     */
    var dialog: AlertDialog? = null

    /**
     * Set true once a FINISHED status arrives and reset to false by every subscribe call.
     */
    @JvmField
    var finished = false

    /**
     * When this is true, most statuses end the flow at once through finishWithResult, with no
     * result screens.
     */
    fun isFaceAuthEnabled(): Boolean {
        return flowSettings?.isFaceAuthFlow() == true
    }

    /**
     * Has three outcomes. With zoom ID check, the zoom view model starts from the identification
     * results. With zoom liveliness and FACE as the first retake step, liveness is launched.
     * Otherwise navigation.startRetake runs.
     */
    fun startRetakeFlow(activity: AppCompatActivity?) {
        val settings = flowSettings
        if ((settings.partnerInfo as PartnerInfo).useZoomIdCheck) {
            (activity as GallazaMainActivity).zoomIdCheckViewModel().initializationParent.setValue(
                ZoomIdCheckInitializationParentVC.IdentificationResults
            )
            return
        }

        val nav = navigation
        // Reads the result stored by onProcessingStatus when the status was FINISHED, so that call
        // must come first.
        val retakeSteps: RetakeSteps? = nav.authenticationResultHolder.result.retakeSteps

        val steps = h0.e(retakeSteps)
        val stepTypes = ArrayList<StepItem>()
        // Each step becomes a StepItem named by its toString().
        for (step in steps as ArrayList<Step>) {
            stepTypes.add(StepItem(step.toString()))
        }

        // Only the first retake step counts. An empty list makes first() throw
        // NoSuchElementException.
        val selectedStep: StepEntry = stepTypes.first() as StepEntry
        // Example: steps [FACE, FRONT] with zoomLiveliness launch liveness, while [FRONT, FACE] go
        // to startRetake.
        if ((settings.partnerInfo as PartnerInfo).zoomLiveliness && selectedStep.stepName() == "FACE") {
            (activity as GallazaMainActivity).livenessLauncher.start(activity, activity as g.a_2)
            nav.livenessState.stepController?.proceed()
            return
        }

        nav.startRetake()
    }

    /**
     * Compares the result's status with each enum's status value. APPROVED, DENIED, SUSPECTED and
     * REVIEWING have their own branches, and any other value falls to the else branch.
     */
    fun handleIdentificationStatus(
        internalResult: AuthenticationResultResponseInternal,
        activity: AppCompatActivity?
    ) {
        val identificationStatus = internalResult.identificationStatus

        when {
            // Face auth finishes at once. A manually reviewed result goes to manual review.
            // Otherwise the result is posted and the success step follows 900 ms later.
            identificationStatus == GallazaIdentificationStatus.APPROVED.status -> {
                if (isFaceAuthEnabled()) {
                    navigation.finishWithResult(internalResult)
                } else {
                    if (internalResult.willBeManuallyReviewed) {
                        requestManualReview()
                    } else {
                        resultEvent.setValue(Event(internalResult))
                        // Posted on the main looper, so DelayedResultAction runs on the UI thread
                        // after the 900 ms delay.
                        Handler(Looper.getMainLooper()).postDelayed(
                            DelayedResultAction(this, internalResult, 0),
                            900L
                        )
                    }
                }
            }

            identificationStatus == GallazaIdentificationStatus.DENIED.status -> {
                // Face auth ends the flow only when no attempts are left. Example: attemptsLeft
                // "0" finishes the flow, while "2" goes on to the normal denied handling below.
                if (isFaceAuthEnabled() && !hasAttemptsLeft(internalResult)) {
                    navigation.finishWithResult(internalResult)
                } else {
                    if (internalResult.willBeManuallyReviewed) {
                        requestManualReview()
                    } else {
                        resultEvent.setValue(Event(internalResult))
                        // With no error message, a denied result only posts resultEvent.
                        if (internalResult.errorMessage != null) {
                            val handler = GallazaCallbackController
                                .gallazaInProcessIdentificationResultsHandler
                            // When the host registered an in-process handler, a denial ends in
                            // TOO_MANY_REATTEMPTS or goes to a retake. When it did not, a
                            // localized message is posted instead.
                            if (handler != null) {
                                if (!hasAttemptsLeft(internalResult)) {
                                    val error = GallazaErrorResponse(
                                        "TOO_MANY_REATTEMPTS",
                                        LocalizedText.get(activity, "TOO_MANY_REATTEMPTS")
                                    )
                                    navigation.finishWithError(GallazaError(error, false))
                                } else {
                                    // Steps are updated and the flow type is set to RETAKE before
                                    // either the user-error event or the retake starts.
                                    retakeHandler.updateSteps()
                                    navigation.flowSettings?.flowType = GallazaFlowType.RETAKE
                                    // A USER_ERROR status shows the user-error event instead of
                                    // starting the retake.
                                    if (internalResult.urjanetStatus == "USER_ERROR") {
                                        navigation.navigationEvents.userErrorEvent.setValue(Event(true))
                                    } else {
                                        startRetakeFlow(activity)
                                    }
                                }
                            } else {
                                val internalErrorMessage = internalResult.errorMessage
                                // The selected locale wins, with the device language as fallback.
                                // Example: with no selected locale on a device set to German, "de"
                                // is used.
                                val sdkLocale = Locale.getDefault().language
                                val settings = navigation.settings
                                val locale = settings.selectedLocale
                                    ?: sdkLocale

                                val translatedErrorMessage = ErrorMessageLocalizer.localize(locale, internalErrorMessage)
                                val errorMessage = Pair(translatedErrorMessage, internalResult)
                                errorMessageEvent.setValue(Event(errorMessage))
                            }
                        }
                    }
                }
            }

            identificationStatus == GallazaIdentificationStatus.SUSPECTED.status -> {
                // The suspected flag is written into the result state before branching, so it is
                // kept whether the flow finishes or continues.
                val resultState = navigation.resultContainer.state
                resultState.setResult(
                    resultState.getResult().copy(
                        suspectedIdentificationStatus = SuspectedIdentificationStatus(true, false)
                    )
                )

                if (isFaceAuthEnabled()) {
                    val deviceConfigValue = DeviceConfig.value
                    val deviceType = GallazaDeviceTypeEnum.MOBILE_APP
                    navigation.finishWithResult(internalResult)
                } else {
                    if (internalResult.willBeManuallyReviewed == true) {
                        requestManualReview()
                    } else {
                        navigation.navigationEvents.suspectedEvent.setValue(Event(true))
                    }
                }
            }

            // Nothing happens for a reviewing status when no activity is given.
            identificationStatus == GallazaIdentificationStatus.REVIEWING.status -> {
                if (activity != null) {
                    val alertDialog = AlertDialog.Builder(activity, R.style.MobileSDKAlertDialog)
                    alertDialog.setTitle(activity.resources.getString(R.string.MOBILE_SDK_identificationReviewing))
                    alertDialog.setMessage(activity.resources.getString(R.string.MOBILE_SDK_identificationReviewingReason))
                    alertDialog.setPositiveButton(
                        activity.resources.getString(R.string.MOBILE_SDK_okButton),
                        DialogClickAction(this, 7)
                    )
                    val createdDialog = alertDialog.create()
                    dialog = createdDialog
                    createdDialog.show()
                    // Set after show() so that the dialog cannot be dismissed by back press or an
                    // outside tap. Only its OK button closes it.
                    dialog?.setCancelable(false)
                    // -1 is DialogInterface.BUTTON_POSITIVE. The button exists only after show(),
                    // which is why it is recoloured here.
                    val positiveButton = dialog?.getButton(-1)
                    positiveButton?.setTextColor(ContextCompat.getColor(activity, R.color.mobileSdkColorPrimary))
                }
            }

            else -> {
                // For any unrecognised status outside face auth, the held result is cleared and
                // the unexpected-error event is posted before the flow finishes with an error.
                if (isFaceAuthEnabled()) {
                    navigation.finishWithResult(internalResult)
                } else {
                    navigation.authenticationResultHolder.result = null
                    unexpectedErrorEvent.setValue(Event(null))
                    val error = GallazaErrorResponse(
                        "GALLAZA_UNEXPECTED_ERROR",
                        LocalizedText.get(activity, "GALLAZA_UNEXPECTED_ERROR")
                    )
                    navigation.finishWithError(GallazaError(error))
                }
            }
        }
    }

    /**
     * Shared by the approved, denied and suspected branches whenever the result will be reviewed
     * manually.
     */
    fun requestManualReview() {
        navigation.navigationEvents.manualReviewEvent.setValue(Event(true))
    }

    /**
     * Only FINISHED changes state; every other processing status is ignored.
     */
    fun onProcessingStatus(
        authenticationResultResponseInternal: AuthenticationResultResponseInternal,
        status: GallazaProcessingStatus
    ) {
        when (status) {
            GallazaProcessingStatus.FINISHED -> {
                finished = true
                // Stores the result that startRetakeFlow later reads its retake steps from, then
                // clears the result store's cached items.
                navigation.authenticationResultHolder.result = authenticationResultResponseInternal
                (resultStore as DefaultResultStore).cache.items.clear()
                // The automatic verdict goes into the identification's result, which ResultDelivery hands the caller.
                val resultState = navigation.resultContainer.state
                // APPROVED maps to APPROVED, DENIED or SUSPECTED map to FAILED, and any other
                // status, such as REVIEWING, maps to UNVERIFIED.
                resultState.setResult(resultState.getResult().copy(autoIdentificationStatus = when (authenticationResultResponseInternal.identificationStatus) {
                    GallazaIdentificationStatus.APPROVED.status -> com.gallaza.gallazaSdk.api.response.AutoIdentificationStatus.APPROVED
                    GallazaIdentificationStatus.DENIED.status, GallazaIdentificationStatus.SUSPECTED.status -> com.gallaza.gallazaSdk.api.response.AutoIdentificationStatus.FAILED
                    else -> com.gallaza.gallazaSdk.api.response.AutoIdentificationStatus.UNVERIFIED
                }))
            }
            else -> {}
        }
    }

    /**
     * Can be called repeatedly. The repository is subscribed at most once, while the mediator
     * source is replaced on each call.
     */
    fun subscribe() {
        finished = false

        val repo = identificationRepo
        // Without a repository, only the result store is observed.
        // One repository subscription per view model, so each update is handled once; a later
        // call shows loading again, as a new subscription would.
        if (repo != null && disposables.size() > 0) {
            stateEvent.setValue(Resource.loading(null))
        } else if (repo != null) {
            // Upstream work runs on the io scheduler and callbacks arrive on the main thread, so
            // LiveData setValue in them is allowed.
            val updates = (repo.repository as ResultsRepository).updates
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            // The onSubscribe, doOnNext and final onNext callbacks each route into this view
            // model. Stream errors go to ON_ERROR_MISSING, which reports them to RxJavaPlugins.
            val onSubscribe = ConsumerAction(7, ViewModelAction(this, 1))
            val emptyAction = Functions.EMPTY_ACTION
            val onNext = ConsumerAction(8, ViewModelAction(this, 2))
            val emptyConsumer = Functions.emptyConsumer<Any?>()
            val onResult = ConsumerAction(9, ViewModelAction(this, 3))
            val onErrorMissing = Functions.ON_ERROR_MISSING
            val resultObserver = LambdaObserver<Any?>(onResult, onErrorMissing, emptyAction, emptyConsumer)
            // Observers are chained by hand; unexpected failures surface as NullPointerException
            try {
                val eachObserver = updates.doOnSubscribe(onSubscribe).doOnNext(onNext)
                try {
                    eachObserver.subscribe(resultObserver)
                } catch (e: NullPointerException) {
                    throw e
                } catch (e: Throwable) {
                    // Fatal errors are rethrown as they are. Other errors are reported to
                    // RxJavaPlugins and then rethrown wrapped in a NullPointerException that keeps
                    // the original as its cause.
                    Exceptions.throwIfFatal(e)
                    RxJavaPlugins.onError(e)
                    val wrapped = NullPointerException("Actually not, but can't throw other exceptions due to RS")
                    wrapped.initCause(e)
                    throw wrapped
                }
            } catch (e: NullPointerException) {
                throw e
            } catch (e: Throwable) {
                Exceptions.throwIfFatal(e)
                RxJavaPlugins.onError(e)
                val wrapped = NullPointerException("Actually not, but can't throw other exceptions due to RS")
                wrapped.initCause(e)
                throw wrapped
            }
            // Added only after subscribing succeeded, so a failed subscribe leaves disposables
            // empty and the next call tries again.
            disposables.add(resultObserver)
        }

        // Drop an earlier source so the result store is observed only once
        val component = dependencies
        val resultLiveData = (component.store as DefaultResultStore).resultLiveData
        // MediatorLiveData.addSource throws if the same source is already added with a different
        // observer, so the old registration is removed first.
        mediator.removeSource(resultLiveData)
        val liveData = (component.store as DefaultResultStore).resultLiveData
        mediator.addSource(liveData, ObserverAdapter(20, ViewModelAction(this, 0)))
    }

    public override fun onCleared() {
        // Ends the repository subscription. The mediator's source stays attached to this view
        // model's mediator.
        disposables.dispose()
        super.onCleared()
    }

    companion object {
        /**
         * Only a value equal to the string "0" means no attempts are left. Null or any other value
         * returns true, for example "0" gives false and "1" gives true.
         */
        @JvmStatic
        fun hasAttemptsLeft(internalResult: AuthenticationResultResponseInternal): Boolean {
            return !kotlin.jvm.internal.Intrinsics.areEqual(
                internalResult.attemptsLeft,
                "0"
            )
        }

        /**
         * 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE and StyleSpan(1) is bold. Both spans cover the
         * whole text, and an empty string gets zero-length spans.
         */
        fun createBoldColoredText(span: ForegroundColorSpan, s: String): SpannableString {
            val spannableString = SpannableString(s)
            spannableString.setSpan(span, 0, spannableString.length, 33)
            spannableString.setSpan(StyleSpan(1), 0, spannableString.length, 33)
            return spannableString
        }

        /** The results screen's name for [hasAttemptsLeft]: a retake is possible while attempts remain. */
        @JvmStatic
        fun canRetake(internalResult: AuthenticationResultResponseInternal): Boolean = hasAttemptsLeft(internalResult)

        /** The results dialogs' name for [createBoldColoredText]. */
        @JvmStatic
        fun applySpan(span: ForegroundColorSpan, s: String): SpannableString = createBoldColoredText(span, s)
    }


    // The results screen's names for this view model's streams: the step states (stateEvent),
    // the upload progress (mediator), the approved result, the unexpected error, the error
    // message with its result, and the partner settings of the session.
    fun loadResults() {
        subscribe()
    }

    /** The selected document with its steps (a documents.DocumentSelection), null before any. */
    val documentSource: Any?
        get() = navigation.stepsHolder.flow?.let { documents.DocumentSelection(it) }

    val stepsState: MutableLiveData<Any?>
        get() = stateEvent

    val progressState: MediatorLiveData<Any?>
        get() = mediator

    /**
     * Backed by resultEvent, so it emits for approved and denied results alike.
     */
    val allStepsCompleted: MutableLiveData<Any?>
        get() = resultEvent

    /**
     * Backed by unexpectedErrorEvent, which only ever emits Event(null).
     */
    val errorMessages: MutableLiveData<Any?>
        get() = unexpectedErrorEvent

    /**
     * Backed by errorMessageEvent, which emits the localized message paired with its result.
     */
    val authenticationResults: MutableLiveData<Any?>
        get() = errorMessageEvent

    val sessionInfo: PartnerInfoHolder
        get() = flowSettings

    /** The results screen's name for [onProcessingStatus]. */
    fun updateResult(result: AuthenticationResultResponseInternal, status: GallazaProcessingStatus) =
        onProcessingStatus(result, status)

    /** The results screen's name for [handleIdentificationStatus] with the main activity. */
    fun deliverResult(result: AuthenticationResultResponseInternal, activity: GallazaMainActivity?) =
        handleIdentificationStatus(result, activity)

    /** Whether an error may be offered to the handler the host registered (errors.ErrorHandler). */
    fun canHandleErrors(): Boolean = errors.ErrorHandler.handler != null

    /** The flow's dialog was confirmed: the steps the result asks for are taken again ([startRetakeFlow]). */
    fun getMergedFormValues(activity: AppCompatActivity?) = startRetakeFlow(activity)
}

/**
 * Runs 900 ms after an approved result was posted (kind 0), once its animation has played: the
 * approved result's screen is opened and the result goes to the caller (authResultEvent).
 */
class DelayedResultAction(
    val viewModel: IdentificationViewModel,
    val result: AuthenticationResultResponseInternal,
    val kind: Int,
) : Runnable {
    /**
     * The success screen is opened first, then the result is posted to the caller. Both happen on
     * the main thread that posted this action.
     */
    override fun run() {
        viewModel.navigation.navigationEvents.openSuccess.setValue(Event(true))
        viewModel.navigation.postAuthResult(result)
    }
}
