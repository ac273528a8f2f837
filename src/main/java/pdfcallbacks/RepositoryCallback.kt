package pdfcallbacks

import upload.PdfUploadRepository

/** The PDF upload failed: it is logged and kept for the screen. */
class RepositoryCallback(val repository: PdfUploadRepository, val id: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val tag = com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum.NETWORKREQEUST.tag
        repository.loggingHandler.logEvent(tag, "failed - storage/store/pdf-v2", value as Throwable)
        repository.errors.setValue(value)
        return Unit
    }
}
