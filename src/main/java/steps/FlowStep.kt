package steps

import model.StepFlow
import model.StepState

/**
 * A flow built by the screens: the document, its steps, one progress entry per step and the
 * index to start from (-1, before the first step).
 */
class FlowStep(
    val documentType: DocumentTypeItem,
    steps: List<model.FlowStep>,
    progress: List<*>,
    currentIndex: Int,
) : StepFlow(documentType, steps) {
    init {
        this.currentIndex = currentIndex
        if (progress.size == steps.size && progress.all { it is StepState }) {
            stepStates = progress.map { it as StepState }
        }
    }
}
