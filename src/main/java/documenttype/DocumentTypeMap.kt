package documenttype

import model.FlowStep
import steps.DocumentTypeItem

/**
 * The chosen document as the confirmation screen shows it: its steps in capture order, its type,
 * and whether the face step is a head-movement (zoom liveness) step.
 */
class DocumentTypeMap(
    @JvmField val steps: List<FlowStep>,
    @JvmField val documentType: DocumentTypeItem,
    @JvmField val zoomLiveliness: Boolean,
)
