package app.progress

/**
 * The verification flow as the liveness enrollment reaches it: told when the liveness step's work
 * is complete, so the flow can go on to its next step.
 */
interface FlowProgress {
    fun complete()
}
