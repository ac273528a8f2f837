/*
 * Runs an NFC reading screen. When the view is created, it asks the backend for a reading key
 * through an Rx chain that runs on the io scheduler and delivers on the main thread, and it binds
 * observers to the presenter's connectivity LiveData. updateUiForStatus turns each
 * NFCReadingStatus into status text plus either a Lottie animation or a result icon. A
 * CountdownTimer driven by ReadingTimerListener is restarted on resume and when the key arrives,
 * and cancelled on pause, on view destruction and when reading starts. The static onReadingStatus
 * either switches an optional, secure partner to the trusted-service flow and navigates, or
 * cancels the step and releases the presenter's resources.
 */
package app.nfc

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LiveData
import com.airbnb.lottie.LottieAnimationView
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import com.gallaza.gallazaSdk.idenfycore.models.documentTypeData.DocumentTypeEnum
import com.gallaza.gallazaSdk.idenfycore.networking.models.responseBodies.PartnerInfo
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase
import com.gallaza.gallazaSdk.navigation.domain.models.NFCOptionalFlowType
import com.gallaza.gallazaSdk.nfcreading.domain.models.NFCReadingKeyValuesModel
import com.gallaza.gallazaSdk.nfcreading.domain.models.NFCReadingStatus
import app.activity.bridge.BaseActivity
import adapters.FunctionConsumer
import app.liveness.ConsumerFunctionAdapter as IndexedConsumer
import countdown.NfcCountDownTimer
import gallaza.ui.fragments.FreemiumLogoFragment
import functions.RequestStepLambda
import handlers.ApiDependenciesLambda
import helpers.RxUtils
import app.codec.ViewClickBinder
import app.codec.ListUtils
import observer.ObserverAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import mappers.ResponseMapper
import operators.CallableSource
import operators.SideEffectSource
import operators.TransformSource
import requests.ApiRequestLambda
import io.reactivex.schedulers.Schedulers
import subscribers.CallbackObserver
import timing.CountdownTimer
import app.gallaza.ui.GallazaViewModel
import viewmodel.ViewModelLambda
import app.nfc.NfcEventHandler as ReadingFragmentLambda
import app.nfc.NfcResultHandler as ReadingStatusLambda

class NfcReadingFragment : FreemiumLogoFragment() {
    /**
     * Each restart cancels the wrapped NfcCountDownTimer before it replaces this reference, so the
     * fragment's own restarts never leave two countdowns running.
     */
    var timer: CountdownTimer? = null

    var loggingUseCase: GallazaInternalLoggingHandlerUseCase? = null
    lateinit var presenter: GallazaViewModel

    lateinit var statusText: TextView
    lateinit var hintText: TextView
    lateinit var resultIcon: ImageView
    lateinit var animationView: LottieAnimationView
    lateinit var infoButton: ImageView

    var keyValues: NFCReadingKeyValuesModel? = null

    /**
     * Both handlers are cleared in onDestroyView with a null token, which drops every pending
     * callback and message so none runs against a destroyed view.
     */
    val handler = Handler(Looper.getMainLooper())
    val pollHandler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The host must be a BaseActivity, or this cast throws; presenter is the activity's shared
        // view model, so its state outlives this fragment.
        presenter = (activity as BaseActivity).viewModel
        loggingUseCase = presenter.loggingUseCase
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(2131558529, container, false)

        hintText = view.findViewById(2131362456)!!
        statusText = view.findViewById(2131362457)!!
        resultIcon = view.findViewById(2131362353)!!
        animationView = view.findViewById(2131362366)!!
        infoButton = view.findViewById(2131362289)!!

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Clears the loading flag that startNfcKeyRequest set, so the shared view-model state does
        // not stay in loading after the screen is gone.
        timer?.let { (it.countDownTimer as NfcCountDownTimer).cancel() }
        presenter.viewModelState.isLoading = false

