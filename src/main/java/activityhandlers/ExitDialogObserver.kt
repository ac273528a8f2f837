package activityhandlers

import androidx.lifecycle.Observer
import app.flow.BooleanEvent
import app.flow.ExitDialogController
import com.gallaza.gallazaSdk.core.presentation.view.GallazaMainActivity

/**
 * Shows the exit confirmation when the view model asks for it (dialogEvents.exitRequested, true),
 * unless the activity is finishing or the dialog is already on screen.
 */
class ExitDialogObserver(
    val controller: ExitDialogController,
    val activity: GallazaMainActivity,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val content = if (value is BooleanEvent) value.contentIfNotHandled else value
        if (content != true || activity.isFinishing) return
        if (controller.dialog?.isShowing == true) return
        controller.showExitDialog()
    }
}
