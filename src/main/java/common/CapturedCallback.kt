package common

import com.gallaza.gallazaSdk.camerasession.commoncamerasession.domain.model.SkipAnalysisEnum
import documenttype.DocumentTypeSelector
import upload.PdfUploadRepository

/**
 * A request's answer with what was captured when it was sent: 20 the document type was set (the
 * selection is reported through the third value, a Function0), 22 the PDF was stored.
 */
class CapturedCallback(val first: Any?, val second: Any?, val third: Any?, val id: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (id) {
            20 -> {
                (first as DocumentTypeSelector).onDocumentTypeSet(value)
                (third as () -> Any?).invoke()
            }
            else -> {
                val repository = first as PdfUploadRepository
                val tag = com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum.NETWORKREQEUST.tag
                repository.loggingHandler.logEvent(tag, "success - storage/store/pdf-v2")
                repository.uploaded.setValue(third as SkipAnalysisEnum)
            }
        }
        return Unit
    }
}
