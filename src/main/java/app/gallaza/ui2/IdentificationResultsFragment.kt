/*
 * Shows the results screen of an identification flow: it inflates a status view, builds the list
 * of document steps to show, and wires LiveData from the activity's main view model and the
 * identification view model to observers and dialog handlers whose behaviour is picked by an
 * integer kind. The main view model is taken from the host activity in onCreate, and everything
 * else, including the lateinit step list, adapter and DialogState, is set up in onViewCreated, so
 * those fields can only be used after that. Authentication results lead to an error, a user-error
 * event, or a retake through continueVerification. That method chooses between the zoom ID check,
 * the liveness controller and plain navigation. Liveness events come back through onEvent and are
 * passed to the activity's liveness controller or turned into a failure result.
 */
package app.gallaza.ui2

import app.results.adapter.ResultStepAdapter
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.h0
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import observer.ObserverAdapter
import app.camera.results.DefaultUiState
import app.camera.results.FailureResult
import com.gallaza.gallazaSdk.R
import com.gallaza.gallazaSdk.SdkResponseModels.AutenticationResult.AuthenticationResultResponseInternal
import com.gallaza.gallazaSdk.SdkResponseModels.GallazaError
import com.gallaza.gallazaSdk.SdkResponseModels.GallazaErrorResponse
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import com.gallaza.gallazaSdk.camerasession.commoncamerasession.domain.model.PhotoValidationErrorIdentifierEnum
import com.gallaza.gallazaSdk.core.domain.models.GallazaProcessingStatus
import com.gallaza.gallazaSdk.core.presentation.view.GallazaMainActivity
import com.gallaza.gallazaSdk.idenfycore.models.documentTypeData.DocumentTypeEnum
import com.gallaza.gallazaSdk.idenfycore.models.documentTypeData.Step
import com.gallaza.gallazaSdk.idenfycore.networking.models.responseBodies.PartnerInfo
import com.gallaza.gallazaSdk.identificationresults.presentation.state.IdentificationResultsStepStateEnum
import com.gallaza.gallazaSdk.liveness.idcheck.presentation.models.ZoomIdCheckInitializationParentVC
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase
import com.gallaza.gallazaSdk.navigation.domain.models.GallazaFlowType
import app.confirmation.ui.DispatchFunction2
import dialogs.DialogThemes
import androidx.appcompat.app.AlertDialog
import documents.DocumentSelection
import steps.DocumentTypeItem
import steps.FlowStep
import steps.StepEntry
import steps.StepItem
import model.StepState
import app.flow.BooleanEvent
import helpers.ResultsDialogHelper
import app.identity3.IdentificationViewModel
import listeners.ResultsListener
import identification.FlowListener
import livenessstate.LivenessEnrollmentEvent
import livenessstate.LivenessErrorState
import livenessstate.LivenessIdleState
import livenessstate.EnrollmentEvent
import livenessstate.LivenessState
import livenessstate.LivenessSuccessState
import mapping.StepsResult
import app.results.model.ResultStep
import app.flow.FunctionObserver
import recycler.ResultsListListener
import stepmapping.StepsMapper
import stepresults.StepsFallback
import stepresults.StepsLoaded
import app.bridge.DialogState
import tasks.DelayedStepsTask
import app.codec.StringResolver
import ui.UiDefaults

@StabilityInferred(parameters = 0)
class IdentificationResultsFragment: BaseResultsFragment(), ResultsListener {

    lateinit var resultsAdapter: ResultStepAdapter
    lateinit var resultsStepsHelper: DialogState
    var dialogHelper: ResultsDialogHelper? = null
    var loggingHandler: GallazaInternalLoggingHandlerUseCase? = null
    var callbacks: ResultsCallback? = null
    var retakeListener: FlowListener? = null
    lateinit var steps: List<ResultStep>
    @JvmField
    var flowHelper: ResultsDialogHelper? = null
    lateinit var continueButton: Button
    lateinit var statusIcon: ImageView
    lateinit var titleView: TextView
    lateinit var messageView: TextView
    lateinit var stepsRecycler: RecyclerView
    lateinit var logoView4: ImageView

    /**
     * The integer selects the ResultsObserver branch. Kind 1 is attached to stepsState and kind 2
     * to the processing store in onViewCreated, while kind 0 is created inline there for
     * progressState.
     */
    val stepObserver = ResultsObserver(this, 1)
    val errorObserver = ResultsObserver(this, 2)

