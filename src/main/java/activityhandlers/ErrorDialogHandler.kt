package activityhandlers

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.flow.BooleanEvent
import app.gallaza.ui.ErrorState
import app.gallaza.ui.GallazaViewState
import com.gallaza.gallazaSdk.R
import com.gallaza.gallazaSdk.SdkResponseModels.GallazaError

/**
 * The main activity's error dialog for the session's view model [viewModel]: shows the errors
 * posted to [errorState]. An error that ends the flow (terminateWithoutWaitingResult) finishes it
 * through [events] when the dialog is closed; any other error only closes the dialog and is
 * cleared. A retry closes the dialog and runs [retryStep] (the flow picks its next screen again).
 */
class ErrorDialogHandler<VM>(
    val activity: AppCompatActivity,
    val viewModel: VM,
    val errorState: ErrorState,
    val events: GallazaViewState,
    val retryStep: () -> Unit,
) {
    var dialog: AlertDialog? = null

    fun showError(error: GallazaError) {
        // One error dialog at a time: a new error replaces the one on screen.
        dialog?.dismiss()
        val response = error.gallazaErrorResponse
        val message = response.message ?: response.identifier ?: ""
        val builder = AlertDialog.Builder(activity, R.style.Theme_Gallaza_Dialog)
        builder.setTitle(activity.getString(R.string.gallaza_error_dialog_title))
        builder.setMessage(message)
        builder.setPositiveButton(android.R.string.ok) { shown, _ ->
            shown.dismiss()
            close(error)
        }
        val created = builder.create()
        created.setCancelable(false)
        dialog = created
        created.show()
    }

    /** The error was seen: it is cleared, and a terminating error finishes the flow. */
    fun close(error: GallazaError) {
        errorState.error.setValue(null)
        if (error.terminateWithoutWaitingResult) {
            events.finishEvent.setValue(BooleanEvent(true))
        }
    }

    fun retry() {
        dialog?.dismiss()
        dialog = null
        errorState.error.setValue(null)
        retryStep()
    }
}
