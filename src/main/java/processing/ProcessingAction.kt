package processing

import app.flow.BooleanEvent

/**
 * Kind 0: a value of the view model's mediator source becomes the mediator's value (the state the
 * screens observe). Kind 1: an upload finished (true), so the flow moves on to its next screen.
 */
class ProcessingAction(val handler: ProcessingHandler<*>, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> handler.stateMediator.mediator.setValue(value)
            else -> {
                val content = if (value is BooleanEvent) value.contentIfNotHandled else value
                if (content == true) {
                    handler.onUploadFinished()
                }
            }
        }
    }
}
