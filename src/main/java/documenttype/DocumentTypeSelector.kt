/*
 * Sends the document type to the backend and routes the outcome. requestDocumentType logs the
 * start and returns the request as a Single widened to Any?. onDocumentTypeSet forwards an answer
 * to the capture session's document type stream. onSelectionFailed logs a failure and publishes it
 * on errors.
 */
package documenttype

import androidx.lifecycle.MutableLiveData
import capture.CaptureSession
import com.gallaza.gallazaSdk.idenfycore.networking.models.requestBodies.DocumentTypeRequest
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase
import com.gallaza.gallazaSdk.networking.domain.utils.apiservies.APIService
import io.reactivex.Single

/** Sends the chosen document type (document/set) once the capture session is ready. */
class DocumentTypeSelector(
    val apiService: APIService,
    val captureSession: CaptureSession,
    val loggingHandler: GallazaInternalLoggingHandlerUseCase,
) {
    /**
     * Holds the last failed selection for the screens to observe.
     */
    val errors = MutableLiveData<Throwable>()

    fun requestDocumentType(request: DocumentTypeRequest): Single<Any?> {
        val tag = com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum.NETWORKREQEUST.tag
        // This is logged when the method is called, before anything subscribes to the returned
        // Single.
        loggingHandler.logEvent(tag, "started - document/set")
        // The map only widens the response type to Any?, so the value itself passes through
        // unchanged.
        return apiService.setDocumentTypeObservable(request).map { it as Any? }
    }

    /** The type was set: the answer goes to the session's document type stream. */
    fun onDocumentTypeSet(answer: Any?) {
        // A null answer is replaced by Unit, so the processor always gets a non-null value.
        captureSession.documentTypeProcessor.onNext(answer ?: Unit)
    }

    fun onSelectionFailed(error: Throwable) {
        val tag = com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum.NETWORKREQEUST.tag
        loggingHandler.logEvent(tag, "failed - document/set", error)
        // LiveData.setValue must be called on the main thread, so this handler has to run there.
        errors.setValue(error)
    }
}
