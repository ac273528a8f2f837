package app.liveness

import livenessstate.LivenessState

/** A screen that reacts to the liveness session's states (success, enrollment, idle, error). */
interface LivenessEventHandler {
    fun handleEvent(event: LivenessState)
}
