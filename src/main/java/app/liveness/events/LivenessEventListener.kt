package app.liveness.events

import livenessstate.LivenessState

/** A screen that reacts to the liveness session's states (success, enrollment, idle, error). */
interface LivenessEventListener {
    fun handleEvent(livenessEvent: LivenessState?)
}
