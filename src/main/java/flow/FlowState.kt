package flow

import com.gallaza.gallazaSdk.navigation.domain.models.GallazaFlowType
import model.StepFlow

/**
 * Whether the flow is a regular pass or a retake. navigate() asks it whether to open the retake
 * screen and whether the step it is about to open is already captured.
 */
class FlowState(val settings: app.crash.PartnerInfoHolder) {

    /** The partner-info holder's flow type, where the results screen and the denied verdict set RETAKE. */
    var flowType: GallazaFlowType
        get() = settings.flowType
        set(value) {
            settings.flowType = value
        }

    fun isRetake(): Boolean = flowType == GallazaFlowType.RETAKE

    /** True when the step after the flow's current one is already completed; no flow, not completed. */
    fun isStepCompleted(flow: StepFlow?): Boolean {
        if (flow == null) {
            return false
        }
        return flow.stepStates.getOrNull(flow.currentIndex + 1)?.isCompleted ?: false
    }
}
