/*
 * Takes the error that a failed request passes in and routes it by id. It logs the failure under
 * the network-request tag, then hands it to the matching repository.
 */
package errorhandling

import partner.StartSessionRepository
import providers.UrjanetRepository

/** A failed request: 21 the MFA submission (shown by the login screen), 22 the session start (may be sent again). */
class ErrorCallback(val repository: Any, val id: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        // The value must be a Throwable; any other value makes this cast throw.
        val error = value as Throwable
        val tag = com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum.NETWORKREQEUST.tag
        when (id) {
            21 -> {
                val urjanet = repository as UrjanetRepository
                urjanet.loggingHandler.logEvent(tag, "failed - identification/submit-urjanet-mfa", error)
                urjanet.errors.setValue(error)
            }
            else -> {
                // Every id other than 21 lands here, so repository must then be a
                // StartSessionRepository or the cast throws.
                val start = repository as StartSessionRepository
                start.loggingHandler.logEvent(tag, "failed - start-session", error)
                start.onSessionStartFailed()
            }
        }
        return Unit
    }
}
