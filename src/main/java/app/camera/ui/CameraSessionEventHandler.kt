package app.camera.ui

import android.view.View
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import kotlin.jvm.internal.Lambda

// Handles the document camera session's observed values, selected by actionId.
class CameraSessionEventHandler(
    val fragment: CameraSessionFragment,
    val actionId: Int
) : Lambda<Unit>(1), (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (actionId) {
            // The session's dialog is shown or dismissed; null leaves it as it is.
            DIALOG_VISIBLE -> {
                val visible = p1 as Boolean? ?: return
                if (visible) {
                    fragment.dialog?.show()
                } else {
                    fragment.dialog?.dismiss()
                }
            }

            // A one-shot session event is written to the session log.
            SESSION_EVENT -> {
                fragment.loggingHandler.logEvent(
                    GallazaLoggingTypeEnum.CAMERASESSION.tag,
                    "session event - $p1"
                )
            }

            // The loading overlay covers the preview while loading; null leaves it as it is.
            LOADING_VISIBLE -> {
                val visible = p1 as Boolean? ?: return
                fragment.loadingOverlay?.visibility = if (visible) View.VISIBLE else View.INVISIBLE
            }
        }
    }

    companion object {
        const val DIALOG_VISIBLE = 1
        const val SESSION_EVENT = 2
        const val LOADING_VISIBLE = 3
    }
}
