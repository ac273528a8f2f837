package app.support

import com.gallaza.gallazaSdk.R
import com.gallaza.gallazaSdk.idenfycore.models.documentTypeData.DocumentTypeEnum
import steps.DocumentTypeItem

/** The icon a document row shows for its type: a passport page for passports, a card for the others. */
object StepIcons {
    @JvmStatic
    fun iconFor(type: Any?): Int {
        val documentType = if (type is DocumentTypeItem) type.type else type
        return when (documentType) {
            DocumentTypeEnum.PASSPORT, DocumentTypeEnum.NATIONAL_PASSPORT -> R.drawable.default_liveness_document_images_passport
            else -> R.drawable.default_liveness_document_images_id_card
        }
    }
}
