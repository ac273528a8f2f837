package instructions

/** Whether the instructions of the current step were shown. */
class InstructionsState {
    var isShown: Boolean = false
}
