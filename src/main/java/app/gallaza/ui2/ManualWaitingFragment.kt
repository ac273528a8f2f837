/*
 * Shows the waiting screen while a manual review is in progress and reacts to its outcome.
 * onViewCreated gathers string resources, the screen state and waiting time of
 * ManualWaitingViewModel, and a back-to-account button into compose view data. It then draws
 * either a registered composable or WaitingStatusContent. Each state from resultsLiveData goes to
 * ManualStateObserver. The back-to-account button and the system back callback both fire
 * backToAccountEvent, whose observer delivers the result, and pending main-thread work is dropped
 * in onDestroy.
 */
package app.gallaza.ui2

import com.gallaza.gallazaSdk.R
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import app.codec.ViewClickBinder
import app.results.compose.WaitingStatusContent
import app.identity3.ManualWaitingViewModel
import resultflow.ResultViewModel
import app.gallaza.ui.GallazaViewModel
import com.gallaza.gallazaSdk.CoreSdkInitialization.GallazaController
import com.gallaza.gallazaSdk.CoreSdkInitialization.models.GallazaDeviceTypeEnum
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import com.gallaza.gallazaSdk.api.ui.GallazaComposeBases
import com.gallaza.gallazaSdk.api.ui.GallazaManualReviewingIdentificationResultsStatusWaitingComposeViewData
import com.gallaza.gallazaSdk.api.ui.ManualReviewingIdentificationResultsStatusWaitingComposeViewResources
import com.gallaza.gallazaSdk.core.presentation.view.GallazaMainActivity
import com.gallaza.gallazaSdk.idenfycore.networking.models.responseBodies.PartnerInfo
import com.gallaza.gallazaSdk.identificationresults.presentation.state.BackToAccountButtonResources
import host.HostAppBridge
import gallaza.ui.fragments.FreemiumLogoFragment

class ManualWaitingFragment : FreemiumLogoFragment() {
    lateinit var viewModel: GallazaViewModel

