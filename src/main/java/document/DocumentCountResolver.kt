package document

import com.gallaza.gallazaSdk.R
import com.gallaza.gallazaSdk.idenfycore.models.documentTypeData.DocumentTypeEnum

/** The picture the confirmation screen shows for a document type: a passport or a card. */
object DocumentCountResolver {
    @JvmStatic
    fun resolve(type: DocumentTypeEnum): Int = when (type) {
        DocumentTypeEnum.PASSPORT, DocumentTypeEnum.NATIONAL_PASSPORT -> R.drawable.default_liveness_document_images_passport
        else -> R.drawable.default_liveness_document_images_id_card
    }
}
