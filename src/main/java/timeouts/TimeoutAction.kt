package timeouts

import app.flow.BooleanEvent
import com.gallaza.gallazaSdk.R
import com.gallaza.gallazaSdk.SdkResponseModels.GallazaError
import com.gallaza.gallazaSdk.SdkResponseModels.GallazaErrorResponse

/**
 * The session timed out (navigationEvents.sessionTimedOut, true): the error dialog tells the user,
 * and the flow ends without waiting for a result when the dialog is closed.
 */
class TimeoutAction(val handler: SessionTimeoutHandler<*>, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val content = if (value is BooleanEvent) value.contentIfNotHandled else value
        if (content != true) return
        val message = handler.context.getString(R.string.gallaza_session_timeout_message)
        handler.errorState.error.setValue(GallazaError(GallazaErrorResponse("SESSION_TIMEOUT", message), true))
    }
}
