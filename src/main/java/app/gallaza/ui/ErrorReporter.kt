package app.gallaza.ui

import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase

/** Reports an unexpected failure to the SDK's log as an error event. */
class ErrorReporter(private val logger: () -> GallazaInternalLoggingHandlerUseCase) {
    fun report(throwable: Throwable) {
        logger().logEvent(GallazaLoggingTypeEnum.ERROREVENT.tag, throwable.toString(), throwable)
    }
}
