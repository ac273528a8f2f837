package listeners

import livenessstate.LivenessState

/** Told each liveness state that a liveness session started from the results screen reports. */
interface ResultsListener {
    fun onEvent(event: LivenessState)
}
