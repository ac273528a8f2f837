package app.document.flow

import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import com.gallaza.gallazaSdk.idenfycore.networking.models.responseBodies.PartnerInfoDTO
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase

/**
 * The splash's country-list answer (kind 10, the country-list completion of the merged
 * questionnaire.ActionHandler): logs that the request finished and pairs the partner info with
 * the countries for PartnerInfoMapper's second case.
 */
class CountryListHandler(
    @JvmField val state: LoadingState,
    @JvmField val partnerInfo: PartnerInfoDTO,
    @JvmField val kind: Int,
) : (Any?) -> Any {
    override fun invoke(argument: Any?): Any {
        val list = argument as List<*>
        (state.loggingUseCase as GallazaInternalLoggingHandlerUseCase).logEvent(
            GallazaLoggingTypeEnum.NETWORKREQEUST.tag,
            "finished - identification/list/country"
        )
        return Pair(partnerInfo, list)
    }
}
