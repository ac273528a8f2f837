/*
 * Builds a capture screen's photo validation dialog from its title, message, hint, error
 * identifier and retry option, keeps it in activeHandle, then shows it; onRetry and onClose go to
 * the dialog as they are.
 */
package camerasession

import android.content.Context
import dialogs.ValidationDialog

/** Shows the photo validation errors of a capture screen, one dialog at a time (activeHandle). */
class PreviewController(@JvmField val context: Context) {
    @JvmField var activeHandle: ValidationDialog? = null

    companion object {
        @JvmStatic
        fun showValidationError(
            controller: PreviewController,
            title: String?,
            message: String?,
            hint: String?,
            errorIdentifier: String?,
            retryOption: Any?,
            onRetry: Function2<Any?, Any?, Any?>,
            onClose: Function0<Any?>,
        ) {
            val dialog = ValidationDialog(controller.context, title, message, hint, errorIdentifier, retryOption, onRetry, onClose)
            // Any earlier handle is replaced here without being dismissed.
            controller.activeHandle = dialog
            dialog.show()
        }
    }
}
