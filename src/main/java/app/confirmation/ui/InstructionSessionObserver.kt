package app.confirmation.ui

import androidx.lifecycle.Observer
import livenessstate.LivenessState

/**
 * The instruction screen's observers. [kind] 0 hands the liveness states to the screen; 1 follows
 * the flow's session state: once the session has started, the step's hand-off runs.
 */
class InstructionSessionObserver(@JvmField val fragment: InstructionFragment, @JvmField val kind: Int) :
    (Any?) -> Unit, Observer<Any?> {

    override fun invoke(value: Any?) {
        onChanged(value)
    }

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> if (value is LivenessState) fragment.onLivenessStateChanged(value)
            else -> if (value == true) InstructionFragment.handleFaceStep(fragment)
        }
    }
}
