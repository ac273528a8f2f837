package dialogs

import android.app.AlertDialog
import android.content.Context

/**
 * The photo validation error dialog: title, message and hint; retry calls onRetry with the error's
 * identifier and retry option, close calls onClose.
 */
class ValidationDialog(
    context: Context,
    title: String?,
    message: String?,
    hint: String?,
    errorIdentifier: String?,
    retryOption: Any?,
    onRetry: (Any?, Any?) -> Any?,
    onClose: () -> Any?,
) {
    private val dialog: AlertDialog = AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(listOfNotNull(message, hint).joinToString("\n\n"))
        .setCancelable(false)
        .setPositiveButton(android.R.string.ok) { _, _ -> onRetry(errorIdentifier, retryOption) }
        .setNegativeButton(android.R.string.cancel) { _, _ -> onClose() }
        .create()

    fun show() = dialog.show()

    fun dismiss() = dialog.dismiss()
}
