/*
 * Tracks one identification session: its steps, each step's loading status, and whether a
 * document, a country, the documents and the photos are all done. onFlowLoaded stores the FlowStep
 * and calls startIdentification. That call resets the per-session subjects, builds statusList and
 * stepList from the partner info, and subscribes a combineLatest of four Boolean subjects that
 * feeds resultsReady, which observeResults forwards to analyticsTracker. onDocumentSelected,
 * onCountrySelected, notifyDocumentsReady or complete, and onPhotoUploaded feed those subjects,
 * while updateStepStatus moves steps off LOADING. startIdentification must run before anything
 * calls notifyDocumentsReady or handles a Skip or Success upload, since only it creates
 * documentsReady and photosReady.
 */
package identification

import androidx.lifecycle.h0 as LifecycleOwner

import com.gallaza.gallazaSdk.CoreSdkInitialization.GallazaUserFlowController
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import com.gallaza.gallazaSdk.camerasession.commoncamerasession.domain.model.PhotoUploadResultModel
import com.gallaza.gallazaSdk.camerasession.commoncamerasession.domain.model.SkipAnalysisEnum
import com.gallaza.gallazaSdk.camerasession.documentscamerasession.ui.utils.ObservingIdentificationSessionEnum
import com.gallaza.gallazaSdk.idenfycore.models.documentTypeData.Step
import com.gallaza.gallazaSdk.idenfycore.networking.Status
import com.gallaza.gallazaSdk.idenfycore.networking.models.responseBodies.PartnerInfo
import com.gallaza.gallazaSdk.identificationresults.domain.models.IdentificationResultResponse
import com.gallaza.gallazaSdk.identificationresults.presentation.state.IdentificationResultsUploadedPhotosState
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase
import com.gallaza.gallazaSdk.navigation.domain.models.NFCOptionalFlowType
import com.gallaza.gallazaSdk.providerselection.domain.models.UrjanetLoginResponse

import app.login.AnalyticsTracker
import app.selection.SelectionState as ResultDelivery
import app.crash.PartnerInfoHolder
import app.upload.UploadService as FlowController
import app.upload.UploadedPhotosPresenter as FlowControllerImpl
import app.documents.DocumentStepItem
import app.documents.DocumentApi as CameraConfirmationFragment
import app.identity2.ResultCallback
import app.identity2.ResultCallbackImpl
import app.login.LoginApiClient as SchedulerProvider
import identification.flow.CybeDex as SessionStateHolder
import app.status.StatusItem
import app.steps.FlowStep
import app.steps.NamedStepItem
import app.steps.PendingStepState
import app.steps.StepItem
import app.steps.UploadedStepState

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function4
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import java.util.ArrayList

/**
 * startIdentification clears and refills sessionScheduler, and observeResults does the same with
 * resultScheduler, so each session keeps only its own subscriptions.
 */
