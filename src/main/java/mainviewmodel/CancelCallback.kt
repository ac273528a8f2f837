package mainviewmodel

import app.gallaza.ui.GallazaViewModel
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum

/**
 * The answer to the activity's identification/cancel request: kind 0 it succeeded, kind 1 it
 * failed (the Throwable). Either way it is logged and then onFinished runs, so the activity goes
 * on whether or not the server took the cancel.
 */
class CancelCallback(
    val viewModel: GallazaViewModel,
    val onFinished: () -> Unit,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val tag = GallazaLoggingTypeEnum.NETWORKREQEUST.tag
        if (kind == 0) {
            viewModel.loggingHandler.logEvent(tag, "finished - identification/cancel")
        } else {
            viewModel.loggingHandler.logEvent(tag, "failed - identification/cancel", value as Throwable)
        }
        onFinished()
        return Unit
    }
}
