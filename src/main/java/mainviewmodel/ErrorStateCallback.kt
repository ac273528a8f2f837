package mainviewmodel

import app.gallaza.ui.ErrorState
import com.gallaza.gallazaSdk.SdkResponseModels.GallazaError
import com.gallaza.gallazaSdk.SdkResponseModels.GallazaErrorResponse

/**
 * The error stream's subscriber: kind 0 an error arrived and goes to the activity's error dialog;
 * kind 1 the stream itself failed, which is shown as an unexpected error with its message.
 */
class ErrorStateCallback(val errorState: ErrorState, val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        if (kind == 0) {
            errorState.error.setValue(value)
        } else {
            val message = (value as? Throwable)?.message
            errorState.error.setValue(GallazaError(GallazaErrorResponse("UNEXPECTED_ERROR", message)))
        }
        return Unit
    }
}
