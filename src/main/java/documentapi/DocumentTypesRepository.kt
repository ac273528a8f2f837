/*
 * Holds the application, API service, session data and optional logger next to a replaceable
 * document-type list that starts empty.
 */
package documentapi

import android.app.Application
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase
import com.gallaza.gallazaSdk.networking.domain.utils.apiservies.APIService
import steps.SessionDataHolder

/** Loads the partner's document types (document/list-v3); keeps the last list. */
class DocumentTypesRepository(
    val application: Application,
    val apiService: APIService,
    val sessionDataHolder: SessionDataHolder,
    val loggingHandler: GallazaInternalLoggingHandlerUseCase?,
) {
    /**
     * Starts empty, not null; items are untyped, so each reader casts them.
     */
    var documentTypes: List<*> = emptyList<Any>()
}
