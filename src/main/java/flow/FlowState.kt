package flow

import com.gallaza.gallazaSdk.navigation.domain.models.GallazaFlowType
import model.StepFlow

/**
 * Whether the flow is a regular pass or a retake. navigate() asks it whether to open the retake
 * screen and whether the step it is about to open is already captured.
 */
class FlowState(var flowType: GallazaFlowType = GallazaFlowType.REGULAR) {

    fun isRetake(): Boolean = flowType == GallazaFlowType.RETAKE

    /** True when the step after the flow's current one is already completed; no flow, not completed. */
    fun isStepCompleted(flow: StepFlow?): Boolean {
        if (flow == null) {
            return false
        }
        return flow.stepStates.getOrNull(flow.currentIndex + 1)?.isCompleted ?: false
    }
}
