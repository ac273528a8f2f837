/*
 * Handles the videozip-v2 store callback for one requestId. The mode chosen at construction, not
 * the result, picks the branch. Each branch updates the step status on the owner's listeners, logs
 * through the owner's handler, and drops the requestId entry from the owner's map.
 */
package app.upload

import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import com.gallaza.gallazaSdk.idenfycore.networking.Status
import app.config.ConfigSyncHandler
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase
import identification.CybeDex

/**
 * Handles the result of the videozip-v2 store request; [mode] 0 is the
 * success path, any other value the error path.
 */
class StoreVideoResultHandler(
    val owner: ConfigSyncHandler,
    val requestId: String,
    val mode: Int
) : (Any?) -> Unit {
    /**
     * The casts on owner's fields throw ClassCastException if they hold other types. On success,
     * result is ignored.
     */
    override fun invoke(result: Any?) {
        when (mode) {
            0 -> {
                (owner.handler as GallazaInternalLoggingHandlerUseCase).logEvent(
                    GallazaLoggingTypeEnum.NETWORKREQEUST.tag,
                    "finished - storage/store/videozip-v2"
                )
                (owner.listeners as CybeDex).updateStepStatus(requestId, Status.SUCCESS)
                (owner.random as MutableMap<String, *>).remove(requestId)
            }
            else -> {
                // On the error path, result must be a Throwable, or this cast throws.
                val throwable = result as Throwable
                (owner.listeners as CybeDex).updateStepStatus(requestId, Status.ERROR)
                (owner.handler as GallazaInternalLoggingHandlerUseCase).logEvent(GallazaLoggingTypeEnum.ERROREVENT.tag, throwable.toString(), throwable)
                (owner.random as MutableMap<String, *>).remove(requestId)
            }
        }
    }
}
