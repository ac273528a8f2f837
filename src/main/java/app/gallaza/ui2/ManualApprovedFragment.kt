/*
 * Shows the manual-approval result screen: it inflates its layout, applies the partner logo when
 * partner info is present and lets the approve button finish the flow. viewModel comes from
 * ResultsHostFragment. Resume and destroy are logged under the identification-results tag before
 * the super calls.
 */
package app.gallaza.ui2

import com.gallaza.gallazaSdk.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import com.gallaza.gallazaSdk.idenfycore.networking.models.responseBodies.PartnerInfo

class ManualApprovedFragment : ResultsHostFragment() {

    private lateinit var approveButton: Button

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_manual_approved, container, false)
    }

    override fun onDestroy() {
        viewModel.loggingHandler.logEvent(
            GallazaLoggingTypeEnum.IDENTIFICATIONRESULTS.tag,
            " - onDestroy, ManualApproved"
        )
        super.onDestroy()
    }

    override fun onResume() {
        viewModel.loggingHandler.logEvent(
            GallazaLoggingTypeEnum.IDENTIFICATIONRESULTS.tag,
            " - onResume, ManualApproved"
        )
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The !! fails at once with a NullPointerException if the layout lacks buttonApproved.
        approveButton = view.findViewById(R.id.buttonApproved)!!

        //Load the branded logo from partnerInfo if present in API response
        updateFreemiumLogo(viewModel.flowSettingsHolder?.partnerInfo as PartnerInfo?, view)

        // The listener is set on every new view, so a recreated view keeps the same finish action.
        approveButton.setOnClickListener {
            viewModel.finishManualApproved()
        }
    }
}
