package activityhandlers

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.flow.BooleanEvent
import app.gallaza.ui.GallazaViewModel
import com.gallaza.gallazaSdk.R
import com.gallaza.gallazaSdk.SdkResponseModels.GallazaError

/**
 * The main activity's error dialog: shows the errors the view model posts to errorState.error.
 * An error that ends the flow (terminateWithoutWaitingResult) finishes it when the dialog is
 * closed; any other error only closes the dialog and is cleared.
 */
class ErrorDialogHandler(val activity: AppCompatActivity, val viewModel: GallazaViewModel) {
    var dialog: AlertDialog? = null

    fun showError(error: GallazaError) {
        // One error dialog at a time: a new error replaces the one on screen.
        dialog?.dismiss()
        val response = error.gallazaErrorResponse
        val message = response.message ?: response.identifier ?: ""
        val builder = AlertDialog.Builder(activity, 2132017451)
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
        viewModel.errorState.error.setValue(null)
        if (error.terminateWithoutWaitingResult) {
            viewModel.uiEvents.finishEvent.setValue(BooleanEvent(true))
        }
    }

    /** A retry of the failed step: the dialog goes and the flow picks its next screen again. */
    fun retry() {
        dialog?.dismiss()
        dialog = null
        viewModel.errorState.error.setValue(null)
        viewModel.navigate()
    }
}