    /**
     * Only enrollment events and the terminal success and error states act here; idle and
     * EnrollmentEvent are left as no-ops.
     */
    override fun onEvent(event: LivenessState) {
        when (event) {
            is LivenessEnrollmentEvent -> {
                val response = event.response

                // A null response, or a success value other than false, counts as success. For
                // example, success == null still hides progress and continues the flow.
                if (response == null || response.success != false) {
                    viewModel.setProgressVisible(false)
                    viewModel.continueFlow()
                }
                else {
                    // A failed enrollment is published as a FailureResult on the camera validation
                    // LiveData, carrying the server's message and its continue and retry flags.
                    viewModel.cameraHolder.validationResult.setValue(
                        FailureResult(
                            response.errorMessage,
                            response.canContinue,
                            response.canRetry,
                            try {
                                // The identifier must match an enum constant name exactly. An
                                // unknown name makes valueOf throw, and the catch below turns that
                                // into a null identifier instead of a crash.
                                response.errorIdentifier?.let {
                                    PhotoValidationErrorIdentifierEnum.valueOf(
                                        it
                                    )
                                }
                            } catch (e: Exception) {
                                null
                            },
                            DefaultUiState
                        )
                    )
                }
            }

            is LivenessSuccessState -> {
                (activity as? GallazaMainActivity)?.livenessController?.complete(event.result)
            }

            is LivenessErrorState -> {
                (activity as? GallazaMainActivity)?.livenessController?.cancel()
                (activity as? GallazaMainActivity)?.livenessController?.close()
            }

            is LivenessIdleState -> {
            }

            // The backend's answer to an enrollment sent elsewhere; the results screen has nothing to show for it.
            is EnrollmentEvent -> {
            }
        }
    }

    /**
     * Host interfaces are optional: a host that implements neither leaves both fields null, and
     * every use of them is null-safe.
     */
    override fun onAttach(context: Context) {
        if(context is ResultsCallback) {
            callbacks = context
        }

        if(context is FlowListener) {
            retakeListener = context
        }

        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val dialogTheme = DialogThemes.DEFAULT
        val uiFlags = UiDefaults.FLAGS
        // Throws ClassCastException unless hosted by GallazaMainActivity; viewModel is set before
        // super.onCreate so it already exists while the base class runs.
        viewModel = (activity as GallazaMainActivity).getMainViewModel()

        super.onCreate(savedInstanceState)
    }

    /**
     * Each findViewById result is force-unwrapped, so a layout lacking any of these IDs crashes
     * during inflation.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflate = inflater.inflate(2131558521, container, false)

        statusIcon = inflate.findViewById<ImageView>(R.id.ivStatus)!!
        titleView = inflate.findViewById<TextView>(R.id.tvHead)!!
        stepsRecycler = inflate.findViewById<RecyclerView>(R.id.rvResults)!!
        logoView4 = inflate.findViewById<ImageView>(R.id.ivLogo)!!
        continueButton = inflate.findViewById<Button>(R.id.btnContinue)!!
        // The continue button and status icon start hidden.
        continueButton.visibility = View.GONE
        statusIcon.visibility = View.GONE

        messageView = inflate.findViewById<TextView>(R.id.tvBody)!!
        val layout = inflate.findViewById<ConstraintLayout>(R.id.clBackground)
        return inflate
    }

    /**
     * Dialogs held by flowHelper are dismissed here so they don't outlive the fragment; the casts
     * expect each one to be an AlertDialog or null.
     */
    override fun onDestroy() {
        super.onDestroy()
        flowHelper?.let {
            (it.retakeDialog as AlertDialog?)?.dismiss()
            (it.errorDialog as AlertDialog?)?.dismiss()
        }

        dialogHelper?.release()
        loggingHandler?.logEvent(GallazaLoggingTypeEnum.IDENTIFICATIONRESULTS.tag, "onDestroy - identificationResults")
    }

