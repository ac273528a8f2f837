package identification.flow

/**
 * Logs the document flow's milestones (for example a recognition engine that is not integrated)
 * through [delegate].
 */
class FlowLogger(@JvmField val delegate: Sink) {

    /** Where the flow's log lines go. */
    fun interface Sink {
        fun log(message: String)
    }
}
