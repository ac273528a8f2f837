/*
 * Shows the identification success screen: a fixed title and message from string resources, plus
 * the partner's logo when the flow settings carry partner info. onCreate takes the shared
 * GallazaViewModel from the host activity and keeps its logging handler, so onCreate must run
 * before onViewCreated reads viewModel. Resume and destroy each log an event under the
 * identification-results tag.
 */
package app.gallaza.ui2

import com.gallaza.gallazaSdk.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.gallaza.ui.GallazaViewModel
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import com.gallaza.gallazaSdk.core.presentation.view.GallazaMainActivity
import com.gallaza.gallazaSdk.idenfycore.networking.models.responseBodies.PartnerInfo
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase
import gallaza.ui.fragments.FreemiumLogoFragment

class IdentificationSuccessFragment : FreemiumLogoFragment() {
    private lateinit var titleText: TextView
    private lateinit var subtitleText: TextView

    private lateinit var viewModel: GallazaViewModel
    /**
     * Nullable copy of the view model's handler; while it is null, the resume and destroy logs are
     * skipped through the safe calls.
     */
    private var loggingHandler: GallazaInternalLoggingHandlerUseCase? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host activity must be GallazaMainActivity, or this cast throws.
        viewModel = (activity as GallazaMainActivity).viewModel
        loggingHandler = viewModel.loggingHandler
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_identification_success, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Logged after super.onDestroy, using the handler captured in onCreate rather than reading
        // the view model again.
        loggingHandler?.logEvent(
            GallazaLoggingTypeEnum.IDENTIFICATIONRESULTS.tag,
            "onDestroy - identificationSuccessResults"
        )
    }

    override fun onResume() {
        super.onResume()
        loggingHandler?.logEvent(
            GallazaLoggingTypeEnum.IDENTIFICATIONRESULTS.tag,
            "onResume - identificationSuccessResults"
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The !! turns a view missing from the layout into an immediate NullPointerException
        // rather than a later failure.
        titleText = view.findViewById(R.id.title)!!
        subtitleText = view.findViewById(R.id.description)!!
        titleText.text = getString(R.string.result_title_success)
        subtitleText.text = getString(R.string.result_messageSuccess)

        //Load the branded logo from partnerInfo if present in API response
        updateFreemiumLogo(viewModel.flowSettingsHolder?.partnerInfo as PartnerInfo?, view)
    }
}
