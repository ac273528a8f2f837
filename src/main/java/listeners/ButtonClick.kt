package listeners

import app.liveness.observers.SdkController
import androidx.appcompat.app.AlertDialog

/**
 * The action button of the photo-validation error dialog: the dialog is dismissed, then [onAction]
 * receives the error identifier and the step the photo was taken for.
 */
class ButtonClick(
    val controller: SdkController,
    val errorIdentifier: Any?,
    val onAction: (Any?, Any?) -> Any?,
    val step: Any?,
) : (Any?) -> Unit {
    override fun invoke(view: Any?) {
        (controller.dialog as AlertDialog?)?.dismiss()
        onAction(errorIdentifier, step)
    }
}
