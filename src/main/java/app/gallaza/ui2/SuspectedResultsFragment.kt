/*
 * Shows the suspected-result screen of an identification and, in this build, offers a button to
 * finish the flow. onCreate takes the shared GallazaViewModel from the host activity.
 * onViewCreated builds IdentificationSuspectedResultsViewResources from string resources, the
 * partner support email and two view-model actions, then draws a registered composable or
 * SuspectedResultsView. System back goes through a BackPressHandler that getBackCallback exposes.
 * Resume and destroy are logged under the identification-results tag after the super calls.
 */
package app.gallaza.ui2

import com.gallaza.gallazaSdk.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.ui.platform.ComposeView
import app.codec.ViewClickBinder
import app.navigation.BackPressHandler
import app.results.compose.SuspectedResultsView
import app.gallaza.ui.GallazaViewModel
import com.gallaza.gallazaSdk.CoreSdkInitialization.GallazaController
import com.gallaza.gallazaSdk.CoreSdkInitialization.models.GallazaDeviceTypeEnum
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import com.gallaza.gallazaSdk.api.ui.GallazaComposeBases
import com.gallaza.gallazaSdk.api.ui.IdentificationSuspectedResultsViewComposeViewData
import com.gallaza.gallazaSdk.api.ui.IdentificationSuspectedResultsViewResources
import com.gallaza.gallazaSdk.api.ui.SuspectedResultsButton
import com.gallaza.gallazaSdk.api.ui.SuspectedResultsButtonResources
import com.gallaza.gallazaSdk.api.ui.SuspectedResultsDescriptionResources
import com.gallaza.gallazaSdk.core.presentation.view.GallazaMainActivity
import com.gallaza.gallazaSdk.idenfycore.networking.models.responseBodies.PartnerInfo
import gallaza.ui.fragments.FreemiumLogoFragment

class SuspectedResultsFragment : FreemiumLogoFragment() {

    lateinit var viewModel: GallazaViewModel

    /**
     * Created with the fragment and returned by getBackCallback as its OnBackPressedCallback; how
     * a back press is handled is defined in BackPressHandler.
     */
    private val backPressedCallback: BackPressHandler = BackPressHandler(true, 3)

    private lateinit var statusImageView: AppCompatImageView

    override fun getBackCallback(): OnBackPressedCallback =
        backPressedCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host activity must be GallazaMainActivity; any other host throws ClassCastException
        // here, before any view is created.
        viewModel = (activity as GallazaMainActivity).viewModel
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_suspected_results, container, false)
    }

    /**
     * Logged after super.onDestroy; viewModel was set in onCreate, so it is initialised by then.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.loggingHandler.logEvent(
            GallazaLoggingTypeEnum.IDENTIFICATIONRESULTS.tag,
            " - onDestroy, suspected"
        )
    }

    override fun onResume() {
        super.onResume()
        viewModel.loggingHandler.logEvent(
            GallazaLoggingTypeEnum.IDENTIFICATIONRESULTS.tag,
            " - onResume, suspected"
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The on-hold brand logo is hidden on this screen.
        val onHoldImage = view.findViewById<ImageView>(R.id.onHoldStateBrandLogo)!!
        onHoldImage.visibility = View.GONE

        statusImageView = view.findViewById(R.id.statusSwitchSuspectedImage)!!
        // Shown only when language selection is needed; the click binding below is set whether or
        // not the image is visible.
        if (viewModel.isLanguageSelectionNeeded()) {
            statusImageView.visibility = View.VISIBLE
        }
        ViewClickBinder.onClick(statusImageView) { viewModel.onStatusImageClick() }

        // Fixed device type of this build
        val deviceType = GallazaDeviceTypeEnum.MOBILE_SDK
        // deviceType is fixed to MOBILE_SDK, so the button is visible with its label and each tap
        // calls finishSuspectedResults; under MOBILE_APP it would be hidden.
        val backToAccountButtonResources = when (deviceType) {
            GallazaDeviceTypeEnum.MOBILE_SDK -> SuspectedResultsButtonResources(
                SuspectedResultsButton.SuspectedResultsButtonVisible(
                    getString(R.string.identification_suspected_results_button)
                ) {
                    viewModel.finishSuspectedResults()
                }
            )

            GallazaDeviceTypeEnum.MOBILE_APP -> SuspectedResultsButtonResources(SuspectedResultsButton.SuspectedResultsButtonHidden)
        }

        // The resources hold, in order, the title, then the description with the support email
        // (partner personalisation when present, else a fixed fallback) and a
        // redirectToIdentification action, then the button. The view decides when that action
        // runs.
        val resources = IdentificationSuspectedResultsViewResources(
            getString(R.string.sdk_review_unsuccessful_title),
            SuspectedResultsDescriptionResources(
                getString(R.string.identification_suspected_results_description),
                (viewModel.flowSettingsHolder?.partnerInfo as PartnerInfo?)?.personalisation?.supportEmail
                    ?: "support@vendor.example",
                { viewModel.redirectToIdentification() }
            ),
            backToAccountButtonResources
        )
        // GallazaComposeBases is created fresh for each view and wrapped with the resources into
        // the view data that both renderers take.
        val baseResources = GallazaComposeBases()
        val viewData = IdentificationSuspectedResultsViewComposeViewData(
            baseResources, resources
        )

        // Looked up once per view creation, outside setContent; a null gallazaComposableViews and
        // a null composable both lead to the default view.
        val composable =
            GallazaController.getInstance().gallazaComposableViews?.getIdentificationSuspectedResultsComposable()
        // If no composable is registered, the screen draws its own view.
        view.findViewById<ComposeView>(R.id.suspectedCompose)!!.setContent {
            if (composable != null) composable(viewData) else SuspectedResultsView.Content(viewData)
        }

        //Load the branded logo from partnerInfo if present in API response
        updateFreemiumLogo(viewModel.flowSettingsHolder?.partnerInfo as PartnerInfo?, view)
    }
}
