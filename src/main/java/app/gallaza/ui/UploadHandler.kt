package app.gallaza.ui

import auth.AuthSettingsHolder
import com.gallaza.gallazaSdk.camerasession.commoncamerasession.domain.model.PhotoUploadResultModel
import com.gallaza.gallazaSdk.camerasession.commoncamerasession.domain.model.SkipAnalysisEnum
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import navigation.FlowNavigator
import upload.PdfUploadRepository
import upload.UploadManager

/**
 * Runs the session's uploads: photos on the view model's scope, PDFs through their repository.
 * Each photo's answer (or the Throwable it failed with) goes to uploadResults.
 */
class UploadHandler(val uploadResults: PublishSubject<Any>) : FlowNavigator {
    lateinit var scope: CoroutineScope

    lateinit var authSettingsHolder: AuthSettingsHolder

    lateinit var uploadUseCase: UploadManager

    lateinit var pdfHandler: PdfUploadRepository

    val pdfUploadRepository: PdfUploadRepository
        get() = pdfHandler

    /** A stored PDF (the PDF repository's navigator): its answer goes where a photo's does, so the flow moves on alike. */
    override fun onPdfUploaded(model: PhotoUploadResultModel, step: String?, skipAnalysis: SkipAnalysisEnum) {
        uploadResults.onNext(model)
    }

    // The country and document choices move the flow through the selection screens, not the uploads.
    override fun onCountrySet() = Unit

    override fun onDocumentSet() = Unit
}
