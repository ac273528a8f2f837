package document.fetch

import app.crash.PartnerInfoHolder
import com.gallaza.gallazaSdk.api.initialization.GallazaSettingsV2
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase
import com.gallaza.gallazaSdk.networking.domain.utils.apiservies.APIService
import helpers.RequestAssembly
import io.reactivex.Single
import response.DocumentResponse

class DocumentDataFetcher(
    val requestHandler: APIService,
    val logger: GallazaInternalLoggingHandlerUseCase,
    val settingsProvider: PartnerInfoHolder,
) {

    /**
     * Logs the start first, then requests the analysed document data.
     */
    fun fetchDocumentData(): Single<DocumentResponse> {
        val strB = GallazaLoggingTypeEnum.NETWORKREQEUST.tag
        logger.logEvent(strB, "started - document/get")
        // If the settings are not GallazaSettingsV2, this cast throws after the start has already
        // been logged, and no request is made.
        val authToken = (settingsProvider.settings as GallazaSettingsV2).authToken
        return RequestAssembly.assemble(requestHandler.getDocumentDataAfterAnalyzation(authToken), false)
    }
}