    override fun onDetach() {
        super.onDetach()
        // Posts a one-shot event on the camera holder to signal that the results screen has left
        // its host.
        viewModel.cameraHolder.resultsClosedEvent.setValue(BooleanEvent(true))
        callbacks = null
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        loggingHandler?.logEvent(GallazaLoggingTypeEnum.IDENTIFICATIONRESULTS.tag, "onResume - identificationResults")
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()

        // callbacks is cleared on every stop and is only set again by onAttach, so it stays null
        // if the fragment restarts without being re-attached.
        if(callbacks != null) {
            callbacks = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Requires GallazaMainActivity as host; reading value forces creation of the lazily held
        // identification view model.
        resultValidator = ((activity as GallazaMainActivity).identificationViewModelLazy.value as IdentificationViewModel)
        flowHelper = ResultsDialogHelper(viewModel, resultValidator, layoutInflater, activity as GallazaMainActivity)
        viewModel.settings.gallazaUISettingsV2
        loggingHandler = viewModel.loggingHandler()
        // Results are requested before the step list is built and before the observers below are
        // attached.
        resultValidator.loadResults()

        val locale = requireActivity().resources.configuration.locale
        val documentSource = resultValidator.documentSource
        // A non-null documentSource must be a DocumentSelection, or this cast throws.
        val documentSteps = if (documentSource != null) (documentSource as DocumentSelection).documentSteps else null

        // Without selected document steps, the results fall back to a passport front/face flow.
        val unseenSteps: StepsResult = if (documentSteps == null) {
            val documentInfo = DocumentTypeItem(DocumentTypeEnum.PASSPORT, "PASSPORT")
            val stepItems = arrayListOf<StepEntry>(StepItem(Step.FRONT.toString()), StepItem(Step.FACE.toString()))
            arrayListOf<StepEntry>(StepItem(Step.FRONT.toString()), StepItem(Step.FACE.toString()))
            val progress = arrayListOf<StepEntry>(StepItem(Step.FRONT.toString()), StepItem(Step.FACE.toString())).map { StepState(it) }
            // The fallback list is wrapped in StepsFallback, while the else branch returns
            // whatever StepsMapper yields for the selected steps.
            StepsFallback(StepsMapper.mapSteps(FlowStep(documentInfo, stepItems, progress, -1), locale).steps)
        } else {
            StepsMapper.mapSteps(documentSteps, locale)
        }

        // Both known variants supply the same kind of list; any other StepsResult subtype throws
        // NoWhenBranchMatchedException.
        steps = when(unseenSteps) {
            is StepsLoaded -> unseenSteps.steps
            is StepsFallback -> unseenSteps.steps
            else -> throw NoWhenBranchMatchedException()
        }

        // Every observer is bound to viewLifecycleOwner, so each one is removed when the view is
        // destroyed and registered again with the next view.
        resultValidator.stepsState.observe(viewLifecycleOwner, stepObserver)
        viewModel.processingStore.data.observe(viewLifecycleOwner, errorObserver)

        resultValidator.progressState.observe(
            this@IdentificationResultsFragment.viewLifecycleOwner,
            ResultsObserver(this, 0)
        )

        // ResultsDialogHandler kinds map one to one to sources: 0 for navigation events (through
        // ObserverAdapter), 3 for allStepsCompleted, 1 for errorMessages and 2 for
        // authenticationResults.
        viewModel.navigationStore.navigationEvents.observe(this@IdentificationResultsFragment
            .viewLifecycleOwner, ObserverAdapter(ObserverAdapter.EVENT, ResultsDialogHandler(this, 0)))

        resultValidator.allStepsCompleted.observe(viewLifecycleOwner, FunctionObserver(ResultsDialogHandler(this, 3), 2))

        resultValidator.errorMessages.observe(viewLifecycleOwner, FunctionObserver(ResultsDialogHandler(this, 1), 2))

        resultValidator.authenticationResults.observe(viewLifecycleOwner, FunctionObserver(ResultsDialogHandler(this, 2), 2))

        // partnerInfo may be null; the nullable cast passes null on instead of throwing.
        this.updateFreemiumLogo(viewModel.sessionInfo?.partnerInfo as PartnerInfo?, view)

        val layoutManager = LinearLayoutManager(this.activity)

        val results = steps
        // The adapter, DialogState and this fragment share the same steps list, so state changes
        // made through resultsStepsHelper are what the adapter draws.
        resultsAdapter = ResultStepAdapter(requireContext(), results)
        stepsRecycler.adapter = resultsAdapter
        stepsRecycler.layoutManager = layoutManager
        stepsRecycler.setWillNotDraw(false)
        stepsRecycler.addOnScrollListener(ResultsListListener(this, 1))

        resultsStepsHelper = DialogState(
            steps,
            resultValidator,
            resultsAdapter,
            stepsRecycler,
            28
        )

        dialogHelper = ResultsDialogHelper(
            requireContext(),
            viewLifecycleOwner,
            layoutInflater,
            viewModel,
        )

        // Hooks the dialog helper's actions back to this fragment through a DispatchFunction2 of
        // kind 4 and a ResultsAction of kind 0.
        dialogHelper?.setup(
            DispatchFunction2(this, 4),
            ResultsAction(this, 0),
        )

        // Keeps the screen awake while this view is attached, so processing results stay visible.
        view.keepScreenOn = true
    }

    /**
     * Fades the title only when the new string differs from the shown text. The alpha goes from 1
     * to 0 in 450 ms, then reverses once back to 1, for 900 ms in total. TextAnimationListener
     * receives the resource ID.
     */
    fun showStatusMessage(stringResId: Int) {
        val beforeAnim = titleView.text
        val afterAnim = this.resources.getString(stringResId)

        if(beforeAnim != afterAnim) {
            val animation = AlphaAnimation(1.0F, 0.0F)

            animation.apply {
                duration = 450L
                repeatCount = 1
                repeatMode = Animation.REVERSE
                setAnimationListener(TextAnimationListener(this@IdentificationResultsFragment, stringResId))
            }

            titleView.startAnimation(animation)
        }
    }

    /**
     * Marks every step ERROR with FINISHED status through the shared DialogState, then hands the
     * list to the adapter with processing off so every row redraws.
     */
    fun showErrorMessage(message: String?) {
        val helper = resultsStepsHelper
        val stepList = helper.steps as List<ResultStep>
        for (step in stepList) {
            helper.setStepState(step, IdentificationResultsStepStateEnum.ERROR, null, GallazaProcessingStatus.FINISHED)
        }

        val adapter = helper.adapter as ResultStepAdapter
        adapter.steps = stepList
        adapter.isProcessing = false
        adapter.notifyDataSetChanged()
        adapter.notifyDataSetChanged()
        // A DelayedStepsTask of kind 1 for the same helper runs on the main thread 200 ms later.
        Handler(Looper.getMainLooper()).postDelayed(DelayedStepsTask(helper, 1), 200L)

        // INVISIBLE hides the button but keeps its layout space, unlike the GONE set in
        // onCreateView.
        continueButton.visibility = View.INVISIBLE
        titleView.text = resources.getString(2131952248)
        // A null message leaves the body text empty.
        messageView.text = message
    }

    fun handleAuthenticationResult(response: AuthenticationResultResponseInternal) {
        // With no retake allowed, the flow ends in a TOO_MANY_REATTEMPTS error with a localized
        // message, raised only while an activity is attached.
        if(!IdentificationViewModel.canRetake(response)) {
            activity?.let {
                viewModel.handleError(
                    GallazaError(
                        GallazaErrorResponse(
                            "TOO_MANY_REATTEMPTS",
                            StringResolver.resolve(requireActivity(), "TOO_MANY_REATTEMPTS")
                        ),
                        false
                    )
                )
            }
        }
        else  {
            // The retake tracker starts only when the host implements FlowListener, and that host
            // must also be GallazaMainActivity.
            retakeListener?.let {
                (it as GallazaMainActivity).retakeTrackerLazy.value.start()
            }
            // The session is marked as a retake before either branch below runs.
            viewModel.sessionInfo?.flowType = GallazaFlowType.RETAKE
            // Only the exact status "USER_ERROR" raises the user-error event; any other value,
            // including null, continues verification.
            if(response.urjanetStatus == "USER_ERROR") {
                viewModel.navigationStore.userErrorEvent.setValue(BooleanEvent(true))
            }
            else {
                continueVerification()
            }
        }
    }

    fun continueVerification() {
        // When the partner uses the zoom ID check, its parent screen is set to this results screen
        // and nothing else happens here.
        if((resultValidator.sessionInfo.partnerInfo as PartnerInfo).useZoomIdCheck) {
            (activity as GallazaMainActivity).zoomIdCheckViewModel().parentScreen.setValue(ZoomIdCheckInitializationParentVC.IdentificationResults)
            return
        }

        val sessionInfo = resultValidator.sessionInfo
        // The stored authentication result must be present, or the !! throws.
        val retakeSteps = viewModel.authenticationResultHolder.result!!.retakeSteps

        // Only the first retake step decides the route, and first() throws if there are no retake
        // steps.
        val latestStepItem = h0.e(retakeSteps).map { StepItem(it.toString()) }.first()
        val hasZoomLiveness = (sessionInfo.partnerInfo as PartnerInfo).zoomLiveliness

        // A FACE retake with zoom liveness either navigates when liveness is skipped, or starts
        // the liveness controller with this fragment as both arguments and advances the liveness
        // flow's document steps. Both !! calls require the controller and flow to exist.
        if(hasZoomLiveness && latestStepItem.stepName() == "FACE") {
            if (resultValidator.sessionInfo.isLivenessSkipped()) {
                viewModel.navigate()
            }
            else {
                (activity as GallazaMainActivity).livenessController!!.start(this, this)
                viewModel.livenessFlow!!.documentSteps?.advance()
            }

            return
        }

        // Any other first step, or no zoom liveness, goes straight to the next screen.
        viewModel.navigate()
    }
}
