/*
 * Callback for the liveness license request, with mode choosing the path. Mode 0 logs completion
 * and pushes the Outcome into licenseResults. Any other mode treats the value as a Throwable and
 * hands it to the controller's dispatcher.
 */
package app.liveness2

import app.outcome.Outcome
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import kotlin.jvm.internal.Lambda

class LivenessLicenseHandler(
    val controller: LivenessLicenseController,
    val mode: Int,
) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (mode) {
            0 -> {
                // A value that is not an Outcome throws ClassCastException here.
                val res = result as Outcome?
                val ctrl = controller
                ctrl.logger.logEvent(GallazaLoggingTypeEnum.NETWORKREQEUST.tag, "finished - liveliness/license/mobile")
                val contract = ctrl.licenseResults
                contract.onNext(res)
            }
            else -> {
                val error = result as Throwable?
                controller.dispatcher.dispatch(error)
            }
        }
    }
}
