package controllers

import androidx.lifecycle.Observer
import app.flow.BooleanEvent
import app.flow.FlowCoordinator

/**
 * A close of the flow was asked for (the view model's closeRequested, true): the exit
 * confirmation is requested, whose cancel button ends the identification.
 */
class CloseRequestObserver(val coordinator: FlowCoordinator, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val content = if (value is BooleanEvent) value.contentIfNotHandled else value
        if (content == true) {
            coordinator.viewModel.dialogEvents.exitRequested.setValue(BooleanEvent(true))
        }
    }
}
