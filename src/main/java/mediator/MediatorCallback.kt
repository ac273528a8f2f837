package mediator

import app.gallaza.ui.StateMediator

/** A value of the mediator's source becomes the mediator's value. */
class MediatorCallback(val mediator: StateMediator, val id: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        mediator.mediator.setValue(value)
        return Unit
    }
}
