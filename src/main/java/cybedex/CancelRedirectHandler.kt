/*
 * Callback for a cancel flow on CybeDex. Kind 0 requests the redirect URL from the network client,
 * wraps it with SingleHelpers.wrap and subscribes on the io scheduler. Kind 1 logs that both the
 * cancel and redirect-URL calls finished, passes the URL response to the redirect handler and then
 * finishes the router. Every other kind sends the Throwable to owner.onError.
 */
package cybedex

import io.reactivex.schedulers.Schedulers

import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import com.gallaza.gallazaSdk.idenfycore.networking.models.responseBodies.URLResponse
import identification.flow.CybeDex
import singles.SingleHelpers
import kotlin.jvm.internal.Lambda

class CancelRedirectHandler(
    val owner: CybeDex,
    val kind: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {
    // kind selects the step this callback performs
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val apiObservable = owner.networkClient.redirectUrl()
            SingleHelpers.wrap(apiObservable, false).subscribeOn(Schedulers.io())
        }
        1 -> {
            // A value that is not a URLResponse throws ClassCastException here, before anything is
            // logged.
            val result = p1 as URLResponse
            owner.logger.logEvent(
                GallazaLoggingTypeEnum.NETWORKREQEUST.tag,
                "finished - identification/cancel"
            )
            owner.logger.logEvent(
                GallazaLoggingTypeEnum.NETWORKREQEUST.tag,
                "finished - identification/get/redirect-url"
            )
            // The redirect is handled first and the router is finished only after that call
            // returns.
            owner.redirectHandler.handle(result)
            owner.router.finish()
            Unit
        }
        else -> {
            owner.onError(p1 as Throwable)
            Unit
        }
    }
}
