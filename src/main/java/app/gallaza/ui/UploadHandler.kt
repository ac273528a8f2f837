package app.gallaza.ui

import auth.AuthSettingsHolder
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import upload.PdfUploadRepository
import upload.UploadManager

/**
 * Runs the session's uploads: photos on the view model's scope, PDFs through their repository.
 * Each photo's answer (or the Throwable it failed with) goes to uploadResults.
 */
class UploadHandler(val uploadResults: PublishSubject<Any>) {
    lateinit var scope: CoroutineScope

    lateinit var authSettingsHolder: AuthSettingsHolder

    lateinit var uploadUseCase: UploadManager

    lateinit var pdfHandler: PdfUploadRepository

    val pdfUploadRepository: PdfUploadRepository
        get() = pdfHandler
}
