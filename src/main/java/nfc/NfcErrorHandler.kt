package nfc

import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase

/**
 * Handles a failed NFC request or reading: the error is logged with its message and stack, then
 * onFailed runs (for example, the NFC step is marked as failed).
 */
class NfcErrorHandler(
    private val logger: GallazaInternalLoggingHandlerUseCase,
    private val onFailed: () -> Unit
) {
    fun handle(error: Throwable) {
        logger.logEvent(GallazaLoggingTypeEnum.ERROREVENT.tag, "nfc error: " + error.message, error)
        onFailed()
    }
}
