package app.steps

/** The session's step items are the flow's named steps (steps.StepItem). */
typealias StepItem = steps.StepItem

/** A step added by name (the LIVENESS step appended after FACE). */
typealias NamedStepItem = steps.StepItem

/** Where one step of the loaded flow stands: still to upload, or uploaded. */
sealed class StepState(val step: StepItem)

class PendingStepState(step: StepItem) : StepState(step)

class UploadedStepState(step: StepItem) : StepState(step)

/**
 * The flow the backend loaded for the session: its steps (steps), every step it names
 * (allSteps, by default the same) and each step's upload state, all pending at first.
 */
class FlowStep(val steps: List<StepItem>, val allSteps: List<StepItem> = steps) {
    val stepStates: MutableList<StepState> = steps.map<StepItem, StepState> { PendingStepState(it) }.toMutableList()
}
