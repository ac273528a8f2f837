package app.gallaza.flow

import com.gallaza.gallazaSdk.idenfycore.models.documentTypeData.DocumentTypeDTO
import com.gallaza.gallazaSdk.idenfycore.models.documentTypeData.DocumentTypeEnum
import app.flow.StepInfo
import app.title.DefaultTitle
import model.StepFlow
import steps.DocumentTypeItem
import steps.StepItem

/**
 * One document the selection screen offers: its type, the steps the server lists for it, and
 * whether its row is picked (selected) or picked when the list is first shown (defaultSelected).
 * Picking one hands it to GallazaViewModel.selectDocumentType; the flow starts before its first
 * step (currentIndex -1).
 */
open class FlowStep(val documentType: DocumentTypeItem, steps: List<model.FlowStep>) : StepFlow(documentType, steps) {
    var selected: Boolean = false
    var defaultSelected: Boolean = false

    /** What its row shows (SectionAdapter): the document type's own text and icon. */
    @JvmField
    val info: StepInfo = StepInfo(documentType.type, DefaultTitle)

    companion object {
        /**
         * The server's document list (document/list-v3) as selection rows, in the server's order.
         * An unknown type becomes OTHER; when only one document is offered, it is picked already.
         * Rows already built pass as they are; no list gives null.
         */
        @JvmStatic
        fun fromDocumentTypes(documentTypes: List<*>?): List<FlowStep>? {
            if (documentTypes == null) return null
            if (documentTypes.all { it is FlowStep }) return documentTypes.map { it as FlowStep }
            val rows = documentTypes.filterIsInstance<DocumentTypeDTO>().map { dto ->
                val type = DocumentTypeEnum.values().firstOrNull { it.name == dto.type } ?: DocumentTypeEnum.OTHER
                val steps = dto.steps.orEmpty().filterNotNull().map { StepItem(it) }
                FlowStep(DocumentTypeItem(type, dto.type), steps)
            }
            if (rows.size == 1) rows[0].defaultSelected = true
            return rows
        }
    }

    /** Set when the current step is given up (the NFC reading ran out of time). */
    var cancelled: Boolean = false

    fun cancel() {
        cancelled = true
    }

    /** The document this flow captures (its type), as the NFC screen reads it. */
    val stepDetails: model.FlowDocument
        get() = document

    /** The document's steps that must be captured, each with whether it is done. */
    val mandatoryItems: List<model.StepState>
        get() = stepStates

    /** Steps on offer besides the mandatory ones; the server lists none apart. */
    val optionalItems: List<model.StepState>
        get() = emptyList()
}
