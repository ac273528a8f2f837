/*
 * Continues the request chains that CybeDex starts, with one class serving as every success and
 * failure callback, selected by step. Steps 0 and 4 log a finished cancel or report and then fetch
 * the redirect URL. Steps 1 and 3 mark the failure and route, and step 2 hands the redirect
 * response on and routes. Any other step fetches the redirect URL after a failed report.
 */
package identification.flow

import kotlin.jvm.internal.Lambda
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import com.gallaza.gallazaSdk.idenfycore.networking.models.responseBodies.URLResponse
import okhttp3.ResponseBody

/**
 * status is the code that handleError derived; it is passed unchanged to each later request and to
 * router.route.
 */
class FlowStepCallback(val flow: CybeDex, val status: String, val step: Int) :
    Lambda<Any?>(1), (Any?) -> Any? {
    override operator fun invoke(input: Any?): Any? {
        when (step) {
            0 -> {
                val e = input as ResponseBody
                flow.logger.logEvent(
                    GallazaLoggingTypeEnum.NETWORKREQEUST.tag,
                    "finished - identification/cancel"
                )
                flow.requestRedirectUrl(status)
                return Unit
            }
            1 -> {
                val t = input as Throwable
                flow.progressDialog.markFailedIfNotApproved()
                flow.router.route(status)
                return Unit
            }
            2 -> {
                val urlResponse = input as URLResponse
                flow.logger.logEvent(
                    GallazaLoggingTypeEnum.NETWORKREQEUST.tag,
                    "finished - identification/get/redirect-url"
                )
                flow.redirectHandler.handle(urlResponse)
                flow.router.route(status)
                return Unit
            }
            3 -> {
                val t = input as Throwable
                flow.progressDialog.markFailedIfNotApproved()
                flow.router.route(status)
                return Unit
            }
            4 -> {
                val e = input as ResponseBody
                flow.logger.logEvent(GallazaLoggingTypeEnum.NETWORKREQEUST.tag, "finished - identification/error")
                flow.requestRedirectUrl(status)
                return Unit
            }
            else -> {
                val t = input as Throwable
                flow.requestRedirectUrl(status)
                return Unit
            }
        }
    }
}
