package app.camera.ui

import com.gallaza.gallazaSdk.idenfycore.models.documentTypeData.DocumentTypeEnum

/** The step the document camera captures: its name (e.g. "FRONT") and the document it belongs to. */
class CaptureStep(@JvmField val name: String?, @JvmField val type: DocumentTypeEnum?) {
    fun stepType(): String? = name

    fun getDocumentType(): DocumentTypeEnum? = type

    override fun toString(): String = name ?: "NONE"
}
