package app.confirmation.ui

import com.gallaza.gallazaSdk.idenfycore.models.documentTypeData.Step
import com.gallaza.gallazaSdk.idenfycore.networking.Resource
import com.gallaza.gallazaSdk.idenfycore.networking.models.responseBodies.PartnerInfo

/**
 * Whether the partner's settings use angle detection on [step]: it runs on the front side when
 * the partner lists detection models, and the instruction screen then plays the tilting clip.
 */
internal fun Resource<PartnerInfo>.supportsStep(step: String?): Boolean {
    val models = data?.jalnoTixModels ?: return false
    return models.isNotEmpty() && step == Step.FRONT.jsonName
}
