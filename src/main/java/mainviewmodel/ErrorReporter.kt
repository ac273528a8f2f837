package mainviewmodel

import androidx.lifecycle.MutableLiveData
import com.gallaza.gallazaSdk.SdkResponseModels.GallazaError
import com.gallaza.gallazaSdk.SdkResponseModels.GallazaErrorResponse
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase

/**
 * A failure of the flow is logged and shown in the activity's error dialog (the view model's
 * errorState.error) as an unexpected error.
 */
class ErrorReporter(val logger: GallazaInternalLoggingHandlerUseCase, val errors: MutableLiveData<Any?>) {
    fun report(throwable: Throwable) {
        logger.logEvent(GallazaLoggingTypeEnum.ERROREVENT.tag, throwable.message ?: throwable.toString(), throwable)
        errors.postValue(GallazaError(GallazaErrorResponse("UNEXPECTED_ERROR", throwable.message)))
    }
}
