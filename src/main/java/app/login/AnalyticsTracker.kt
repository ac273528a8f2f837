package app.login

import android.app.Application
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase

/** Records that the session's results readiness changed, in the SDK's log (identification results tag). */
class AnalyticsTracker(val application: Application, val logger: GallazaInternalLoggingHandlerUseCase) {
    fun track() {
        logger.logEvent(GallazaLoggingTypeEnum.IDENTIFICATIONRESULTS.tag, "ResultsReadinessChanged")
    }

    /** An event the main activity is told of (ActivityActionHandler), logged under its name. */
    fun track(event: String) {
        logger.logEvent(GallazaLoggingTypeEnum.IDENTIFICATIONRESULTS.tag, event)
    }
}
