package mainviewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum

/**
 * The answer to the activity's identification/cancel request (for the session's view model): kind 0
 * it succeeded, kind 1 it failed (the Throwable). Either way it is logged and then onFinished runs,
 * so the activity goes on whether or not the server took the cancel.
 */
class CancelCallback(
    val viewModel: ViewModel,
    val onFinished: () -> Unit,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val tag = GallazaLoggingTypeEnum.NETWORKREQEUST.tag
        if (kind == 0) {
            Log.d(tag, "finished - identification/cancel")
        } else {
            Log.w(tag, "failed - identification/cancel", value as? Throwable)
        }
        onFinished()
        return Unit
    }
}
