package app.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.adapters.ConsumerAdapter
import app.bridges.ConsumerBridge
import app.callbacks.DispatchingCallback
import app.events.PartnerInfoLoaded
import app.gallaza.ui.GallazaViewModel
import observer.ObserverAdapter
import extensions.RxExtensions
import app.document.flow.PartnerInfoMapper
import app.repository.PartnerInfoRepository
import app.viewmodel.SplashViewModel
import app.viewmodel.SplashViewModelCallback
import com.gallaza.gallazaSdk.R
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import com.gallaza.gallazaSdk.core.presentation.view.GallazaMainActivity
import com.gallaza.gallazaSdk.idenfycore.networking.models.requestBodies.AuthTokenRequest
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase
import com.gallaza.gallazaSdk.SdkResponseModels.GallazaError
import gallaza.ui.fragments.FreemiumLogoFragment
import app.document.flow.LoadingState
import com.gallaza.gallazaSdk.SdkResponseModels.GallazaErrorResponse
import com.gallaza.gallazaSdk.idenfycore.networking.Resource
import loading.AuthenticationResultData
import session.Session
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.schedulers.Schedulers

internal class SplashFragment : FreemiumLogoFragment(), SplashHost {

    private val viewModel: SplashViewModel by lazy(SplashFragmentInitializer(this, 1))
    private lateinit var sdkComponent: GallazaViewModel
    private var loggingHandler: GallazaInternalLoggingHandlerUseCase? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host must be GallazaMainActivity, or this cast throws; onViewCreated relies on
        // sdkComponent being set here.
        sdkComponent = (activity as GallazaMainActivity).getSdkComponent()
        loggingHandler = sdkComponent.getLoggingHandler()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.gallaza_fragment_splash, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        loggingHandler?.logEvent(GallazaLoggingTypeEnum.SPLASHSCREEN.tag, "onDestroy")
    }

    override fun onResume() {
        super.onResume()
        loggingHandler?.logEvent(GallazaLoggingTypeEnum.SPLASHSCREEN.tag, "onResume")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Registered before either branch posts a result, and tied to the view lifecycle so it
        // stops when the view is destroyed.
        viewModel.resultLiveData.observe(viewLifecycleOwner, ObserverAdapter(DispatchingCallback(this, 8), 2))

        // Reuse the partner info held by the SDK component, otherwise request it
        if (sdkComponent.partnerInfo != null) {
            val value = viewModel
            value.resultLiveData.setValue(PartnerInfoLoaded(sdkComponent.partnerInfo))
        } else {
            val value = viewModel
            val loadingState = value.loadingState
            // This cast throws unless the repository is a PartnerInfoRepository.
            val repository = loadingState.repository as PartnerInfoRepository
            repository.loggingHandler?.logEvent(GallazaLoggingTypeEnum.NETWORKREQEUST.tag, "started - partner/info")
            val request = AuthTokenRequest(repository.sessionProvider.getSession().authToken)
            val partnerInfoRequest = RxExtensions.withNetworkHandling(repository.api.getPartnerInfo(request), false)
            val firstMapper = PartnerInfoMapper(loadingState, 0)
            val firstConsumer = ConsumerBridge(firstMapper, 5)
            val firstStep = SingleFlatMap(partnerInfoRequest, firstConsumer)
            val secondMapper = PartnerInfoMapper(loadingState, 1)
            val secondConsumer = ConsumerBridge(secondMapper, 6)
            // Each item passes through the first mapper and then the second before reaching the
            // success callback.
            val secondStep = SingleMap(firstStep, secondConsumer)
            // The request and both peek steps run on the IO scheduler, while observeOn
            // hands results and errors to the observer on the main thread.
            val subscribed = secondStep.subscribeOn(Schedulers.io())
            val observeScheduler = AndroidSchedulers.mainThread()
            val successCallback = SplashViewModelCallback(value, 0)
            val onSuccess = ConsumerAdapter(successCallback, 25)
            val errorCallback = SplashViewModelCallback(value, 1)
            val onError = ConsumerAdapter(errorCallback, 26)
            val observer = ConsumerSingleObserver(onSuccess, onError)
            // NullPointerException is rethrown unchanged; any other failure from subscribeActual
            // is wrapped in a NullPointerException with a message before being thrown.
            try {
                subscribed.observeOn(observeScheduler).subscribe(observer)
            } catch (e: NullPointerException) {
                throw e
            } catch (e: Throwable) {
                throw NullPointerException("subscribeActual failed").apply { initCause(e) }
            }
            // The observer is added only after subscribing, so the view model's disposables can
            // cancel it.
            value.disposables.add(observer)
        }
    }

    /** The partner-info load works with the session's backend, settings and logger. */
    override fun createLoadingState(): LoadingState {
        val logger = sdkComponent.getLoggingHandler()
        val repository = PartnerInfoRepository(sdkComponent.apiService, { sdkComponent.settings }, logger)
        val session = Session(logger, { sdkComponent.settings }, sdkComponent.apiService)
        return LoadingState(repository, logger, session, sdkComponent.application)
    }

    /**
     * The loaded partner info is kept by the session (the countries go to the country screens)
     * and the flow routes on from it; a failed load is shown as the session's error.
     */
    override fun onSplashResult(result: Any?) {
        val host = activity as GallazaMainActivity? ?: return
        when (result) {
            is PartnerInfoLoaded -> host.getNavigationObserver().routeAfterPartnerInfo(result.partnerInfo)
            is AuthenticationResultData -> {
                val partnerInfo = result.partnerInfo
                sdkComponent.partnerInfoResult = Resource.success(partnerInfo)
                sdkComponent.flowSettingsHolder.setPartnerInfo(partnerInfo)
                sdkComponent.sessionConfiguration.flowState.partnerInfo = partnerInfo
                sdkComponent.flowSettingsHolder.setCountries(result.countryItems)
                sdkComponent.errorLiveData.setValue(result.countryItems)
                // The partner info's loading result for the flow's observers (ObserverRouter 6: liveness;
                // 7: the device-security gate, which routes on).
                sdkComponent.loadingLiveData.value = Resource.success(result)
            }
            is Throwable -> sdkComponent.setError(
                GallazaError(GallazaErrorResponse("GALLAZA_UNEXPECTED_ERROR", result.message), true, 1000)
            )
        }
    }
}
