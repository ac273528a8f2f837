package app.liveness2

import livenessstate.LivenessState

/** A screen that follows the liveness session's states. */
interface GallazaEventCallback {
    fun onLivenessStateChanged(livenessState: LivenessState)
}
