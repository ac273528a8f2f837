package app.document

import com.gallaza.gallazaSdk.idenfycore.models.documentTypeData.DocumentTypeEnum

/**
 * The document the camera screen is capturing, as the session reports it. value() is its type,
 * which the partner checks and the logs read.
 */
open class DocumentType(@JvmField val type: DocumentTypeEnum?) {

    fun value(): DocumentTypeEnum? = type

    override fun toString(): String = type?.name ?: "NONE"
}

/** A document of several pages, which can also be uploaded as one PDF instead of photos. */
class MultiPageDocument(type: DocumentTypeEnum?) : DocumentType(type)
