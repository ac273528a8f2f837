package app.confirmation.ui

import app.instruction.InstructionListAdapter

/**
 * The instruction texts of the current step (a list of lines) go into the screen's list; the
 * adapter is made on the first texts.
 */
class InstructionStateCallback(@JvmField val fragment: InstructionFragment) : (Any?) -> Unit {
    override fun invoke(state: Any?) {
        val lines = (state as? List<*>)?.map { it.toString() } ?: return
        if (!fragment.isAdded) return
        val list = fragment.instructionList
        val adapter = list.adapter as? InstructionListAdapter ?: InstructionListAdapter().also {
            fragment.instructionAdapter = it
            list.adapter = it
        }
        adapter.submit(lines)
    }
}
