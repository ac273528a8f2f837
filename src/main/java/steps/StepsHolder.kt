package steps

import model.StepFlow
import model.StepState

/** Holds the flow of the chosen document. */
class StepsHolder {
    var flow: StepFlow? = null

    /** The steps still ahead of the current one. */
    val queue = StepQueue(this)

    /**
     * Brings the step states in line with the flow's steps (one per step, same order), keeping
     * the completed flag of steps that stay.
     */
    fun refresh() {
        val current = flow ?: return
        val old = current.stepStates
        current.stepStates = current.steps.map { step ->
            StepState(step).also { state ->
                state.isCompleted = old.firstOrNull { it.step.stepName() == step.stepName() }?.isCompleted ?: false
            }
        }
    }

    /** The flow under the name the face-authentication camera sets it by. */
    var config: StepFlow?
        get() = flow
        set(value) {
            flow = value
        }
}