        handler.removeCallbacksAndMessages(null)
        pollHandler.removeCallbacksAndMessages(null)
    }

    override fun onPause() {
        super.onPause()
        // The reference is kept but cancelled, and onResume replaces it with a new timer, so the
        // countdown starts from the beginning after each resume instead of continuing.
        timer?.let { (it.countDownTimer as NfcCountDownTimer).cancel() }
        loggingUseCase?.logEvent(GallazaLoggingTypeEnum.NFCSCREEN.tag, "onPause")
    }

    override fun onResume() {
        super.onResume()

        loggingUseCase?.logEvent(GallazaLoggingTypeEnum.NFCSCREEN.tag, "onResume")

        // Cancels any earlier countdown first, so a resume after a pause that was never seen
        // cannot leave a second timer running.
        timer?.let { (it.countDownTimer as NfcCountDownTimer).cancel() }
        timer = null
        val newTimer = CountdownTimer(ReadingTimerListener(this))
        timer = newTimer
        (newTimer.countDownTimer as NfcCountDownTimer).start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Info button
        ViewClickBinder.bind(infoButton, ReadingFragmentLambda(this, 0))

        (presenter.connectivityHolder.onlineLiveData as LiveData<Any?>)
            .observe(viewLifecycleOwner, ObserverAdapter(ReadingStatusLambda(this), 2))

        (presenter.connectivityHolder.offlineLiveData as LiveData<Any?>)
            .observe(viewLifecycleOwner, ObserverAdapter(ReadingFragmentLambda(this, 1), 2))

        (presenter.connectivityHolder.errorLiveData as LiveData<Any?>)
            .observe(viewLifecycleOwner, ObserverAdapter(ReadingFragmentLambda(this, 2), 2))

        // Shows LoadingForKey at once, then fires the key request; the observers above are already
        // bound by the time any result arrives.
        startNfcKeyRequest()
        updateFreemiumLogo(presenter.flowSettingsHolder?.partnerInfo as PartnerInfo?, view)

        // Sets the retry count back to zero each time the view is created, so a recreated screen
        // starts with a fresh retry budget.
        presenter.nfcReadingUseCase.setRetryCount(0)
    }

    /**
     * Every handled status shows exactly one of animationView and resultIcon and hides the other;
     * statuses that no branch names fall to else and leave the screen unchanged.
     */
    fun updateUiForStatus(nfcReadingStatus: NFCReadingStatus) {
        when (nfcReadingStatus) {
            NFCReadingStatus.NFCReadingStarted -> {
                statusText.text = getString(2131952358)

                animationView.apply {
                    setAnimation(2131886085)
                    playAnimation()
                    visibility = View.VISIBLE
                }

                resultIcon.visibility = View.INVISIBLE
                hintText.visibility = View.INVISIBLE

                // Stops the countdown once reading begins, so it cannot expire in the middle of a
                // read; it starts again only on resume or on a new KeyHasBeenReceived.
                timer?.let { (it.countDownTimer as NfcCountDownTimer).cancel() }
            }

            NFCReadingStatus.NFCReadingError -> {
                statusText.text = getString(2131952362)

                animationView.visibility = View.INVISIBLE
                resultIcon.run {
                    setImageResource(2131231364)
                    visibility = View.VISIBLE
                }
            }

            NFCReadingStatus.NFCReadingFinished -> {
                statusText.text = getString(2131952359)

                animationView.visibility = View.INVISIBLE
                resultIcon.run {
                    setImageResource(2131231365)
                    visibility = View.VISIBLE
                }
            }

            NFCReadingStatus.LoadingForKey -> {
                statusText.text = getString(2131952361)
                hintText.visibility = View.INVISIBLE

                resultIcon.visibility = View.INVISIBLE

                animationView.run {
                    setAnimation(2131886087)
                    playAnimation()
                    visibility = View.VISIBLE
                }
            }

            NFCReadingStatus.KeyCouldNotBeReceived -> {
                // Only this failure branch writes a log event; the other error branches update the
                // screen alone.
                loggingUseCase?.logEvent(GallazaLoggingTypeEnum.NFCSCREEN.tag, "keyCouldNotBeReceived")
                statusText.text = getString(2131952363)
                animationView.visibility = View.INVISIBLE

                resultIcon.run {
                    setImageResource(2131231364)
                    visibility = View.VISIBLE
                }
            }

            NFCReadingStatus.KeyHasBeenReceived -> {
                // A null flow step, step details or document type falls to the else text, the same
                // as any type other than ID card or passport.
                when (presenter.currentFlowState.flowStep?.stepDetails?.documentType) {
                    DocumentTypeEnum.ID_CARD -> statusText.text = getString(2131952354)
                    DocumentTypeEnum.PASSPORT -> statusText.text = getString(2131952355)
                    else -> statusText.text = getString(2131952353)
                }

                animationView.run {
                    setAnimation(2131886086)
                    playAnimation()
                    visibility = View.VISIBLE
                }

                resultIcon.visibility = View.INVISIBLE

                // Restarts the countdown so the user gets a full window, measured from the moment
                // the key arrives, to hold the document to the device.
                timer?.let { (it.countDownTimer as NfcCountDownTimer).cancel() }
                timer = null
                val newTimer = CountdownTimer(ReadingTimerListener(this))
                timer = newTimer
                (newTimer.countDownTimer as NfcCountDownTimer).start()

                hintText.visibility = View.VISIBLE
            }

            NFCReadingStatus.NFCReadingMissMatch -> {
                // Uses the same text as KeyCouldNotBeReceived and the same icon as the error
                // branches, so on screen a mismatch cannot be told apart from a failed key
                // request.
                statusText.text = getString(2131952363)

                animationView.visibility = View.INVISIBLE
                resultIcon.run {
                    setImageResource(2131231364)
                    visibility = View.VISIBLE
                }
            }

            else -> {
                // Nothing
            }
        }
    }

    /**
     * Builds the request in layers: ApiRequestLambda with the auth token, mapped by
     * ResponseMapper, passed through a side-effect consumer, wrapped by RxUtils.withTimeout, then
     * a RequestStepLambda side effect and transform, with the outcome going to two view-model
     * callbacks.
     */
    fun startNfcKeyRequest() {
        updateUiForStatus(NFCReadingStatus.LoadingForKey)

        val viewModel = presenter
        viewModel.viewModelState.isLoading = true

        val apiDependencies = viewModel.apiDependencies
        // The !! throws before any request is built or logged if the settings have not been
        // loaded.
        val authToken = viewModel.settingsV2!!.authToken
        apiDependencies.loggingUseCase.logEvent(GallazaLoggingTypeEnum.NETWORKREQEUST.tag, "started - nfc/init")

        val mappedRequest = TransformSource(
            CallableSource(ApiRequestLambda(apiDependencies, authToken, 14), 0),
            ResponseMapper(2),
            1
        )
        val observedRequest = SideEffectSource(
            mappedRequest,
            IndexedConsumer(14, ApiDependenciesLambda(apiDependencies, 6)),
            1
        )
        // The timeout wraps the mapped request and its side-effect consumer, so both
        // RequestStepLambda stages after it also see a timeout outcome.
        val timedRequest = RxUtils.withTimeout(observedRequest, 5L)
        val handledRequest = TransformSource(
            SideEffectSource(timedRequest, RequestStepLambda(19), 0),
            RequestStepLambda(20),
            0
        )

        viewModel.schedulerProvider.schedulers()
        // The network call runs on the io scheduler, and results are delivered on the Android main
        // thread.
        val backgroundRequest = handledRequest.subscribeOn(Schedulers.io())
        viewModel.schedulerProvider.schedulers()
        val mainThreadRequest = backgroundRequest.observeOn(AndroidSchedulers.mainThread())

        val observer = CallbackObserver(
            FunctionConsumer(ViewModelLambda(viewModel, 7), 8),
            FunctionConsumer(ViewModelLambda(viewModel, 8), 9)
        )
        mainThreadRequest.subscribe(observer)
        // Adding the observer to the view model's composite disposable means clearing that
        // composite also disposes this request, even if it is still in flight.
        viewModel.uploadCompositeDisposable.add(observer)
    }

    companion object {
        /**
         * Only NFCReadingError or NFCReadingMissMatch, for a partner that is both nfcOptional and
         * isPartnerSecure, takes the trusted-service path; every other case, NFCReadingFinished
         * included, cancels the flow step and releases resources. For example, an error for a
         * partner with nfcOptional true but isPartnerSecure false goes to cancel and release.
         */
        @JvmStatic
        fun onReadingStatus(fragment: NfcReadingFragment, nfcReadingStatus: NFCReadingStatus) {
            if (nfcReadingStatus == NFCReadingStatus.NFCReadingError ||
                nfcReadingStatus == NFCReadingStatus.NFCReadingMissMatch
            ) {
                // Both !! and the cast to PartnerInfo throw if the flow settings or partner info
                // are missing.
                if ((fragment.presenter.flowSettingsHolder!!.partnerInfo as PartnerInfo).nfcOptional &&
                    (fragment.presenter.flowSettingsHolder!!.partnerInfo as PartnerInfo).isPartnerSecure
                ) {
                    // update Documents
                    fragment.presenter.currentFlowState.flowStep?.mandatoryItems?.let { mandatoryItems ->
                        ListUtils.applyToAll(mandatoryItems, FlowItemLambdas.FOR_MANDATORY_ITEMS)
                    }
                    // Updates the optional items independently of the mandatory ones; a null list
                    // in either is skipped without affecting the other.
                    fragment.presenter.currentFlowState.flowStep?.optionalItems?.let { optionalItems ->
                        ListUtils.applyToAll(optionalItems, FlowItemLambdas.FOR_OPTIONAL_ITEMS)
                    }
                    // update flow
                    fragment.presenter.flowSettingsHolder?.nfcOptionalFlowType = NFCOptionalFlowType.TRUSTED_SERVICE

                    // navigate
                    val baseActivity = fragment.activity as? BaseActivity
                    // If the host is not a BaseActivity or no navigator is available, the method
                    // returns without navigating and also skips the cancel and release below.
                    if (baseActivity != null) {
                        val navigator = baseActivity.sourceLazy.value
                        if (navigator != null) {
                            navigator.navigationHandler.navigate()
                            val viewModel = navigator.viewModel
                            val settingsHolder = viewModel.flowSettingsHolder
                            // startNext runs only when a settings holder exists and reports the
                            // flow as not started; otherwise navigate alone moves the user on.
                            if (settingsHolder != null && !settingsHolder.isStarted()) {
                                viewModel.startNext()
                            }
                            return
                        }
                    }
                    return
                }
            }

            // Cancels the step before releasing resources, so the step is ended while the
            // presenter's resources still exist.
            fragment.presenter.currentFlowState.flowStep?.cancel()
            fragment.presenter.releaseResources()
        }
    }

}
