package theming

import android.app.Activity
import app.gallaza.flow.FlowStep
import com.facetec.sdk.FaceTecCustomization
import com.gallaza.gallazaSdk.api.initialization.GallazaSettingsV2
import com.gallaza.gallazaSdk.api.liveliness.GallazaLivenessUIHelper
import com.gallaza.gallazaSdk.api.liveliness.GallazaLivenessUISettings
import com.gallaza.gallazaSdk.idenfycore.networking.models.responseBodies.PartnerInfo

/**
 * The FaceTec customization for a liveness session: a fresh one, with the host's liveness UI
 * settings applied (GallazaLivenessUIHelper) when there are any; the selected document picks the
 * ID-scan image.
 */
object LivenessCustomizer {
    @JvmStatic
    fun create(
        activity: Activity,
        design: GallazaLivenessUISettings?,
        flowData: Any?,
        partnerInfo: PartnerInfo?,
        settings: GallazaSettingsV2,
    ): FaceTecCustomization {
        val customization = FaceTecCustomization()
        if (design != null) {
            GallazaLivenessUIHelper(design).setupCustomLiveness(customization, flowData as? FlowStep)
        }
        return customization
    }
}
