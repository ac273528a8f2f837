package app.document

import com.gallaza.gallazaSdk.idenfycore.models.documentTypeData.DocumentTypeEnum

/**
 * The document the camera screen is capturing, as the session reports it. value() is its type,
 * which the partner checks and the logs read.
 */
open class DocumentType(@JvmField val type: DocumentTypeEnum?) {

    fun value(): DocumentTypeEnum? = type

    override fun toString(): String = type?.name ?: "NONE"

    companion object {
        /** The steps that photograph no page of the document. */
        private val NOT_PAGES = setOf("FACE", "LIVENESS", "NFC", "URJANET")

        /** The document a flow of [steps] captures: a MultiPageDocument when more than one step is a page. */
        @JvmStatic
        fun of(type: DocumentTypeEnum?, steps: List<String>): DocumentType =
            if (steps.count { it !in NOT_PAGES } > 1) MultiPageDocument(type) else DocumentType(type)
    }
}

/** A document of several pages, which can also be uploaded as one PDF instead of photos. */
class MultiPageDocument(type: DocumentTypeEnum?) : DocumentType(type)
