package app.steps

import app.document.DocumentCode
import com.gallaza.gallazaSdk.idenfycore.models.documentTypeData.DocumentTypeEnum
import documentkind.CustomDocument
import documentkind.StandardDocument
import model.FlowDocument
import model.StepFlow

/** One step of a flow (model.FlowStep) under the name the face-authentication camera uses. */
typealias VerificationStep = model.FlowStep

/** A step of the SDK's own Step set, named by its jsonName (e.g. "FACE"). */
typealias NamedStep = model.RegularStep

/**
 * The chosen document of a flow: its type and its code. A code equal to the type's name is a
 * standard document; any other code is the partner's own document.
 */
class DocumentSelection(documentType: DocumentTypeEnum, val documentCode: DocumentCode) :
    FlowDocument(documentType, if (documentCode.code == documentType.name) StandardDocument else CustomDocument(documentCode.code))

/** What is done at one step of a flow. */
sealed class StepAction(val step: VerificationStep)

/** The step's image is captured with the camera. */
class StepCapture(step: VerificationStep) : StepAction(step)

/**
 * A flow set up at once: the document, its steps, what is done at each (one per step, in the
 * flow's order) and the index of the step that is open (e.g. 0 for a single face step).
 */
class StepsConfig(
    document: DocumentSelection,
    steps: List<VerificationStep>,
    val actions: List<StepAction>,
    startIndex: Int
) : StepFlow(document, steps) {
    init {
        stepStates = actions.map { model.StepState(it.step) }
        currentIndex = startIndex
    }
}
