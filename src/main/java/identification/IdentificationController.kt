package identification

/** Whether the identification was started and finished in this session. */
class IdentificationController {
    var isStarted: Boolean = false

    var isFinished: Boolean = false
}
