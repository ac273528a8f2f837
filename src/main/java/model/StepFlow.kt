package model

import com.gallaza.gallazaSdk.idenfycore.models.documentTypeData.DocumentTypeEnum
import documentkind.DocumentKind

/** The document a flow captures: its type and whether it is a standard or a custom document. */
open class FlowDocument(val documentType: DocumentTypeEnum, val documentKind: DocumentKind)

/**
 * The steps of the chosen document and the position in them. currentIndex -1 means no step has
 * been opened yet; navigate() opens the step after currentIndex.
 */
open class StepFlow(val document: FlowDocument, steps: List<FlowStep>) {
    var steps: List<FlowStep> = steps

    var currentIndex: Int = -1

    var stepStates: List<StepState> = steps.map { StepState(it) }

    fun currentStep(): FlowStep? = steps.getOrNull(currentIndex)

    fun currentStepName(): String? = currentStep()?.stepName()

    /** The step being captured: the one navigate() opened after currentIndex, until its upload moves the flow on. */
    fun capturedStepName(): String? = steps.getOrNull(currentIndex + 1)?.stepName()

    /** True when no step follows the current one. */
    fun isLastStep(): Boolean = currentIndex + 1 >= steps.size

    /** The captured step counts as completed and the flow moves on to it. */
    fun moveToNextStep() {
        stepStates.getOrNull(currentIndex + 1)?.isCompleted = true
        currentIndex++
    }
}
