package activityhandlers

import app.flow.BooleanEvent
import com.gallaza.gallazaSdk.SdkResponseModels.GallazaError

/**
 * The error dialog's observers: kind 0 gets errorState.error (a GallazaError, or null once it is
 * cleared), kind 1 the retry requests (true retries).
 */
class ErrorDialogAction(val handler: ErrorDialogHandler<*>, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val content = if (value is BooleanEvent) value.contentIfNotHandled else value
        when (kind) {
            0 -> if (content is GallazaError) handler.showError(content)
            else -> if (content == true) handler.retry()
        }
    }
}
