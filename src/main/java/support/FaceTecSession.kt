package support

import android.app.Activity
import com.gallaza.gallazaSdk.liveness.idcheck.presentation.models.ZoomIdCheckInitializationParentVC

/**
 * A FaceTec liveness session that was launched: the activity it was launched from, the screen it
 * was started on (restarted or returned to when the session fails), and whether its end resets
 * the results instead of reading FaceTec's result (the remaining photo steps then count as done).
 */
class FaceTecSession(
    val activity: Activity,
    val parent: ZoomIdCheckInitializationParentVC?,
    val resetsResults: Boolean = false,
)