    private lateinit var statusImageView: AppCompatImageView
    /**
     * Posts to the main thread; onDestroy clears everything queued on it, so nothing posted here
     * runs after the fragment is destroyed.
     */
    @JvmField val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Scoped to this fragment through ViewModelProvider(this) and created on first access; its
     * backToAccountEvent is fired by both the button and the back callback.
     */
    private val backPressViewModel: ResultViewModel by lazy {
        ViewModelProvider(this)[ResultViewModel::class.java]
    }
    /**
     * Lazy holder: the view model is built on the first read of value, which happens in
     * onViewCreated unless other code reads it first.
     */
    @JvmField val resultsViewModel = lazy {
        ViewModelProviderLambda(this, 3).invoke() as ManualWaitingViewModel
    }
    /**
     * Enabled from creation; getBackCallback returns it, and handleBackPressed in the companion
     * runs the same code.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.loggingHandler.logEvent(
                GallazaLoggingTypeEnum.IDENTIFICATIONRESULTS.tag,
                " - onBackPressed, ManualWaiting"
            )
            // Fixed device type of this build
            val deviceType = GallazaDeviceTypeEnum.MOBILE_SDK
            // With deviceType fixed to MOBILE_SDK, the event fires on every back press; under
            // MOBILE_APP it would fire only while HostAppBridge.callback is set.
            when (deviceType) {
                GallazaDeviceTypeEnum.MOBILE_SDK -> backPressViewModel.backToAccountEvent.call()
                GallazaDeviceTypeEnum.MOBILE_APP -> if (HostAppBridge.callback != null) {
                    backPressViewModel.backToAccountEvent.call()
                }
            }
        }
    }

    override fun getBackCallback(): OnBackPressedCallback =
        backPressedCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = (activity as GallazaMainActivity).viewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_manual_waiting, container, false)
    }

    override fun onDestroy() {
        // Cleared first, so queued callbacks do not run once destruction starts.
        mainHandler.removeCallbacksAndMessages(null)
        viewModel.loggingHandler.logEvent(
            GallazaLoggingTypeEnum.IDENTIFICATIONRESULTS.tag,
            " - onDestroy, ManualWaiting"
        )
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        viewModel.loggingHandler.logEvent(
            GallazaLoggingTypeEnum.IDENTIFICATIONRESULTS.tag,
            " - onResume, ManualWaiting"
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The on-hold brand logo is hidden on this screen.
        val onHoldImage = view.findViewById<ImageView>(R.id.onHoldStateBrandLogo)!!
        onHoldImage.visibility = View.GONE

        statusImageView = view.findViewById(R.id.statusSwitchSuspectedImage)!!
        // The status image is made visible only when language selection is needed; the click
        // binding below is set either way.
        if (viewModel.isLanguageSelectionNeeded()) {
            statusImageView.visibility = View.VISIBLE
        }
        ViewClickBinder.onClick(statusImageView) { viewModel.onStatusImageClick() }

        val title = getString(R.string.sdk_review_waiting_title)
        val description = getString(R.string.sdk_review_waiting_description)
        val statusBarTitle = getString(R.string.sdk_review_waiting_status_bar_title)
        val statusBarSubtitle = getString(R.string.sdk_review_waiting_status_bar_subtitle)
        val statusBarDescription =
            getString(R.string.sdk_review_waiting_status_bar_description)
        val resources = resultsViewModel.value

        // Fixed device type of this build
        val deviceType = GallazaDeviceTypeEnum.MOBILE_SDK
        // For MOBILE_SDK the button is visible with the back label and, when tapped, fires the
        // same backToAccountEvent as the system back. Under MOBILE_APP it would be hidden when no
        // host callback is set.
        val backToAccountButtonResources = when (deviceType) {
            GallazaDeviceTypeEnum.MOBILE_SDK -> BackToAccountButtonResources.Visible(
                getString(R.string.sdk_review_waiting_back_button)
            ) { backPressViewModel.backToAccountEvent.call() }

            GallazaDeviceTypeEnum.MOBILE_APP -> if (HostAppBridge.callback != null) {
                BackToAccountButtonResources.Visible(
                    getString(R.string.sdk_review_waiting_back_button)
                ) { backPressViewModel.backToAccountEvent.call() }
            } else BackToAccountButtonResources.Hidden
        }

        // screenState and waitingTime are passed as they stand in ManualWaitingViewModel when the
        // view is created.
        val viewResources = ManualReviewingIdentificationResultsStatusWaitingComposeViewResources(
            title,
            description,
            statusBarTitle,
            statusBarSubtitle,
            statusBarDescription,
            resources.screenState,
            resources.waitingTime,
            backToAccountButtonResources
        )

        val bases = GallazaComposeBases()
        val viewData = GallazaManualReviewingIdentificationResultsStatusWaitingComposeViewData(
            bases,
            viewResources
        )
        // The composable is looked up once, outside setContent, so the choice between it and the
        // default view is fixed for this view.
        val composable = GallazaController.getInstance()
            .gallazaComposableViews
            ?.getManualReviewingIdentificationResultsStatusWaitingComposable()
        // If no composable is registered, the screen draws its own view.
        view.findViewById<ComposeView>(R.id.manualReviewInProgressCompose)!!.setContent {
            if (composable != null) composable(viewData) else WaitingStatusContent.show(viewData)
        }

        // Tied to the view lifecycle, so the observer stops with the view; each emitted state gets
        // a fresh ManualStateObserver bound to this fragment.
        resources.resultsLiveData.observe(viewLifecycleOwner) { state ->
            ManualStateObserver(this).invoke(state)
        }
        // Back to account (the button or system back) leaves the SDK: the caller gets the result
        // as it stands.
        backPressViewModel.backToAccountEvent.observe(viewLifecycleOwner) { viewModel.resultDelivery.deliverResult() }

        //Load the branded logo from partnerInfo if present in API response
        updateFreemiumLogo(viewModel.flowSettingsHolder?.partnerInfo as PartnerInfo?, view)

        //keep screen on (prevent automatic lock)
        view.keepScreenOn = true
    }

    companion object {
        /** The back press of the waiting screen, run as if the system back button was pressed. */
        @JvmStatic
        fun handleBackPressed(owner: ManualWaitingFragment) = owner.backPressedCallback.handleOnBackPressed()
    }
}
