package activityhandlers

import android.app.Activity
import androidx.lifecycle.Observer
import app.flow.BooleanEvent
import mainscreen.MainScreenHost

/**
 * Shows the exit confirmation (the activity's ExitDialogController [controller]) when the view
 * model asks for it (dialogEvents.exitRequested, true), unless the activity is finishing.
 */
class ExitDialogObserver(
    val controller: Any,
    val activity: Activity,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val content = if (value is BooleanEvent) value.contentIfNotHandled else value
        if (content != true || activity.isFinishing) return
        MainScreenHost.of(activity).showExitDialog()
    }
}
