package document.fetch

import app.crash.PartnerInfoHolder
import com.gallaza.gallazaSdk.api.initialization.GallazaSettingsV2
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase
import com.gallaza.gallazaSdk.networking.domain.utils.apiservies.APIService
import network.RequestAdapter
import results.DocumentDataResult

class DocumentDataFetcher(
    val requestHandler: APIService,
    val logger: GallazaInternalLoggingHandlerUseCase,
    val settingsProvider: PartnerInfoHolder,
) {

    /**
     * Logs the start first, then requests the analysed document data.
     */
    fun fetchDocumentData(): DocumentDataResult {
        val strB = GallazaLoggingTypeEnum.NETWORKREQEUST.tag
        logger.logEvent(strB, "started - document/get")
        // If the settings are not GallazaSettingsV2, this cast throws after the start has already
        // been logged, and no request is made.
        val authToken = (settingsProvider.settings as GallazaSettingsV2).authToken
        return RequestAdapter.adapt(requestHandler.getDocumentDataAfterAnalyzation(authToken), false)
    }
}