class CybeDex(
    val uploadScheduler: CompositeDisposable,
    val resultScheduler: CompositeDisposable,
    val sessionScheduler: CompositeDisposable,
    val partnerInfo: PartnerInfoHolder,
    val resultsRepository: FlowController,
    val nfcFlowRouter: CameraConfirmationFragment,
    val identificationState: ResultCallback,
    @JvmField
    val lifecycleOwner: LifecycleOwner,
    val stepProvider: SessionStateHolder,
    val schedulerProvider: SchedulerProvider,
    val photoRepository: ResultDelivery,
    val analyticsTracker: AnalyticsTracker
) : FlowListener, upload.UploadCoordinator, app.progress.FlowProgress {

    var pendingRequests = 0

    /**
     * A PublishSubject, so a subscriber sees only uploads reported after it subscribes; NotSkip,
     * Skip and Success uploads are all emitted here.
     */
    var uploadedPhotos = PublishSubject.create<PhotoUploadResultModel>()

    var stepList: ArrayList<StepItem> = arrayListOf()
    val countrySelected = BehaviorSubject.create<Boolean>()
    var photosUploadedFlag = BehaviorSubject.create<Boolean>()
    /**
     * startIdentification never recreates documentSelected or countryChosen, so a true from an
     * earlier session still counts in the next combineLatest.
     */
    var documentSelected = BehaviorSubject.create<Boolean>()
    var countryChosen = BehaviorSubject.create<Boolean>()

    /**
     * Created once and kept across sessions; it receives true only while all four combined flags
     * are true.
     */
    val resultsReady = BehaviorSubject.create<Boolean>()

    /**
     * Both are assigned only in startIdentification; reading either before the first session
     * starts throws UninitializedPropertyAccessException.
     */
    lateinit var documentsReady: BehaviorSubject<Boolean>
    lateinit var photosReady: BehaviorSubject<Boolean>
    var loggingHandler: GallazaInternalLoggingHandlerUseCase? = null

    var statusList: ArrayList<StatusItem> = arrayListOf()
    /**
     * Starts false and becomes true once no status item is LOADING, or at once when the partner
     * does not record identification.
     */
    var sessionActive = BehaviorSubject.createDefault(false)

    var maxRetries = 5

    var documentStepItem: DocumentStepItem? = null

    @JvmField
    var urjanetLogin: UrjanetLoginResponse? = null


    /**
     * Handles only NotSkip, Skip and Success; any other SkipAnalysisEnum value is ignored. NotSkip
     * just forwards the result, while Skip and Success also mark the step uploaded and may
     * complete the photos.
     */
    override fun onPhotoUploaded(uploadResultModel: PhotoUploadResultModel, documentType: String, skipAnalysisEnum: SkipAnalysisEnum) {
      when(skipAnalysisEnum){
          SkipAnalysisEnum.NotSkip -> {
              uploadedPhotos.onNext(uploadResultModel)
          }
          SkipAnalysisEnum.Skip, SkipAnalysisEnum.Success -> {
              // indexOfFirst gives -1 when no step has this name, and then no state is replaced.
              val index = flowData.stepStates.indexOfFirst { state -> state.step.name == documentType }
              if (index > -1) {
                  flowData.stepStates[index] = UploadedStepState(flowData.stepStates[index].step)
              }
              // Steps uploaded through Urjanet do not count towards the uploaded photos
              val remainingStates = flowData.stepStates.filter { state -> state.step.name != "URJANET" }
              // Example: with DOC and FACE uploaded and only URJANET still pending, the filtered
              // list has no pending state, so photos are reported ready. An empty list also
              // passes, because none is true on empty input.
              if (remainingStates.none { state -> state is PendingStepState }) {
                  GallazaUserFlowController.onPhotosUploaded(true)
                  photosReady.onNext(true)
              }
              photosUploadedFlag.onNext(true)
              uploadedPhotos.onNext(uploadResultModel)
              (resultsRepository as FlowControllerImpl).setStepStatus(
                  documentType,
                  IdentificationResultsUploadedPhotosState.IdentificationResultsStatus.SUCCESS
              )
          }
          else -> Unit
      }
    }

    /**
     * Only the first LOADING item with this name changes, so two items with the same name need two
     * calls. Example: items A and B LOADING; updating A leaves B LOADING, and updating B then
     * emits true. With an empty statusList, true is emitted at once.
     */
    fun updateStepStatus(stepName: String, status: Status) {
        statusList.find { step -> step.stepName == stepName && step.status == Status.LOADING }?.status = status
        if (statusList.none { item -> item.status == Status.LOADING }) {
            sessionActive.onNext(true)
        }
    }

    /**
     * Order matters. Pending results are reset and old subscriptions disposed, fresh subjects are
     * made, status and step lists are rebuilt, and only then is the new readiness chain
     * subscribed.
     */
    fun startIdentification(stepList: List<StepItem>, observingSessionEnum: ObservingIdentificationSessionEnum) {
        sessionScheduler.apply {
            (identificationState as ResultCallbackImpl).results.onNext(IdentificationResultResponse.EmptyData)
            clear()
            pendingRequests = 0
            photosUploadedFlag = BehaviorSubject.create()
            documentsReady = BehaviorSubject.create()
            photosReady = BehaviorSubject.create()
            // Only REGULAR empties statusList and resets sessionActive; other modes keep the old
            // list, so the LOADING items below are appended to it.
            when (observingSessionEnum) {
                ObservingIdentificationSessionEnum.REGULAR -> {
                    statusList = arrayListOf()
                    sessionActive = BehaviorSubject.createDefault(false)
                }

                else -> Unit

            }
            photosUploadedFlag = BehaviorSubject.create()
            (partnerInfo.info as PartnerInfo).let { info ->
                if (info.recordIdentification) {
                    // A new subject replaces the old one, so anyone still subscribed to the old
                    // sessionActive sees none of this session's emissions.
                    sessionActive = BehaviorSubject.createDefault(false)
                    stepList.forEach {
                        // A step gets a LOADING item only when its name equals some Step.jsonName;
                        // other steps are never tracked and cannot hold sessionActive back.
                        Step.values().toList().firstOrNull { identificationStep -> identificationStep.jsonName == it.name }?.run {
                            statusList.add(StatusItem().apply {
                                stepName = it.name
                                status = Status.LOADING
                            })
                        }
                    }
                } else {
                    sessionActive.onNext(true)
                }


                stepList.let { STEPList ->
                    this@CybeDex.stepList = arrayListOf<StepItem>().apply {
                        addAll(STEPList)
                    }

                    // Example: zoomLiveliness on and steps DOC, FACE become DOC, FACE, LIVENESS,
                    // and documentsReady waits for complete(). Without FACE, or with
                    // zoomLiveliness off, documents count as ready at once.
                    if (info.zoomLiveliness) {
                        if (STEPList.find { item -> item.name == "FACE" } != null) {
                            this@CybeDex.stepList.add(NamedStepItem(Step.LIVENESS.toString()))
                        } else {
                            notifyDocumentsReady()
                        }

                    } else {
                        notifyDocumentsReady()
                    }
                }

                (resultsRepository as FlowControllerImpl).steps = this@CybeDex.stepList

                // Runs before the combineLatest below is added, so the result observer is already
                // subscribed when the first readiness value arrives.
                observeResults()

            }

            // combineLatest emits nothing until each of the four subjects has emitted once; after
            // that every new value re-evaluates the AND. Example: document, country and documents
            // true but photosReady still empty means no emission yet.
            add(
                Observable.combineLatest(documentSelected,
                    countryChosen,
                    documentsReady,
                    photosReady,
                    Function4<Boolean, Boolean, Boolean, Boolean, Boolean> { documentSet, countrySet, documentsDone, photosDone ->
                        documentSet && countrySet && documentsDone && photosDone
                    })
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe { ready -> resultsReady.onNext(ready) }
            )
        }
    }

    /**
     * Step names are taken from allSteps, while startIdentification receives flowStep.steps.
     */
    override fun onFlowLoaded(flowStep: FlowStep) {
        val stepNames = flowStep.allSteps.map { stepItem -> stepItem.name }

        if (stepNames.contains(Step.NFC.jsonName)) {
            // NFC reading is only a default; a flow type that is already set is kept.
            if (partnerInfo.nfcFlowType == null) {
                partnerInfo.nfcFlowType = NFCOptionalFlowType.NFC_READING
            }
        }

        // Must be assigned before startIdentification, because onPhotoUploaded reads
        // flowData.stepStates.
        this.flowData = flowStep
        startIdentification(flowStep.steps, ObservingIdentificationSessionEnum.REGULAR)
    }

    fun onCountrySelected() {
        loggingHandler?.logEvent(GallazaLoggingTypeEnum.COUNTRYSELECTION.tag, "CountrySet")
        countryChosen.onNext(true)
    }

    fun notifyDocumentsReady() {
        documentsReady.onNext(true)
    }

    /** The liveness enrollment was accepted: the documents are ready, as the zoomLiveliness flow waits for above. */
    override fun complete() = notifyDocumentsReady()

    fun onDocumentSelected() {
        loggingHandler?.logEvent(GallazaLoggingTypeEnum.DOCUMENTSELECTION.tag, "DocumentTypeItemSet")
        documentSelected.onNext(true)
    }

    lateinit var flowData: FlowStep

    /**
     * Returns null until onFlowLoaded has stored a flow.
     */
    override fun getFlowData(): Any? = if (this::flowData.isInitialized) flowData else null



    /**
     * Both the value handler and the error handler call track(), so every readiness value and a
     * terminal error are tracked. resultsReady is a BehaviorSubject, so its latest value, if any,
     * is delivered as soon as this subscribes.
     */
    fun observeResults() {
        resultScheduler.apply {
            clear()
            add(
                resultsReady.subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({ analyticsTracker.track() }, { analyticsTracker.track() })
            )
        }
    }



    /** The provider login's trigger: it starts at once, the login button's click being its request. */
    val loginRequest: Observable<Boolean>
        get() = Observable.just(true)

    /** The document step the user picked, for the results dialogs (null until one is). */
    @JvmField
    var selectedStep: app.steps.DocumentStepItem? = null
}
