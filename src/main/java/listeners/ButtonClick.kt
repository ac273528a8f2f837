package listeners

import callbacks.DialogController

/**
 * The action button of the photo-validation error dialog: the dialog is dismissed, then [onAction]
 * receives the error identifier and the step the photo was taken for.
 */
class ButtonClick(
    val controller: DialogController,
    val errorIdentifier: Any?,
    val onAction: (Any?, Any?) -> Any?,
    val step: Any?,
) : (Any?) -> Unit {
    override fun invoke(view: Any?) {
        controller.dismissErrorDialog()
        onAction(errorIdentifier, step)
    }
}
