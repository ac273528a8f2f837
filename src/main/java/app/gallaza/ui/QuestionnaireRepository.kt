package app.gallaza.ui

import app.crash.PartnerInfoHolder
import com.gallaza.gallazaSdk.api.initialization.GallazaSettingsV2
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase
import com.gallaza.gallazaSdk.networking.domain.utils.apiservies.APIService

/**
 * What the questionnaire's submission needs: the logger, the partner info (its scan reference
 * names the identification), the current settings (their auth token authorizes the request) and
 * the backend.
 */
class QuestionnaireRepository(
    @JvmField val loggingHandler: GallazaInternalLoggingHandlerUseCase?,
    @JvmField val partnerInfoHolder: PartnerInfoHolder,
    @JvmField val authStore: AuthStore,
    @JvmField val api: APIService,
) {
    /** Gives the settings at the moment a request is built. */
    fun interface AuthStore {
        fun current(): GallazaSettingsV2
    }
}
