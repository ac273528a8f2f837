/*
 * Callback for the MFA polling chain. Kind 0 logs that an MFA fetch finished and spends one of the
 * owner's mfaAttemptsLeft. Every other kind treats its argument as a Throwable and reports it to
 * the owner's errorReporter.
 */
package app.verification

import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import com.gallaza.gallazaSdk.providerselection.domain.models.UrjanetMFAResponse
import kotlin.jvm.internal.Lambda

class UrjanetMfaResponseHandler(
    val owner: UrjanetLoginController,
    val kind: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {
    // kind selects the step this callback performs
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            // The cast only checks the type; the response itself is not read afterwards.
            val response = p1 as UrjanetMFAResponse
            owner.logger.logEvent(
                GallazaLoggingTypeEnum.NETWORKREQEUST.tag,
                "finished - identification/get-urjanet-mfa"
            )
            // This decrement feeds the "<= 0" stop in shouldStopMfaPolling. Starting from 15, the
            // fifteenth answer brings it to 0 and ends polling.
            owner.mfaAttemptsLeft -= 1
            Unit
        }
        1 -> {
            owner.errorReporter.report(p1 as Throwable)
            Unit
        }
        else -> {
            owner.errorReporter.report(p1 as Throwable)
            Unit
        }
    }
}
