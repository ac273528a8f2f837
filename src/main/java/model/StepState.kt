package model

/** Whether one step of the flow has been captured; one per step, in the flow's order. */
class StepState(val step: FlowStep) {
    var isCompleted: Boolean = false
}
