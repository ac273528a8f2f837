package controllers

import activityhandlers.FlowScreens
import androidx.lifecycle.Observer
import app.flow.BooleanEvent

/**
 * A close of the flow was asked for (the view model's closeRequested, true): the exit confirmation
 * is requested on the flow coordinator's view model; its cancel button ends the identification.
 */
class CloseRequestObserver(val coordinator: Any, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val content = if (value is BooleanEvent) value.contentIfNotHandled else value
        if (content == true) {
            FlowScreens.current.requestExit(coordinator)
        }
    }
}
