package upload

import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase
import com.gallaza.gallazaSdk.networking.domain.utils.apiservies.APIService
import io.reactivex.disposables.CompositeDisposable

/** Sends the captured photos of a session; each finished upload is counted per step. */
class UploadManager(val apiService: APIService, val loggingHandler: GallazaInternalLoggingHandlerUseCase) {
    val disposables = CompositeDisposable()

    val uploadedSteps: MutableSet<String> = LinkedHashSet()

    fun markUploaded(stepName: String) {
        uploadedSteps.add(stepName)
    }
}

/** Sends PDF documents (storage/store/pdf-v2). */
class PdfUploadRepository(val apiService: APIService, val loggingHandler: GallazaInternalLoggingHandlerUseCase) {
    val disposables = CompositeDisposable()
}
